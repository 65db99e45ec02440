/*
 * Holds the views of a router detail screen: name, value, title and time texts, an icon, a traffic
 * list, upload and download rate groups with separate rate and unit texts, label texts, divider
 * lines and an included title bar binding. It also has a slot for a RouterDetailViewModel. Being
 * abstract, it is created through a subclass that supplies the views, and the class itself only
 * stores what its constructor receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    public final android.view.View topDivider;
    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView upLabelText;
    public final android.widget.TextView downLabelText;
    public final androidx.recyclerview.widget.RecyclerView trafficList;
    public final androidx.constraintlayout.widget.ConstraintLayout upRateGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout downRateGroup;
    public final android.view.View topLine;
    public final android.view.View bottomLine;
    public final TitleBarBinding titleBarBinding;
    public final android.view.View spaceLine;
    public final android.widget.TextView upRateText;
    public final android.widget.TextView upRateUnitText;
    public final android.widget.TextView downRateText;
    public final android.widget.TextView downRateUnitText;

    /**
     * Holds the bound RouterDetailViewModel. It is null until a subclass sets it.
     */
    public app.router3.RouterDetailViewModel mViewModel;

    /**
     * Takes twenty view arguments and assigns each one to the field of the same name. Many of them
     * share the TextView or View type, so the argument order must match the parameter list
     * exactly: a swapped pair still compiles but binds the wrong view.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topDivider
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , android.widget.TextView nameText
        , android.widget.TextView valueText
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView upLabelText
        , android.widget.TextView downLabelText
        , androidx.recyclerview.widget.RecyclerView trafficList
        , androidx.constraintlayout.widget.ConstraintLayout upRateGroup
        , androidx.constraintlayout.widget.ConstraintLayout downRateGroup
        , android.view.View topLine
        , android.view.View bottomLine
        , TitleBarBinding titleBarBinding
        , android.view.View spaceLine
        , android.widget.TextView upRateText
        , android.widget.TextView upRateUnitText
        , android.widget.TextView downRateText
        , android.widget.TextView downRateUnitText) {
        // The binding component, the root view and the count of local fields to observe go to the
        // superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.dataInitView = dataInitView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.upLabelText = upLabelText;
        this.downLabelText = downLabelText;
        this.trafficList = trafficList;
        this.upRateGroup = upRateGroup;
        this.downRateGroup = downRateGroup;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.titleBarBinding = titleBarBinding;
        this.spaceLine = spaceLine;
        this.upRateText = upRateText;
        this.upRateUnitText = upRateUnitText;
        this.downRateText = downRateText;
        this.downRateUnitText = downRateUnitText;
    }
}
