/*
 * Binds a layout with a TabLayout, a spinner and a ViewPager to a MessageViewModel. The three
 * views are set once by the constructor, and the model is stored by a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.message.MessageViewModel;

import com.google.android.material.tabs.TabLayout;
import com.tellato.dalrivo.view.LeftTextSpinner;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final LeftTextSpinner spinner;

  public final ViewPager viewPager;

  public MessageViewModel mViewModel;

  public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, LeftTextSpinner spinner, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.spinner = spinner;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

  /**
   * Returns the stored model, or null if none has been set yet.
   */
  public MessageViewModel getViewModel() {
    return mViewModel;
  }
}
