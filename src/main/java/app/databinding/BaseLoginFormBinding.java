package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a login form: text inputs, two checkboxes, two row layouts and a blur
 * layout.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.EditText confirmInput;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox secondCheckBox;
    @NonNull
    public final com.tellato.dalrivo.view.InnerBlurLayout blurLayout;
    @NonNull
    public final android.widget.EditText extraInput;

    /**
     * Subclasses pass views in this exact order; swapping two views of the same type still
     * compiles but binds the wrong view.
     */
    public BaseLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText nameInput
        , androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox
        , android.widget.EditText passwordInput
        , android.widget.EditText confirmInput
        , android.widget.LinearLayout nameLayout
        , android.widget.LinearLayout passwordLayout
        , androidx.appcompat.widget.AppCompatCheckBox secondCheckBox
        , com.tellato.dalrivo.view.InnerBlurLayout blurLayout
        , android.widget.EditText extraInput
    ) {
        // The local field count comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.secondCheckBox = secondCheckBox;
        this.blurLayout = blurLayout;
        this.extraInput = extraInput;
    }

}
