/*
 * Binds a timing-disconnect settings layout to TimingDisconnectBinding and writes one value. That
 * value is the description of the MeshTimingDisconnectTask in the inherited timingTask field,
 * shown in valueText through TextBindingAdapter. mapBindings fills twelve slots: 0 is the root, 1
 * is valueText, which is found by its layout tag rather than listed in viewsWithIds, and 2 to 11
 * are found by id. Bit 0x1 stands for timingTask and bit 0x2 for a full rebind. invalidateAll sets
 * 0x2 and requests a pass. executeBindings copies and clears mDirtyFlags under a lock on this
 * instance, then updates the text outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;

public class TimingDisconnectBinding2 extends TimingDisconnectBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 11. Slot 1 is valueText, reached through its tag rather than an id.
        viewsWithIds.put(com.tellato.claro.android.R.id.spaceLine1, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.spaceLine2, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.funSwitch, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.periodSetting, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.enterPeriod, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.periodTime, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.cycleSetting, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.cycleName, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.enterCycle, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.cycleDesc, 11);
    }

    public TimingDisconnectBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, valueText, and ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public TimingDisconnectBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The root in slot 0 and valueText in slot 1 go to the superclass
        // with the other views, in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.contentLayout.setTag(null);
        // Removes the layout tag from valueText, just as for the root, once the mapping step has
        // found it.
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which is enough to make the next pass refresh
                // the text.
                mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A bit set while the text is
            // being written then waits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that both checks below use the same task.
        com.tellato.dalrivo.entity.mesh.MeshTimingDisconnectTask timingTask = this.timingTask;
        java.lang.String timingTaskDescription = null;

        // 0x3 covers both the task bit and the full-rebind bit. After invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no task the description stays null, and null is passed to the adapter.
                if (timingTask != null) {
                    timingTaskDescription = timingTask.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Placed outside the synchronized block, so the lock is held only while the flags are
            // swapped.
            TextBindingAdapter.setText(this.valueText, timingTaskDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timingTask
        flag 1 (0x2L): null
    flag mapping end*/
}
