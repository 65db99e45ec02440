/*
 * Holds a blur layout and the nested binding of an included static IP form; StaticIpBinding fills
 * blurLayout from the view with id next in slot 4 and the form from slot 3.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class BaseStaticIpBinding extends ViewDataBinding {
  @NonNull
  public final InnerBlurLayout blurLayout;

  @NonNull
  public final BlurFormBinding staticIpInclude;

  public BaseStaticIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurLayout blurLayout, BlurFormBinding staticIpInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLayout = blurLayout;
    this.staticIpInclude = staticIpInclude;
  }
}
