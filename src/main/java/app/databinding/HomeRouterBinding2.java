/*
 * Binds a home-router screen layout by filling the abstract fields of HomeRouterBinding. The
 * static tables tell ViewDataBinding.mapBindings which slot of a 27-entry array each view goes
 * into. The array constructor then casts those slots into the superclass fields, clears the layout
 * tags and registers the included router-info binding as contained. Finally it calls invalidateAll
 * to schedule the first bind. The binding has no variables of its own, so its bind work only
 * forwards to the included routerItem, and dirtyFlags records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.HomeRouterSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.SevenForkTopologyView;

public class HomeRouterBinding2 extends HomeRouterBinding {
    /**
     * The 27 slots cover the root at 0, the include host at 1, the include at 2 and id-mapped
     * views at 3 to 26.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view resource ids to array slots so mapBindings can place views that carry no binding
     * tag.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from the moment the object
     * exists.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout containerLayout;
    public final LinearLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        // The view in slot 1 hosts an include of item_topology_router_info, and mapBindings puts
        // that include's binding object, not a View, into slot 2.
        includedLayouts.setIncludes(1, new String[]{"item_topology_router_info"}, new int[]{2}, new int[]{R.layout.item_topology_router_info});
        viewsWithIds = new SparseIntArray();
        HomeRouterBinding2.viewsWithIds.put(R.id.masterRouterSpinner, 3);
        HomeRouterBinding2.viewsWithIds.put(R.id.fragmentContainer, 4);
        HomeRouterBinding2.viewsWithIds.put(R.id.global, 5);
        HomeRouterBinding2.viewsWithIds.put(R.id.globalLine, 6);
        HomeRouterBinding2.viewsWithIds.put(R.id.routerDisconnected, 7);
        HomeRouterBinding2.viewsWithIds.put(R.id.routerIcon, 8);
        HomeRouterBinding2.viewsWithIds.put(R.id.subDevicesCount, 9);
        HomeRouterBinding2.viewsWithIds.put(R.id.forkTopologyView, 10);
        HomeRouterBinding2.viewsWithIds.put(R.id.routerDynamicInfo, 11);
        HomeRouterBinding2.viewsWithIds.put(R.id.upRateGroup, 12);
        HomeRouterBinding2.viewsWithIds.put(R.id.upRateIcon, 13);
        HomeRouterBinding2.viewsWithIds.put(R.id.upRate, 14);
        HomeRouterBinding2.viewsWithIds.put(R.id.upRateUnit, 15);
        HomeRouterBinding2.viewsWithIds.put(R.id.downRateGroup, 16);
        HomeRouterBinding2.viewsWithIds.put(R.id.downRateIcon, 17);
        HomeRouterBinding2.viewsWithIds.put(R.id.downRate, 18);
        HomeRouterBinding2.viewsWithIds.put(R.id.downRateUnit, 19);
        HomeRouterBinding2.viewsWithIds.put(R.id.devices, 20);
        HomeRouterBinding2.viewsWithIds.put(R.id.routers, 21);
        HomeRouterBinding2.viewsWithIds.put(R.id.noRouterHint, 22);
        HomeRouterBinding2.viewsWithIds.put(R.id.title, 23);
        HomeRouterBinding2.viewsWithIds.put(R.id.image, 24);
        HomeRouterBinding2.viewsWithIds.put(R.id.desc, 25);
        HomeRouterBinding2.viewsWithIds.put(R.id.add, 26);
    }

    public HomeRouterBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // The count 27 must match the IncludedLayouts size and the highest slot index plus one, or
        // the casts in the array constructor would read the wrong entries.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, HomeRouterBinding2.includedLayouts, HomeRouterBinding2.viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so that routerItem observes LiveData with
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.routerItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 of the included binding marks this binding dirty, by setting bit 0x1, and
     * returns true to ask for a rebind. Any other field id returns false and leaves dirtyFlags
     * unchanged.
     */
    public final boolean onChangeRouterInfo(final AbstractItemBinding abstractItemBinding, final int fieldId) {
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
        // The flags are cleared under the same lock the change handlers use, so a change that
        // arrives during this pass sets bits that survive for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // There are no expressions of its own to evaluate, so a bind pass only runs the pending
        // bindings of routerItem.
        ViewDataBinding.executeBindingsOn(this.routerItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then the included binding's, so a pending
        // change in either one reports true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.routerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 makes dirtyFlags nonzero, so hasPendingBindings stays true until
            // executeBindings resets it to 0. The child is invalidated too, and requestRebind
            // schedules the pass.
            this.dirtyFlags = 2L;
        }
        this.routerItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // The superclass is given a local field count of 1, so id 0, the included routerItem, is
        // the only observed field. Every other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeRouterInfo((AbstractItemBinding) o, fieldId);
    }

    public HomeRouterBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot indexes come from the static tables: array[26] is the add button, array[2] is the
        // included AbstractItemBinding and array[3] is the spinner.
        super(dataBindingComponent, view, 1, (InnerBlurButton) array[26], (TextView) array[25], (AppCompatTextView) array[20], (TextView) array[18], (ConstraintLayout) array[16], (ImageView) array[17], (TextView) array[19], (SevenForkTopologyView) array[10], (NestedScrollView) array[4], (ImageView) array[5], (View) array[6], (ImageView) array[24], (HomeRouterSpinner) array[3], (ConstraintLayout) array[22], (ImageView) array[7], (ConstraintLayout) array[11], (ImageView) array[8], (AbstractItemBinding) array[2], (AppCompatTextView) array[21], (TextView) array[9], (TextView) array[23], (TextView) array[14], (ConstraintLayout) array[12], (ImageView) array[13], (TextView) array[15]);
        this.rootLayout = ((LinearLayout) array[0]);
        // Clearing the tag removes the binding marker the layout placed on the view, after
        // mapBindings has used it.
        rootLayout.setTag(null);
        this.containerLayout = ((ConstraintLayout) array[1]);
        containerLayout.setTag(null);
        // Registering routerItem as contained routes the child's rebind requests through this
        // binding. That is why it happens before invalidateAll.
        setContainedBinding(routerItem);
        // Tagging the root view with this binding lets it be found again from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
