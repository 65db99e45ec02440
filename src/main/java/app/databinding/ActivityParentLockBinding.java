/*
 * Binds the parental-lock layout, which declares no variables or expressions, so the class only
 * exposes the checkbox and the list entry as fields. mapBindings collects the views into three
 * slots, with the root in 0, and they are then cast in order. Invalidating sets one flag and asks
 * for a rebind, and the rebind merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

/** Binding for the parental control switch screen: the switch and the entry to the control list. */
public class ActivityParentLockBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.controlList, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.tellato.dalrivo.view.EasyCheckbox checkbox;
    public final android.view.View controlList;
    public long mDirtyFlags = -1L;

    public ActivityParentLockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityParentLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag below then stores this binding on
        // root so it can be found from the view later.
        this.rootLayout.setTag(null);
        this.checkbox = (com.tellato.dalrivo.view.EasyCheckbox) bindings[1];
        this.controlList = (android.view.View) bindings[2];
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
        // The lock on this object guards mDirtyFlags between a caller's thread and the thread that
        // runs the rebind.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
