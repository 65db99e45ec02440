/*
 * Maps the about screen's inflated layout onto typed view fields and passes lifecycle and rebind
 * work on to the embedded toolbar binding. The static tables tell mapBindings how to fill a
 * nine-slot array. Slot 0 is the root, slot 1 is the included toolbar binding, and slots 2 to 8
 * are the views found by id. The second constructor hands those slots to the base class, then
 * marks everything dirty through invalidateAll. No layout variables exist, so executeBindings only
 * clears the flags and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class AboutBinding extends AboutBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 must equal the count given to mapBindings and cover every index used below; a
        // larger index in either table would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Records that the root view, at index 0, holds one include whose binding is stored at
        // index 1.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionUpdate, 2);
        sViewsWithIds.put(R.id.deviceName, 3);
        sViewsWithIds.put(R.id.officialWebsite, 4);
        sViewsWithIds.put(R.id.addMesh, 5);
        sViewsWithIds.put(R.id.privacy, 6);
        sViewsWithIds.put(R.id.AppVersion, 7);
        sViewsWithIds.put(R.id.currentVersion, 8);
    }
    // views
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    /**
     * Starts with every bit set so a binding counts as pending from the start; invalidateAll in
     * the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order, so bindings[7]
        // (AppVersion) comes first; moving an id in the map means moving its cast here as well.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, which lets the base class forward its state
        // changes to this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child has its own owner slot, so the owner is set on it explicitly after the parent.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a clean parent still reports pending work while the toolbar is
        // dirty.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the toolbar's own pending bindings run, so both are
        // settled after one call.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
