/*
 * Binds a reboot settings layout: two switches, a time text, a recycler view and a save control go
 * to the base class, plus an included toolbar binding. mapBindings resolves seven slots once; the
 * constructor casts them into place, registers the toolbar as a contained child, then invalidates
 * everything so the first frame runs executeBindings. The toolbar follows this binding through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class RebootSettingBinding extends BaseSwitchListBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Seven slots: 0 the root layout, 1 the include_toolbar instance, 2 to 6 the views listed
		// by id.
		sIncludes = new IncludedLayouts(7);
		sIncludes.setIncludes(0, 
			new String[] {"include_toolbar"},
			new int[] {1},
			new int[] {R.layout.include_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.timeReboot, 2);
		sViewsWithIds.put(R.id.rebootTime, 3);
		sViewsWithIds.put(R.id.recyclerView, 4);
		sViewsWithIds.put(R.id.delayReboot, 5);
		sViewsWithIds.put(R.id.save, 6);
	}
	// views
	@NonNull
	public final BaseToolbarBinding toolbarBinding;
	@NonNull
	public final LinearLayout rootLayout;

	public RebootSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	public RebootSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 5 (delayReboot) and 2 (timeReboot) are both switches, so swapping them would still
		// compile yet wire the wrong switch.
		super(bindingComponent, root, 0
			, (SwitchCompat) bindings[5]
			, (TextView) bindings[3]
			, (RecyclerView) bindings[4]
			, (InnerBlurLayout) bindings[6]
			, (SwitchCompat) bindings[2]
			);
		this.toolbarBinding = (BaseToolbarBinding) bindings[1];
		setContainedBinding(this.toolbarBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Invalidating the parent also forces the toolbar to rebind fully.
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The toolbar gets the same lifecycle owner, so lifecycle-aware data in it is observed
		// under the same owner.
		toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		ViewDataBinding.executeBindingsOn(toolbarBinding);
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
