/*
 * Holds final references to every view of a router status screen. These cover the static info
 * (icon, name, IP, MAC, online time), the upload, download and total flow labels with their
 * values, separator lines, a recycler view, a data init view and an embedded title bar binding.
 * The constructor receives each view already resolved and stores it once, so none of the
 * references change for the life of the binding. Binding logic, dirty tracking and variables
 * belong to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class RouterStatusBinding extends ViewDataBinding {
	@NonNull
	public final View topDivider;

	@NonNull
	public final DataInitView dataInitView;

	@NonNull
	public final TextView macText;

	@NonNull
	public final TextView ipText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView uploadText;

	@NonNull
	public final TextView downloadText;

	@NonNull
	public final TextView onlineTimeText;

	@NonNull
	public final TextView totalFlowText;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout staticInfoLayout;

	@NonNull
	public final ConstraintLayout dynamicInfoLayout;

	@NonNull
	public final View topLine;

	@NonNull
	public final View bottomLine;

	/**
	 * A nested binding rather than a plain view; its own views are reached through it.
	 */
	@NonNull
	public final TitleBarBinding toolbarBinding;

	@NonNull
	public final View spaceLine;

	@NonNull
	public final TextView uploadRateText;

	@NonNull
	public final TextView downloadRateText;

	@NonNull
	public final TextView totalFlowValueText;

	@NonNull
	public final TextView nameValueText;

	/**
	 * Ten TextView and four View parameters are typed alike, so a swapped argument still compiles;
	 * the order must match the caller exactly.
	 */
	public RouterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View topDivider,
			DataInitView dataInitView,
			TextView macText,
			TextView ipText,
			ImageView iconImage,
			TextView uploadText,
			TextView downloadText,
			TextView onlineTimeText,
			TextView totalFlowText,
			RecyclerView recyclerView,
			ConstraintLayout staticInfoLayout,
			ConstraintLayout dynamicInfoLayout,
			View topLine,
			View bottomLine,
			TitleBarBinding toolbarBinding,
			View spaceLine,
			TextView uploadRateText,
			TextView downloadRateText,
			TextView totalFlowValueText,
			TextView nameValueText) {
		// The local field count goes straight to ViewDataBinding, which sizes its table of
		// observed fields from it.
		super(_bindingComponent, _root, _localFieldCount);
		this.topDivider = topDivider;
		this.dataInitView = dataInitView;
		this.macText = macText;
		this.ipText = ipText;
		this.iconImage = iconImage;
		this.uploadText = uploadText;
		this.downloadText = downloadText;
		this.onlineTimeText = onlineTimeText;
		this.totalFlowText = totalFlowText;
		this.recyclerView = recyclerView;
		this.staticInfoLayout = staticInfoLayout;
		this.dynamicInfoLayout = dynamicInfoLayout;
		this.topLine = topLine;
		this.bottomLine = bottomLine;
		this.toolbarBinding = toolbarBinding;
		this.spaceLine = spaceLine;
		this.uploadRateText = uploadRateText;
		this.downloadRateText = downloadRateText;
		this.totalFlowValueText = totalFlowValueText;
		this.nameValueText = nameValueText;
	}
}
