/*
 * Holds typed, final references to the views of one inflated layout on the ViewDataBinding base,
 * so callers reach them as fields instead of looking them up by id. A concrete subclass supplies
 * every view to the constructor once. The title bar is a nested binding of an included layout
 * rather than a single view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class ConstraintInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ConstraintLayout bodyLayout;
    public final TextView labelThree;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final InnerBlurButton actionButton;
    public final TextView actionText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView valueText;
    public final TextView unitText;
    /**
     * Binding of an included layout, not a view; reach its inner views through its own fields.
     */
    public final TitleBarBinding titleBar;
    /**
     * Arguments must come in exactly this order. Several neighbours share the type TextView,
     * ImageView or ConstraintLayout, so a swapped pair still compiles but wires the wrong view to
     * a field.
     */
    public ConstraintInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout headerLayout
        , TextView labelOne
        , TextView labelTwo
        , ConstraintLayout bodyLayout
        , TextView labelThree
        , ImageView iconOne
        , ImageView iconTwo
        , InnerBlurButton actionButton
        , TextView actionText
        , ConstraintLayout footerLayout
        , TextView footerText
        , View dividerTop
        , View dividerBottom
        , TextView valueText
        , TextView unitText
        , TitleBarBinding titleBar
    ) {
        // The base constructor must run first; its last argument sets how many observable fields
        // the binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.bodyLayout = bodyLayout;
        this.labelThree = labelThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.valueText = valueText;
        this.unitText = unitText;
        this.titleBar = titleBar;
    }
}
