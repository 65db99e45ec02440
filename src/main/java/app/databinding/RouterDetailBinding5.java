/*
 * Concrete binding that locates 21 views in an inflated layout, hands them to the
 * DataInitDetailBinding base and keeps one included binding in step with its own state. The short
 * constructor asks mapBindings to fill a 21-slot array using the include table and id map built in
 * the static block. The long constructor casts each slot to its type. Bits in mDirtyFlags record
 * pending work: invalidateAll and the change callback set them, and executeBindings clears them
 * and flushes the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RouterDetailBinding5 extends DataInitDetailBinding {
    /**
     * Count 21 matches the size of the bindings array, slots 0 to 20.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The view in slot 0 holds one include_title_bar include, whose binding lands in slot 1.
        includes.setIncludes(
            0, new String[]{"include_title_bar"},
            new int[]{1},
            new int[]{com.tellato.claro.android.R.layout.include_title_bar});
        // Each entry maps a view id to its array slot. Slots 2 to 20 are filled this way, leaving
        // 0 for the root and 1 for the include.
        viewsWithIds.put(com.tellato.claro.android.R.id.name, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.routerStaticInfo, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.icon, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.ipAddress, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.mac, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.onlineTime, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.routerDynamicInfo, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.topLine, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.bottomLine, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.spaceLine1, 11);
        viewsWithIds.put(com.tellato.claro.android.R.id.spaceLine2, 12);
        viewsWithIds.put(com.tellato.claro.android.R.id.download, 13);
        viewsWithIds.put(com.tellato.claro.android.R.id.downloadRate, 14);
        viewsWithIds.put(com.tellato.claro.android.R.id.upload, 15);
        viewsWithIds.put(com.tellato.claro.android.R.id.uploadRate, 16);
        viewsWithIds.put(com.tellato.claro.android.R.id.totalFlow, 17);
        viewsWithIds.put(com.tellato.claro.android.R.id.totalFlowValue, 18);
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 19);
        viewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 20);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RouterDetailBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns the views and the include
        // binding indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    public RouterDetailBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one observable slot, id 0, handled in onFieldChange. Slots are
        // passed in the base constructor's parameter order, not numerically: slot 10 goes first
        // and slot 1, the included binding, fifteenth.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (com.tellato.dalrivo.view.DataInitView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (app.databinding.TitleBarBinding) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapping relied on to find this view.
        this.rootLayout.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.itemBinding);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here. Any non-zero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so its views refresh in the same pass.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the included binding is checked after the lock
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included TitleBarBinding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemBinding(app.databinding.TitleBarBinding ItemBinding, int fieldId) {
        // Field id 0 stands for a change to the whole observed object; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that the included binding changed. Returning true lets the
                    // base schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the flush, so a change arriving during it marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now; this binding has nothing else to apply.
        executeBindingsOn(itemBinding);
    }
    // pending-change bits; non-zero means a rebind is due
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
