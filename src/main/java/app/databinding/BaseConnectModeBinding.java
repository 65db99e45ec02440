/*
 * Holds a mode label, a tips label and the nested binding of an included static IP form, through
 * which callers reach that form's views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConnectModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView wan6ModeText;

  /**
   * A child binding rather than a view; ConnectModeBinding forwards lifecycle, invalidation and
   * execution to it.
   */
  @NonNull
  public final BlurFormBinding staticIpInclude;

  @NonNull
  public final TextView wan6ConnectionTips;

  public BaseConnectModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wan6ModeText, BlurFormBinding staticIpInclude, TextView wan6ConnectionTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wan6ModeText = wan6ModeText;
    this.staticIpInclude = staticIpInclude;
    this.wan6ConnectionTips = wan6ConnectionTips;
  }
}
