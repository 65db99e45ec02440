/*
 * Holds final references to a layout built around a RecyclerView, with header texts and an
 * included title bar binding. It also has a MeshStatusViewModel slot that is filled later through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import advancesetting.MeshStatusViewModel;

import com.tellato.dalrivo.view.DataInitView;

public abstract class ManageListBinding extends ViewDataBinding {
    public final DataInitView dataInitView;
    public final ImageView iconImage;
    public final TitleBarBinding titleBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView footerText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    /**
     * Null until assigned; getViewModel returns it as is.
     */
    public MeshStatusViewModel mViewModel;
    /**
     * titleBar is the last argument, although it is the third field declared, and four TextView
     * parameters sit side by side, so subclasses must follow this signature exactly.
     */
    public ManageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DataInitView dataInitView
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
        , TextView actionText
        , TextView footerText
        , RecyclerView recyclerView
        , ConstraintLayout contentLayout
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
    /**
     * Left abstract, so the concrete binding controls how the view model is stored and any refresh
     * that follows.
     */
    public abstract void setViewModel(MeshStatusViewModel viewModel);
    public MeshStatusViewModel getViewModel() {
        return mViewModel;
    }
}
