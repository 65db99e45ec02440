package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout holding a mode label, an included form and a tips label.
 */
public abstract class BaseConnectModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeText;

  @NonNull
  public final BlurFormBinding staticIpInclude;

  @NonNull
  public final TextView tipsText;

  /**
   * The include is stored before any subclass calls setContainedBinding, so the subclass can
   * register it right after super returns.
   */
  public BaseConnectModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeText, BlurFormBinding staticIpInclude, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeText = modeText;
    this.staticIpInclude = staticIpInclude;
    this.tipsText = tipsText;
  }
}
