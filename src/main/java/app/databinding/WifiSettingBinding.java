/*
 * Holds final references to the views of a settings form, together with the view model it shows.
 * The form is built from radio heads, name and password input layouts, help and notice texts, a
 * tip frame, a blur button, a data init view and an embedded title bar binding. Each view arrives
 * through the constructor already resolved and is stored once; nothing here reads or writes the
 * views afterwards. Applying the view model to those views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;
import dalrivo.wan.WanViewModel;

public abstract class WifiSettingBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final RadioHeadView radioHead;

	@NonNull
	public final DataInitView dataInitView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final RadioHeadView radioHeadSecondary;

	@NonNull
	public final TextView descriptionText;

	@NonNull
	public final InputNameLayout nameLayout;

	@NonNull
	public final InputNameLayout ssidLayout;

	@NonNull
	public final InputNameLayout keyLayout;

	@NonNull
	public final InputNameLayout confirmKeyLayout;

	@NonNull
	public final InputNameLayout domainLayout;

	@NonNull
	public final InputPasswordLayout passwordLayout;

	@NonNull
	public final TextView helpText;

	@NonNull
	public final ImageView helpIcon;

	@NonNull
	public final FrameLayout tipFrame;

	@NonNull
	public final RadioHeadView radioHeadTertiary;

	@NonNull
	public final TextView noticeText;

	@NonNull
	public final TextView actionText;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final InnerBlurButton blurButton;

	@NonNull
	public final View divider;

	@NonNull
	public final RadioHeadView radioHeadQuaternary;

	@NonNull
	public final ConstraintLayout footerLayout;

	/**
	 * A nested binding of the title bar layout rather than a plain view.
	 */
	@NonNull
	public final TitleBarBinding toolbarBinding;

	/**
	 * Public and nullable; nothing in this class assigns it, so it stays null until set and
	 * readers must handle null.
	 */
	@Nullable
	public WanViewModel viewModel;
	/**
	 * Four RadioHeadView, five InputNameLayout and six TextView parameters share types, so a
	 * swapped argument still compiles; the order must match the caller exactly.
	 */
	public WifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout frameLayout,
			RadioHeadView radioHead,
			DataInitView dataInitView,
			TextView titleText,
			TextView subtitleText,
			RadioHeadView radioHeadSecondary,
			TextView descriptionText,
			InputNameLayout nameLayout,
			InputNameLayout ssidLayout,
			InputNameLayout keyLayout,
			InputNameLayout confirmKeyLayout,
			InputNameLayout domainLayout,
			InputPasswordLayout passwordLayout,
			TextView helpText,
			ImageView helpIcon,
			FrameLayout tipFrame,
			RadioHeadView radioHeadTertiary,
			TextView noticeText,
			TextView actionText,
			ConstraintLayout contentLayout,
			InnerBlurButton blurButton,
			View divider,
			RadioHeadView radioHeadQuaternary,
			ConstraintLayout footerLayout,
			TitleBarBinding toolbarBinding) {
		// The local field count is passed straight to ViewDataBinding, which sizes its table of
		// observed fields from it.
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.radioHead = radioHead;
		this.dataInitView = dataInitView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.radioHeadSecondary = radioHeadSecondary;
		this.descriptionText = descriptionText;
		this.nameLayout = nameLayout;
		this.ssidLayout = ssidLayout;
		this.keyLayout = keyLayout;
		this.confirmKeyLayout = confirmKeyLayout;
		this.domainLayout = domainLayout;
		this.passwordLayout = passwordLayout;
		this.helpText = helpText;
		this.helpIcon = helpIcon;
		this.tipFrame = tipFrame;
		this.radioHeadTertiary = radioHeadTertiary;
		this.noticeText = noticeText;
		this.actionText = actionText;
		this.contentLayout = contentLayout;
		this.blurButton = blurButton;
		this.divider = divider;
		this.radioHeadQuaternary = radioHeadQuaternary;
		this.footerLayout = footerLayout;
		this.toolbarBinding = toolbarBinding;
	}
}
