/*
 * Gathers final references to a layout with a ViewPager, a page indicator, a card, text labels and
 * an included title bar binding, on the ViewDataBinding base. No view model slot is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.ManagePageIndicator;

public abstract class PagerBinding extends ViewDataBinding {
    public final DataInitView dataInitView;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    /**
     * The binding only holds this reference; it makes no link between the indicator and the pager.
     */
    public final ManagePageIndicator pageIndicator;
    public final CardView cardView;
    public final TextView countText;
    public final LinearLayout footerLayout;
    /**
     * Plain View, not a TextView or a layout, so only generic View methods apply without a cast.
     */
    public final View divider;
    public final TextView actionText;
    public final TitleBarBinding titleBar;
    public final ViewPager pager;
    /**
     * Three TextView arguments and two LinearLayout arguments share types, so their positions, not
     * their names, decide which view each field gets.
     */
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DataInitView dataInitView
        , TextView titleText
        , LinearLayout contentLayout
        , ManagePageIndicator pageIndicator
        , CardView cardView
        , TextView countText
        , LinearLayout footerLayout
        , View divider
        , TextView actionText
        , TitleBarBinding titleBar
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.cardView = cardView;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.actionText = actionText;
        this.titleBar = titleBar;
        this.pager = pager;
    }
}
