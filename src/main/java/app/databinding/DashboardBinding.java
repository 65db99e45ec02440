package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Base for a four-card dashboard layout; all views arrive through the constructor and none are
 * looked up here.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    public final InnerBlurLayout cardOne, cardThree, cardTwo, cardFour;
    public final ImageView iconOne, iconTwo, iconThree, iconFour;
    public final LinearLayout header, rowOne, rowThree, rowTwo;
    public final ConstraintLayout root;

    public final TextView titleText, subtitleText, valueOne, valueThree, valueTwo;

    /**
     * The argument order mixes cards, icons and rows out of numeric order; since many share a
     * type, a wrong order compiles and binds the wrong view.
     */
    public DashboardBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, LinearLayout header, ConstraintLayout root,
                            ImageView iconOne,
                            ImageView iconThree, ImageView iconTwo, TextView titleText, TextView subtitleText, InnerBlurLayout cardThree, InnerBlurLayout cardOne, InnerBlurLayout cardTwo,
                            LinearLayout rowOne, LinearLayout rowThree, LinearLayout rowTwo, InnerBlurLayout cardFour, ImageView iconFour,
                            TextView valueOne, TextView valueThree, TextView valueTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.root = root;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardThree = cardThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.cardFour = cardFour;
        this.iconFour = iconFour;
        this.valueOne = valueOne;
        this.valueThree = valueThree;
        this.valueTwo = valueTwo;
        this.iconTwo = iconTwo;
    }
}
