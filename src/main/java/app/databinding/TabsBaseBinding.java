/*
 * Holds the three views of a tabbed screen: a title, a TabLayout and the ViewPager it switches. It
 * declares no variables, so the inflating code has to link the tabs to the pager and fill in the
 * title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * A title over tabs and their pager.
 */
public abstract class TabsBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager viewPager;

    public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, TextView title, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }
}
