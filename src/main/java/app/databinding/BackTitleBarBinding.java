/*
 * Binds a layout whose root is a ConstraintLayout holding a back ImageView and a bottom-line View,
 * with no layout variables and no observed fields. The constructor finds the three views through
 * mapBindings, hands the two inner views to TitleBarBinding and marks the binding dirty.
 * executeBindings then only clears that flag, since no data is written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class BackTitleBarBinding extends TitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public BackTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 3 slots. Slot 0 is the root, and slots 1 and 2 are
        // filled from the ids listed in sViewsWithIds below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BackTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since hasPendingBindings only tests against zero.
            // requestRebind schedules executeBindings, which resets the flag to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array. R.id.back fills bindings[1], which the
        // constructor casts to ImageView, so an index changed here must also be changed there.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.bottomLine, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
