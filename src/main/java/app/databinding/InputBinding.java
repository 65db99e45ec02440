/*
 * Concrete binding for an input row. mapBindings finds the EditText, the clearInput image and the
 * ex and note text views by id and hands them to the parent, while the constraint layout root is
 * kept locally. The binding has no variables or observed fields, so executing bindings only resets
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class InputBinding extends AbstractLoginBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
            null;
        // The four child ids take slots 1 to 4, and slot 0 is reserved for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.input, 1);
        viewIdMap.put(R.id.clearInput, 2);
        viewIdMap.put(R.id.ex, 3);
        viewIdMap.put(R.id.note, 4);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public InputBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public InputBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The parent's parameters run clearInput, ex, input, note, which reads slots 2, 3, 1 and 4
        // in that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared so that only setRootTag's record of this binding remains on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first pass and turns the initial -1 into 0x1.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock is shared with invalidateAll, which writes the same field, so a reset cannot
        // interleave with a new invalidation.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings.
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
