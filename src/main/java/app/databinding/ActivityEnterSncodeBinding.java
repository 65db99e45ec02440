/*
 * Concrete binding for a layout with no variables. It maps the input and the button into fields
 * and otherwise keeps only the dirty-flag bookkeeping that ViewDataBinding expects. The short
 * constructor finds the views by id into a three-slot array, with the root in slot 0, and the long
 * one casts them into fields. executeBindings has nothing to set, so a rebind only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

/** Binding for the enter-SN-code screen: the serial number input and its submit button. */
public class ActivityEnterSncodeBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the root takes slot 0,
     * so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputSNCode, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText inputSNCode;
    public final android.view.View submitButton;
    /**
     * Any non-zero value means pending. The constructor's invalidateAll changes this all-bits
     * start to 0x1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityEnterSncodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityEnterSncodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputSNCode = (android.widget.EditText) bindings[1];
        this.submitButton = (android.view.View) bindings[2];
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
