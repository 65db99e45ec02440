/*
 * Base for a layout pairing a TabLayout with a ViewPager, storing both once in final fields from
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager viewPager;

	public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TabLayout tabLayout,
			ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
