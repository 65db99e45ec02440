/*
 * Abstract base holding the views of a form as public final fields: the username, emial, password
 * and confirmPassword EditText fields, two AppCompatCheckBox views, two LinearLayout rows and an
 * InnerBlurLayout. It has no binding logic of its own. The constructor forwards the component,
 * root and local field count to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoginFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText confirmPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final android.widget.EditText emial;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox secondCheckBox;
    @NonNull
    public final com.tellato.dalrivo.view.InnerBlurLayout blurLayout;
    @NonNull
    public final android.widget.EditText username;

    /**
     * Parameter order must match what subclasses pass, since several arguments share a type and a
     * swapped pair would still compile but fill the wrong fields.
     */
    public BaseLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText confirmPassword
        , androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox
        , android.widget.EditText emial
        , android.widget.EditText password
        , android.widget.LinearLayout nameLayout
        , android.widget.LinearLayout passwordLayout
        , androidx.appcompat.widget.AppCompatCheckBox secondCheckBox
        , com.tellato.dalrivo.view.InnerBlurLayout blurLayout
        , android.widget.EditText username
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPassword = confirmPassword;
        this.rememberCheckBox = rememberCheckBox;
        this.emial = emial;
        this.password = password;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.secondCheckBox = secondCheckBox;
        this.blurLayout = blurLayout;
        this.username = username;
    }

}
