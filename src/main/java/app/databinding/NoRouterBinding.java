/*
 * Binds the layout shown when no router is present: mapBindings locates thirteen views by id,
 * among them rate labels, a fragment container and an add button, and the constructor passes them
 * to the superclass. There are no includes, observed fields or variables, so a rebind only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;

public class NoRouterBinding extends ConnectionInfoBinding {

    /**
     * Null because no layout is included here, so mapBindings uses only the id map.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 13, with slot 0 for the root, matching the 14 passed to
        // mapBindings.
        viewsWithIds.put(R.id.titleBottom, 1);
        viewsWithIds.put(R.id.upRateIcon, 2);
        viewsWithIds.put(R.id.upRate, 3);
        viewsWithIds.put(R.id.upRateUnit, 4);
        viewsWithIds.put(R.id.downBarrier, 5);
        viewsWithIds.put(R.id.downRate, 6);
        viewsWithIds.put(R.id.downRateUnit, 7);
        viewsWithIds.put(R.id.fragmentContainer, 8);
        viewsWithIds.put(R.id.noRouterHint, 9);
        viewsWithIds.put(R.id.title, 10);
        viewsWithIds.put(R.id.image, 11);
        viewsWithIds.put(R.id.desc, 12);
        viewsWithIds.put(R.id.add, 13);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    public NoRouterBinding(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        // The local field count is 0, so there is never a field change to accept.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial all-ones value, 0x4 is the only nonzero value this class
            // sets, so any nonzero flag means a requested rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public NoRouterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in the order the superclass constructor takes them,
        // not in slot order. A view moved in the layout needs its slot and its cast changed
        // together.
        super(bindingComponent, root, 0, (InnerBlurButton) bindings[13], (TextView) bindings[12],
                (Barrier) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[8],
                (ImageView) bindings[11], (ConstraintLayout) bindings[9], (TextView) bindings[10],
                (Guideline) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
