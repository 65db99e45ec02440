/*
 * Holds the views of the quick-setup time-zone step inside a constraint-layout root: title,
 * description, the time-zone spinner and two blur buttons. The QuickSetupViewModel bound to the
 * layout lives in mTimeZoneModel, which the subclass's setTimeZoneModel writes and
 * getTimeZoneModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.network.QuickSetupViewModel;
import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;

/**
 * Time-zone step: title, description, the time-zone spinner, back and next buttons.
 */
public abstract class TimeZoneBaseBinding extends ViewDataBinding {
    public final TextView desc;
    public final InnerBlurButton next;
    public final ConstraintLayout rootLayout;
    public final InnerBlurButton save;
    public final CustomSpinner timeZoneSpinner;
    public final TextView title;
    /**
     * Stays null until setTimeZoneModel is called, because the constructor never sets it.
     */
    protected QuickSetupViewModel mTimeZoneModel;

    public TimeZoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, InnerBlurButton next, ConstraintLayout rootLayout, InnerBlurButton save, CustomSpinner timeZoneSpinner, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.next = next;
        this.rootLayout = rootLayout;
        this.save = save;
        this.timeZoneSpinner = timeZoneSpinner;
        this.title = title;
    }

    public abstract void setTimeZoneModel(QuickSetupViewModel timeZoneModel);

    public QuickSetupViewModel getTimeZoneModel() {
        return mTimeZoneModel;
    }
}
