/*
 * Binds a small title bar layout: its single mapped view, the title text, goes to ToolbarBinding,
 * and its ConstraintLayout root is kept here. It binds no variables and observes no fields, so the
 * dirty flag only records that a rebind was requested and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class TitleBinding extends ToolbarBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 holds the title; mapBindings sizes the array at 2, leaving slot 0 for the root.
		sViewsWithIds.put(R.id.title, 1);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	public TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing to apply; clearing the flag is what makes hasPendingBindings return false
		// afterwards.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
