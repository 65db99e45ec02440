/*
 * Gives typed access to a large form layout made of text-entry widgets of two kinds, four
 * RadioHeadView headers, two InnerBlurButtons, status and message texts, a nested title bar
 * binding and a MeshWanViewModel slot. All view references are final and set once by the
 * constructor, which takes 45 view arguments. The view model is set later through the abstract
 * setViewModel and read back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mesh.wan.MeshWanViewModel;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;

public abstract class ManageFormBinding extends ViewDataBinding {
    /**
     * Paired with cancelButton further down. Both are InnerBlurButton, so their constructor slots,
     * first and thirty-eighth, must stay where they are.
     */
    public final InnerBlurButton saveButton;
    /**
     * First of four RadioHeadView fields. They are spread across the argument list, so each must
     * be passed at its own position.
     */
    public final RadioHeadView headView;
    public final DataInitView dataInitView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RadioHeadView secondHeadView;
    public final FrameLayout frameLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ConstraintLayout formLayout;
    public final TextView formHeader;
    /**
     * Start of the text-entry block of nine InputNameLayout and two InputPasswordLayout fields,
     * interleaved. The exact constructor position of each decides which widget a field name refers
     * to.
     */
    public final InputNameLayout inputDns1;
    public final InputNameLayout inputDns2;
    public final InputNameLayout inputGateway;
    public final InputNameLayout addressInput;
    public final InputPasswordLayout passwordInput;
    public final InputNameLayout inputIpAddress;
    public final InputNameLayout confirmEmailInput;
    public final InputPasswordLayout confirmPasswordInput;
    public final InputNameLayout hintInput;
    public final InputNameLayout tipInput;
    public final InputNameLayout inputSubnetMask;
    public final FrameLayout frameLayoutTwo;
    public final TextView labelFive;
    public final TextView labelSix;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView detailText;
    public final ConstraintLayout detailLayout;
    public final TextView hintText;
    public final ImageView arrowIcon;
    public final ImageView closeIcon;
    public final RadioHeadView thirdHeadView;
    public final TextView errorText;
    public final TextView warningText;
    public final ConstraintLayout footerLayout;
    public final InnerBlurButton cancelButton;
    public final RadioHeadView fourthHeadView;
    public final ConstraintLayout bodyLayout;
    public final TextView bottomText;
    public final TextView bottomHintText;
    /**
     * Binding of an included layout, not a view; its own views are reached through it.
     */
    public final TitleBarBinding titleBar;
    public final ImageView backIcon;
    public final FrameLayout overlayLayout;
    /**
     * Null until something assigns it; getViewModel hands back this value unchanged, so readers
     * may see null before setup.
     */
    public MeshWanViewModel mViewModel;
    /**
     * Takes the 45 views in the same order as the fields are declared. Many neighbours share
     * TextView, ImageView, FrameLayout or InputNameLayout, so a misplaced argument compiles but
     * binds the wrong widget.
     */
    public ManageFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InnerBlurButton saveButton
        , RadioHeadView headView
        , DataInitView dataInitView
        , TextView titleText
        , TextView subtitleText
        , RadioHeadView secondHeadView
        , FrameLayout frameLayout
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , ConstraintLayout formLayout
        , TextView formHeader
        , InputNameLayout inputDns1
        , InputNameLayout inputDns2
        , InputNameLayout inputGateway
        , InputNameLayout addressInput
        , InputPasswordLayout passwordInput
        , InputNameLayout inputIpAddress
        , InputNameLayout confirmEmailInput
        , InputPasswordLayout confirmPasswordInput
        , InputNameLayout hintInput
        , InputNameLayout tipInput
        , InputNameLayout inputSubnetMask
        , FrameLayout frameLayoutTwo
        , TextView labelFive
        , TextView labelSix
        , ImageView statusIcon
        , TextView statusText
        , TextView detailText
        , ConstraintLayout detailLayout
        , TextView hintText
        , ImageView arrowIcon
        , ImageView closeIcon
        , RadioHeadView thirdHeadView
        , TextView errorText
        , TextView warningText
        , ConstraintLayout footerLayout
        , InnerBlurButton cancelButton
        , RadioHeadView fourthHeadView
        , ConstraintLayout bodyLayout
        , TextView bottomText
        , TextView bottomHintText
        , TitleBarBinding titleBar
        , ImageView backIcon
        , FrameLayout overlayLayout
    ) {
        // Base constructor first; its last argument sets how many observable fields the binding
        // can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.headView = headView;
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondHeadView = secondHeadView;
        this.frameLayout = frameLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.formLayout = formLayout;
        this.formHeader = formHeader;
        this.inputDns1 = inputDns1;
        this.inputDns2 = inputDns2;
        this.inputGateway = inputGateway;
        this.addressInput = addressInput;
        this.passwordInput = passwordInput;
        this.inputIpAddress = inputIpAddress;
        this.confirmEmailInput = confirmEmailInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.hintInput = hintInput;
        this.tipInput = tipInput;
        this.inputSubnetMask = inputSubnetMask;
        this.frameLayoutTwo = frameLayoutTwo;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.hintText = hintText;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.thirdHeadView = thirdHeadView;
        this.errorText = errorText;
        this.warningText = warningText;
        this.footerLayout = footerLayout;
        this.cancelButton = cancelButton;
        this.fourthHeadView = fourthHeadView;
        this.bodyLayout = bodyLayout;
        this.bottomText = bottomText;
        this.bottomHintText = bottomHintText;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.overlayLayout = overlayLayout;
    }
    /**
     * Abstract: how the view model is stored, and whether views refresh, is up to the concrete
     * binding.
     */
    public abstract void setViewModel(MeshWanViewModel viewModel);
    /**
     * Returns the stored view model, or null if none has been assigned.
     */
    public MeshWanViewModel getViewModel() {
        return mViewModel;
    }
}
