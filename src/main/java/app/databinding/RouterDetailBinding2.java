/*
 * Binds the router detail layout and passes its views to BaseDeviceDetailBinding: static info such
 * as name, icon, IP and MAC, the dynamic download, upload and total flow values, a recycler view
 * and a data init view, with an included title bar. The views are located once into 22 slots. The
 * title bar is the one observed local field, so a change in it reaches onFieldChange, sets a dirty
 * bit and leads to a rebind. Each pass only runs the title bar's pending bindings, because this
 * layout binds nothing itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RouterDetailBinding2 extends BaseDeviceDetailBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// 22 slots: 0 the root, 1 the include_title_bar instance, 2 to 21 the views keyed by id
		// below.
		sIncludes = new ViewDataBinding.IncludedLayouts(22);
		sIncludes.setIncludes(0, 
			new String[] {"include_title_bar"},
			new int[] {1},
			new int[] {R.layout.include_title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.add, 2);
		sViewsWithIds.put(R.id.name, 3);
		sViewsWithIds.put(R.id.routerStaticInfo, 4);
		sViewsWithIds.put(R.id.icon, 5);
		sViewsWithIds.put(R.id.ipAddress, 6);
		sViewsWithIds.put(R.id.mac, 7);
		sViewsWithIds.put(R.id.onlineTime, 8);
		sViewsWithIds.put(R.id.routerDynamicInfo, 9);
		sViewsWithIds.put(R.id.topLine, 10);
		sViewsWithIds.put(R.id.bottomLine, 11);
		sViewsWithIds.put(R.id.spaceLine1, 12);
		sViewsWithIds.put(R.id.spaceLine2, 13);
		sViewsWithIds.put(R.id.download, 14);
		sViewsWithIds.put(R.id.downloadRate, 15);
		sViewsWithIds.put(R.id.upload, 16);
		sViewsWithIds.put(R.id.uploadRate, 17);
		sViewsWithIds.put(R.id.totalFlow, 18);
		sViewsWithIds.put(R.id.totalFlowValue, 19);
		sViewsWithIds.put(R.id.recyclerView, 20);
		sViewsWithIds.put(R.id.dataInitView, 21);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public RouterDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	}
	public RouterDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 1 reserves local field 0 for the title bar, matching case 0 in
		// onFieldChange.
		super(bindingComponent, root, 1
			, (ImageView) bindings[2]
			, (View) bindings[11]
			, (DataInitView) bindings[21]
			, (TextView) bindings[14]
			, (TextView) bindings[15]
			, (ImageView) bindings[5]
			, (TextView) bindings[6]
			, (TextView) bindings[7]
			, (TextView) bindings[3]
			, (TextView) bindings[8]
			, (RecyclerView) bindings[20]
			, (ConstraintLayout) bindings[9]
			, (ConstraintLayout) bindings[4]
			, (View) bindings[12]
			, (View) bindings[13]
			, (TitleBarBinding) bindings[1]
			, (View) bindings[10]
			, (TextView) bindings[18]
			, (TextView) bindings[19]
			, (TextView) bindings[16]
			, (TextView) bindings[17]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// titleBar is inherited and filled by super, so this registration can only happen after
		// super returns.
		setContainedBinding(this.titleBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets bit 0x4, separate from the title bar bit 0x1; hasPendingBindings only
				// checks for nonzero, so either bit keeps the binding pending until
				// executeBindings clears both.
				mDirtyFlags = 0x4L;
		}
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTitleBarChanged((TitleBarBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 marks this binding dirty; a call with fieldId 5, for example, returns false
	 * and leaves mDirtyFlags unchanged, so no rebind follows.
	 */
	public final boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
		switch (fieldId) {
			// field id 0 stands for all properties of the title bar
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Executes the title bar's pending bindings as part of this pass.
		ViewDataBinding.executeBindingsOn(titleBar);
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): titleBar
	flag mapping end*/

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
