/*
 * Binds a LinearLayout root that contains an included toolbar layout, a RecyclerView and a
 * DataInitView, with no layout variables of its own. The constructor maps four binding slots,
 * passes the two plain views to DataInitBinding and adopts the included BaseToolbarBinding as a
 * child. Rebinding, pending checks, invalidation and lifecycle owner changes are each handled for
 * this binding's own dirty flag and then forwarded to that toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class DataInitBinding2 extends DataInitBinding {

    /**
     * Sized to the four binding slots. The static block records which slot holds the included
     * toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public final BaseToolbarBinding toolbar;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DataInitBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DataInitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DataInitView) bindings[3],
                (RecyclerView) bindings[2]);
        this.toolbar = (BaseToolbarBinding) bindings[1];
        // Registers the included toolbar binding as a child of this binding.
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either binding counts. This binding's own flag is checked first under
        // the lock, and the toolbar is asked only when that flag is zero.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes the included layout along
        // with this one.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot 0, the root, includes include_toolbar at bindings[1], which is why the constructor
        // casts bindings[1] to BaseToolbarBinding. The two view ids below fill slots 2 and 3.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.dataInitView, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
