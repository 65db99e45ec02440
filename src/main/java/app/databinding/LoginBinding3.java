/*
 * Keeps final references to the views of a layout with a name input, a password input, two blurred
 * containers and several text labels. Callers reach these views as fields without id lookups. No
 * view model slot is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;
import com.tellato.dalrivo.view.LoginInputNameLayout;
import com.tellato.dalrivo.view.LoginInputPasswordLayout;

public abstract class LoginBinding3 extends ViewDataBinding {
    public final TextView titleText;
    public final LoginInputNameLayout nameLayout;
    public final LoginInputPasswordLayout passwordLayout;
    public final InnerBlurLayout blurLayout;
    public final ImageView logo;
    public final TextView loginLabel;
    public final TextView registerLabel;
    /**
     * Typed as AppCompatTextView rather than TextView, so AppCompat text APIs are available
     * without a cast.
     */
    public final AppCompatTextView submitText;
    public final TextView hintText;
    /**
     * Second InnerBlurLayout: blurLayout and footerBlur share a type, so their constructor
     * positions, fourth and last among the views, must not be swapped.
     */
    public final InnerBlurLayout footerBlur;
    public LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LoginInputNameLayout nameLayout
        , LoginInputPasswordLayout passwordLayout
        , InnerBlurLayout blurLayout
        , ImageView logo
        , TextView loginLabel
        , TextView registerLabel
        , AppCompatTextView submitText
        , TextView hintText
        , InnerBlurLayout footerBlur
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.blurLayout = blurLayout;
        this.logo = logo;
        this.loginLabel = loginLabel;
        this.registerLabel = registerLabel;
        this.submitText = submitText;
        this.hintText = hintText;
        this.footerBlur = footerBlur;
    }
}
