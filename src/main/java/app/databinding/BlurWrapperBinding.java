/*
 * Holds the two views of a layout, a blur panel and an included two-input binding, as final fields
 * that the constructor sets after passing the binding setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class BlurWrapperBinding extends ViewDataBinding {
  @NonNull
  public final InnerBlurLayout blurPanel;

  @NonNull
  public final TwoInputBinding innerBinding;

  public BlurWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurLayout blurPanel, TwoInputBinding innerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurPanel = blurPanel;
    this.innerBinding = innerBinding;
  }
}
