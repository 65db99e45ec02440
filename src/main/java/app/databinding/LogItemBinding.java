/*
 * Binds a list row that holds two text views and has no variables and no observed fields. The
 * constructor has mapBindings fill a three-slot array: slot 0 is the root and slots 1 and 2 hold
 * the views with ids time and log. It passes the two text views to the superclass and marks
 * everything dirty. Later rebinds only reset the dirty flag.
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

public class LogItemBinding extends TwoTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.log, 2);
    }
    /**
     * Nonzero means a rebind is pending. invalidateAll, called at the end of the constructor,
     * replaces this start value with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (log) goes before slot 1 (time) to follow the superclass's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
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
                // The same lock is taken in hasPendingBindings and executeBindings, so the set,
                // the check and the clear of the flag never overlap.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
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
        synchronized(this) {
            // Clearing the flag is all a bind does here, because the layout has no binding
            // expressions.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
