/*
 * Binds a page holding a recycler view and a data init view below an included toolbar. mapBindings
 * fills four slots. The constructor hands slots 3 and 2 to RecyclerDataBinding and registers the
 * toolbar from slot 1 as a contained child. It then clears the root's tag before setRootTag stores
 * this binding on the root. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the toolbar, since this layout binds no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RecyclerPageBinding2 extends RecyclerDataBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Four slots: 0 the root, 1 the toolbar include, 2 recyclerView, 3 dataInitView.
		sIncludes = new IncludedLayouts(4);
		sIncludes.setIncludes(0, 
			new String[] {"include_toolbar"},
			new int[] {1},
			new int[] {R.layout.include_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerView, 2);
		sViewsWithIds.put(R.id.dataInitView, 3);
	}
	// views
	@NonNull
	public final BaseToolbarBinding toolbarBinding;
	@NonNull
	public final LinearLayout rootLayout;

	public RecyclerPageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public RecyclerPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base expects dataInitView first, so slot 3 precedes slot 2 here.
		super(bindingComponent, root, 0
			, (DataInitView) bindings[3]
			, (RecyclerView) bindings[2]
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
		toolbarBinding.invalidateAll();
		// The toolbar is invalidated before the rebind is scheduled, so the next pass also
		// refreshes it.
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
