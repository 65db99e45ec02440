/*
 * Binds a router-topology layout with a master and a slave router by filling TopologyBinding3's
 * fields. The static tables tell mapBindings how to fill a 15-slot array, and the array
 * constructor casts the slots into the superclass. It also clears tags, registers both included
 * router-info bindings as contained and then invalidates to schedule the first bind. Each included
 * binding is an observed local field with its own dirty bit, and every bind pass forwards to both
 * of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.SevenForkTopologyView;

public class RouterTopologyBinding2 extends TopologyBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Two includes: the view in slot 1 hosts the binding placed in slot 3, and the view in
        // slot 2 hosts the binding placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(1, new String[]{ "item_topology_router_info" }, new int[]{ 3 }, new int[]{ R.layout.item_topology_router_info });
        includedLayouts.setIncludes(2, new String[]{ "item_topology_router_info" }, new int[]{ 4 }, new int[]{ R.layout.item_topology_router_info });
        // Id-mapped views take slots 5 to 14, and the tagged views and includes use slots 0 to 4.
        viewsWithIds = new SparseIntArray();
        RouterTopologyBinding2.viewsWithIds.put(R.id.masterRouterIcon, 5);
        RouterTopologyBinding2.viewsWithIds.put(R.id.masterDeviceCount, 6);
        RouterTopologyBinding2.viewsWithIds.put(R.id.topLink, 7);
        RouterTopologyBinding2.viewsWithIds.put(R.id.slaveRouterIcon, 8);
        RouterTopologyBinding2.viewsWithIds.put(R.id.slaveDeviceCount, 9);
        RouterTopologyBinding2.viewsWithIds.put(R.id.forkContent, 10);
        RouterTopologyBinding2.viewsWithIds.put(R.id.centerVertical, 11);
        RouterTopologyBinding2.viewsWithIds.put(R.id.forkView, 12);
        RouterTopologyBinding2.viewsWithIds.put(R.id.recyclerView, 13);
        RouterTopologyBinding2.viewsWithIds.put(R.id.forkTopologyView, 14);
    }

    public RouterTopologyBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // 15 must equal the IncludedLayouts size so that every cast index in the array constructor
        // exists.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, RouterTopologyBinding2.includedLayouts, RouterTopologyBinding2.viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this binding, so their LiveData observation
        // follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.routerItem.setLifecycleOwner(lifecycleOwner);
        this.secondRouterItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This handles the master include, local field 0. Field id 0 sets bit 0x1 and requests a
     * rebind, and other field ids are ignored.
     */
    public final boolean onChangeMasterRouterInfo(final AbstractItemBinding abstractItemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * This handles the slave include, local field 1, using bit 0x2 so its change is distinguished
     * from a master change.
     */
    public final boolean onChangeSlaveRouterInfo(final AbstractItemBinding abstractItemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock shared with the change handlers, so changes that arrive
        // during the pass set bits again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The master include is bound first, then the slave.
        ViewDataBinding.executeBindingsOn(this.routerItem);
        ViewDataBinding.executeBindingsOn(this.secondRouterItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding or either include has work pending. The checks stop
        // at the first one found.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.routerItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondRouterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 16 leaves dirtyFlags nonzero until executeBindings resets it, and both
            // includes are invalidated before requestRebind schedules the pass.
            this.dirtyFlags = 16L;
        }
        this.routerItem.invalidateAll();
        this.secondRouterItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Ids 0 and 1 match the two observed local fields declared by passing 2 to the superclass.
        // Any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeSlaveRouterInfo((AbstractItemBinding) o, fieldId);
            }
            case 0: {
                return this.onChangeMasterRouterInfo((AbstractItemBinding) o, fieldId);
            }
        }
    }

    public RouterTopologyBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot mapping: array[0] is the coordinator, array[1] is infoLayout, which hosts the
        // master include array[3], array[2] is the root, which hosts the slave include array[4],
        // and array[5] to array[14] follow viewsWithIds.
        super(dataBindingComponent, view, 2, (Guideline) array[11], (CoordinatorLayout) array[0], (ConstraintLayout) array[10], (SevenForkTopologyView) array[14], (View) array[12], (TextView) array[6], (ConstraintLayout) array[1], (ImageView) array[5], (AbstractItemBinding) array[3], (RecyclerView) array[13], (TextView) array[9], (ImageView) array[8], (AbstractItemBinding) array[4], (View) array[7]);
        coordinatorLayout.setTag(null);
        infoLayout.setTag(null);
        // Each include is registered as contained after its host view's tag is cleared. Both
        // registrations happen before invalidateAll.
        setContainedBinding(routerItem);
        this.rootLayout = ((ConstraintLayout) array[2]);
        rootLayout.setTag(null);
        setContainedBinding(secondRouterItem);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
