/*
 * Binds a ConstraintLayout root, three views and an included title-bar layout to the
 * DataInitTextBinding fields. The constructor finds the views with mapBindings, links
 * includedBinding as a contained binding and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to includedBinding, so
 * the included layout is refreshed with this one. dirtyFlags, guarded by synchronized(this),
 * records pending work, and the layout has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class DataInitListBindingImpl extends DataInitTextBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // Five slots in all. Index 0 is the root, the include_title_bar layout inside it takes
        // slot 1, and slots 2 to 4 are the views listed in viewIds.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.recyclerView, 3);
        viewIds.put(R.id.dataInitView, 4);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, and
     * onTitleBarChanged adds 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public DataInitListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public DataInitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the included binding local id 0, which onFieldChange
        // sends to onTitleBarChanged.
        super(bindingComponent, root, 1
            , (DataInitView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so that its rebind requests go through this
        // parent.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        // The included binding is invalidated before requestRebind, so the scheduled pass rebinds
        // it as well.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released, so only this object's own flags are
        // read while synchronized.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) variable, fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(TitleBarBinding includedBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the 0x1 bit and returns true; any other id changes nothing and
            // returns false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the pass
            // sets its bit again and is not lost.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
