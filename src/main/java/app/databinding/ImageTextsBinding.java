/*
 * Abstract data binding base that only stores five view references, an icon ImageView and title,
 * subtitle, value and unit TextViews, in the order the constructor receives them after the
 * superclass arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public final ImageView mIcon;

    public final TextView mTitle;

    public final TextView mSubtitle;

    public final TextView mValue;

    public final TextView mUnit;

    public ImageTextsBinding(Object component, View v, int count, ImageView icon, TextView title, TextView subtitle, TextView value, TextView unit) {
        super(component, v, count);
        this.mIcon = icon;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mValue = value;
        this.mUnit = unit;
    }

}
