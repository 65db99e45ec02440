/*
 * Data-binding glue for a swipeable list item whose only bound content is the description of a
 * MeshWifiTimingOff, shown in valueText. setTimingOff stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it passes the item's description, or null when no item is
 * set, to TextBindingAdapter.setText. Other views are only exposed through the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff;

public class TimingOffItemBinding extends WifiTimingOffBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is valueText, which has no entry here and is
        // located through its binding tag.
        sViewsWithIds.put(R.id.itemRoot, 2);
        sViewsWithIds.put(R.id.spaceLine1, 3);
        sViewsWithIds.put(R.id.spaceLine2, 4);
        sViewsWithIds.put(R.id.funSwitch, 5);
        sViewsWithIds.put(R.id.periodSetting, 6);
        sViewsWithIds.put(R.id.enterPeriod, 7);
        sViewsWithIds.put(R.id.periodTime, 8);
        sViewsWithIds.put(R.id.cycleSetting, 9);
        sViewsWithIds.put(R.id.cycleName, 10);
        sViewsWithIds.put(R.id.enterCycle, 11);
        sViewsWithIds.put(R.id.cycleDesc, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }
    // views
    public final com.mcxtzhang.swipemenulib.SwipeMenuLayout rootLayout;

    public TimingOffItemBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: root, valueText and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TimingOffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.rootLayout.setTag(null);
        // valueText is the one child view this binding writes to. Its binding tag is cleared just
        // like the root's.
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings. The first pass after
                // construction therefore calls setText even before an item is set, with null text.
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
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTimingOff(MeshWifiTimingOff timingOff) {
        this.mTimingOff = timingOff;
        synchronized(this) {
            // Bit 0x1 records that the item changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 8 on this binding.
        notifyPropertyChanged(8);
        // Schedules the pass that reads mTimingOff and updates the text.
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setTimingOff arriving during the
        // pass then marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no item is set, so setText receives null.
        java.lang.String timingOffDescription = null;
        com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff timingOff = mTimingOff;

        // rebind only when the item or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            if (timingOff != null) {
                timingOffDescription = timingOff.getDescription();
            }
        }
        // Example: after only setTimingOff the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text
        // updates. After only a title-less refresh via invalidateAll the flags are 0x2, so it also
        // updates.
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.TextBindingAdapter.setText(this.valueText, timingOffDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected with false; the item arrives only through setTimingOff.
        return false;
    }
}
