/*
 * Holds typed references to a timed-disconnect panel, which has title texts, a timer layout with
 * three icons, a content value, an action row and dividers. It also holds a mutable
 * MeshTimingDisconnectTask. The abstract base only stores what the constructor receives; the task
 * is left for other code to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.mesh.MeshTimingDisconnectTask;

public abstract class TimingDisconnectBinding extends ViewDataBinding {


    public final ConstraintLayout actionLayout;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ConstraintLayout timerLayout;



    public final TextView titleText;

    public final View dividerTop;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView actionText;

    /**
     * This field is not final and not set by the constructor, so it stays null until assigned.
     */
    public MeshTimingDisconnectTask timingTask;

    /**
     * The three icons are separate fields rather than an array, so each must be handled on its
     * own.
     */
    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    /**
     * Arguments follow this order, with timerLayout third before the icons and the two dividers
     * last. The field declarations above use a different order.
     */
    public TimingDisconnectBinding(final Object obj, final View view, final int localFieldCount, final TextView titleText, final TextView subtitleText, final ConstraintLayout timerLayout, final ImageView iconFirst, final ImageView iconSecond, final ImageView iconThird, final ConstraintLayout contentLayout, final TextView valueText, final ConstraintLayout actionLayout, final TextView actionText, final View dividerTop, final View divider) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerLayout = timerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.dividerTop = dividerTop;
        this.divider = divider;
    }
}
