/*
 * Exposes final references to a layout with two InputNameLayout entries, a submit button, a status
 * text and an included title bar binding. It also has a MacLimitViewModel slot that is set later
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mesh.speedlimit.MacLimitViewModel;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class NameInputBinding extends ViewDataBinding {
    public final DataInitView dataInitView;
    public final InputNameLayout firstNameInput;
    public final InputNameLayout secondNameInput;
    public final InnerBlurButton submitButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TitleBarBinding titleBar;
    public final TextView statusText;
    /**
     * Null until assigned; getViewModel reads it back unchanged.
     */
    public MacLimitViewModel mViewModel;
    /**
     * statusText arrives fifth, between submitButton and contentLayout, although it is declared
     * last. The two InputNameLayout arguments share a type, so swapping them compiles but
     * exchanges the inputs.
     */
    public NameInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DataInitView dataInitView
        , InputNameLayout firstNameInput
        , InputNameLayout secondNameInput
        , InnerBlurButton submitButton
        , TextView statusText
        , ConstraintLayout contentLayout
        , ImageView iconImage
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.firstNameInput = firstNameInput;
        this.secondNameInput = secondNameInput;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
    }
    /**
     * Abstract: the concrete binding decides how the view model is stored and whether views
     * update.
     */
    public abstract void setViewModel(MacLimitViewModel viewModel);
    public MacLimitViewModel getViewModel() {
        return mViewModel;
    }
}
