package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;

/**
 * Base class that holds the views shared by filter-style screens. The fields are set once in the
 * constructor and are final after that.
 */
public abstract class AbstractFilterBinding extends ViewDataBinding {
    public final TextView headerText;
    public final LinearLayout contentLayout;
    public final DataInitView dataInitView;
    public final TextView firstInfoText;
    public final TextView secondInfoText;
    public final TextView thirdInfoText;
    public final TextView fourthInfoText;
    public final TextView fifthInfoText;
    public final BaseToolbarBinding includeToolbar;

    public AbstractFilterBinding(Object bindingComponent, View root, int localFieldCount
        , TextView headerText
        , LinearLayout contentLayout
        , DataInitView dataInitView
        , TextView firstInfoText
        , TextView secondInfoText
        , TextView thirdInfoText
        , TextView fourthInfoText
        , TextView fifthInfoText
        , BaseToolbarBinding includeToolbar
        ) {
        // localFieldCount sizes the observer slots of the superclass. Subclasses pass how many
        // fields they observe.
        super(bindingComponent, root, localFieldCount);
            // All fields are set straight from the arguments. The constructor does not check them
            // for null, so a missing view stays null.
            this.headerText = headerText;
            this.contentLayout = contentLayout;
            this.dataInitView = dataInitView;
            this.firstInfoText = firstInfoText;
            this.secondInfoText = secondInfoText;
            this.thirdInfoText = thirdInfoText;
            this.fourthInfoText = fourthInfoText;
            this.fifthInfoText = fifthInfoText;
            this.includeToolbar = includeToolbar;
    }
}
