/*
 * Abstract data binding base for a schedule detail screen that stores twenty references passed to
 * its constructor: label and value TextViews, start and end groups, divider and background views,
 * an icon, a DataInitView, a RecyclerView and a nested TitleBarBinding. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding and assigns each argument
 * to its field by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class ScheduleDetailBinding extends ViewDataBinding {

    public final View mBackground;

    public final DataInitView mDataInitView;

    public final TextView mStartLabel;

    public final TextView mEndLabel;

    public final ImageView mIcon;

    public final TextView mHintLabel;

    public final TextView mTimeLabel;

    public final TextView mRepeatLabel;

    public final TextView mSummaryLabel;

    public final RecyclerView mRecyclerView;

    public final ConstraintLayout mStartGroup;

    public final ConstraintLayout mEndGroup;

    public final View mDividerOne;

    public final View mDividerTwo;

    /**
     * A nested binding, not a view, so the title bar's own views are reached through it.
     */
    public final TitleBarBinding titleBar;

    public final View mDividerThree;

    public final TextView mStartValue;

    public final TextView mEndValue;

    public final TextView mRepeatValue;

    public final TextView mSummaryValue;

    /**
     * With twenty positional arguments, many of the same type, a swapped argument still compiles
     * but binds the wrong view; for example startLabel and endLabel are both TextViews in third
     * and fourth place.
     */
    public ScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, DataInitView dataInitView, TextView startLabel, TextView endLabel, ImageView icon, TextView hintLabel, TextView timeLabel, TextView repeatLabel, TextView summaryLabel, RecyclerView recyclerView, ConstraintLayout startGroup, ConstraintLayout endGroup, View dividerOne, View dividerTwo, TitleBarBinding titleBar, View dividerThree, TextView startValue, TextView endValue, TextView repeatValue, TextView summaryValue) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mBackground = background;
        this.mDataInitView = dataInitView;
        this.mStartLabel = startLabel;
        this.mEndLabel = endLabel;
        this.mIcon = icon;
        this.mHintLabel = hintLabel;
        this.mTimeLabel = timeLabel;
        this.mRepeatLabel = repeatLabel;
        this.mSummaryLabel = summaryLabel;
        this.mRecyclerView = recyclerView;
        this.mStartGroup = startGroup;
        this.mEndGroup = endGroup;
        this.mDividerOne = dividerOne;
        this.mDividerTwo = dividerTwo;
        this.titleBar = titleBar;
        this.mDividerThree = dividerThree;
        this.mStartValue = startValue;
        this.mEndValue = endValue;
        this.mRepeatValue = repeatValue;
        this.mSummaryValue = summaryValue;
    }
}
