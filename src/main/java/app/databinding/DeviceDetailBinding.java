/*
 * Holds direct references to the views of a device detail screen, including a nested title bar
 * binding, and carries the view model the screen is bound to. The constructor receives every view
 * already resolved and stores each in a final field, so the references never change for the life
 * of the binding. How setViewModel applies the model to these views is decided by a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.router4.AddRouterViewModel;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class DeviceDetailBinding extends ViewDataBinding {
	@NonNull
	public final InnerBlurButton backButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final InnerBlurButton saveButton;

	@NonNull
	public final ImageView statusIcon;

	@NonNull
	public final InnerBlurButton cancelButton;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final ImageView arrowIcon;

	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final TitleBarBinding titleBarBinding;

	/**
	 * Stays null until a model is supplied; getViewModel returns this field as is, so callers must
	 * handle null.
	 */
	@Nullable
	public AddRouterViewModel viewModel;
	/**
	 * Several parameters share a type (three InnerBlurButton, four TextView), so a swapped
	 * argument still compiles; the order must match the caller exactly.
	 */
	public DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			InnerBlurButton backButton,
			TextView titleText,
			ConstraintLayout contentLayout,
			InnerBlurButton saveButton,
			ImageView statusIcon,
			InnerBlurButton cancelButton,
			TextView nameText,
			ImageView arrowIcon,
			ConstraintLayout footerLayout,
			TextView subtitleText,
			TextView detailText,
			TitleBarBinding titleBarBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.saveButton = saveButton;
		this.statusIcon = statusIcon;
		this.cancelButton = cancelButton;
		this.nameText = nameText;
		this.arrowIcon = arrowIcon;
		this.footerLayout = footerLayout;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.titleBarBinding = titleBarBinding;
	}

	/**
	 * Left abstract, so the concrete subclass decides whether the model is stored here and how it
	 * reaches the views.
	 */
	public abstract void setViewModel(@Nullable AddRouterViewModel viewModel);

	@Nullable
	public AddRouterViewModel getViewModel() {
		return viewModel;
	}
}
