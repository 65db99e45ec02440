/*
 * Pairs an icon view with the nested binding of an included title bar; both are final, so they are
 * fixed once the subclass constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TitleBarBinding titleBarInclude;

  public BaseIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TitleBarBinding titleBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleBarInclude = titleBarInclude;
  }
}
