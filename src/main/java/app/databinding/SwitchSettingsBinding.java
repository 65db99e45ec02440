package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Abstract base for a switch settings layout; each field is the view or included binding passed by
 * a concrete subclass.
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final TwoInputBinding toggleItem;
    public final InnerBlurLayout blurLayout;
    public final BlurFormBinding blurForm;
    public final BaseConnectModeBinding actionBar;
    public final SwitchCompat switchControl;
    /**
     * Parameters are stored by name, so subclasses must pass views in this parameter order even
     * where the field order differs.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText
        , TextView titleText
        , LinearLayout contentLayout
        , TwoInputBinding toggleItem
        , InnerBlurLayout blurLayout
        , BlurFormBinding blurForm
        , BaseConnectModeBinding actionBar
        , SwitchCompat switchControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toggleItem = toggleItem;
        this.blurLayout = blurLayout;
        this.blurForm = blurForm;
        this.actionBar = actionBar;
        this.switchControl = switchControl;
    }
}
