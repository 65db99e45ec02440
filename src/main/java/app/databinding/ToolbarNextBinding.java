/*
 * Binds a toolbar screen layout whose root includes a shared toolbar, filling IconToolbarBinding's
 * fields. mapBindings fills a 4-slot array: the root, the included toolbar binding, the icon and
 * the next layout. The array constructor casts the slots, registers the toolbar as contained and
 * invalidates to schedule the first bind. The binding has no variables, so a bind pass only
 * forwards to the toolbar, and dirtyFlags records pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class ToolbarNextBinding extends IconToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starting at -1 sets every bit, so a bind counts as pending before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root, slot 0, and its toolbar binding is placed in slot
        // 1.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        // The icon and next views carry no binding tag and are found by id, in slots 2 and 3.
        viewsWithIds = new SparseIntArray();
        ToolbarNextBinding.viewsWithIds.put(R.id.icon, 2);
        ToolbarNextBinding.viewsWithIds.put(R.id.next, 3);
    }

    public ToolbarNextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // 4 matches the IncludedLayouts size, so array[3] exists for the cast of the next layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, ToolbarNextBinding.includedLayouts, ToolbarNextBinding.viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The toolbar binding receives the same owner, so its LiveData observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * Field id 0 on the toolbar sets bit 0x1 and requests a rebind. Other field ids return false
     * and change nothing.
     */
    public final boolean onChangeToolbar(final BaseToolbarBinding baseToolbarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the same lock as onChangeToolbar, so a change during the pass
        // sets them again for the next one.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // There are no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked before the toolbar's, and either one being pending
        // reports true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 keeps hasPendingBindings true until executeBindings resets it to 0. The
            // toolbar is invalidated as well before requestRebind schedules the pass.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only local field 0, the toolbar, is observed, matching the count of 1 passed to the
        // superclass.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeToolbar((BaseToolbarBinding) o, fieldId);
    }

    public ToolbarNextBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The slots are cast as follows: array[2] is the icon, array[3] is the next layout and
        // array[1] is the included BaseToolbarBinding.
        super(dataBindingComponent, view, 1, (ImageView) array[2], (InnerBlurLayout) array[3], (BaseToolbarBinding) array[1]);
        this.rootLayout = ((ConstraintLayout) array[0]);
        rootLayout.setTag(null);
        // Registering the toolbar as contained routes its rebind requests through this binding. It
        // happens before invalidateAll and after the root tag is cleared.
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
