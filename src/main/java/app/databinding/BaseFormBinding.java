/*
 * Base binding for a form with username, password and confirm-password EditTexts, two check boxes,
 * the name and password containers and a blur layout. It holds no variables; a subclass finds the
 * views and passes them in, and the constructor stores each one in the matching final field.
 */
package app.databinding;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.InnerBlurLayout blurLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText confirmPassword;
    /**
     * The two check boxes are separate views; any link between a box and a container is set up
     * outside this class.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox nameCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.EditText password;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout nameContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout passwordContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox passwordCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.EditText username;

    public BaseFormBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.tellato.dalrivo.view.InnerBlurLayout blurLayout
        , android.widget.EditText confirmPassword
        , androidx.appcompat.widget.AppCompatCheckBox nameCheckBox
        , android.widget.EditText password
        , android.widget.LinearLayout nameContainer
        , android.widget.LinearLayout passwordContainer
        , androidx.appcompat.widget.AppCompatCheckBox passwordCheckBox
        , android.widget.EditText username
    ) {
        // All fields are final, so the views passed here stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurLayout = blurLayout;
        this.confirmPassword = confirmPassword;
        this.nameCheckBox = nameCheckBox;
        this.password = password;
        this.nameContainer = nameContainer;
        this.passwordContainer = passwordContainer;
        this.passwordCheckBox = passwordCheckBox;
        this.username = username;
    }
}
