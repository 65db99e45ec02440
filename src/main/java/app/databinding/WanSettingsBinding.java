/*
 * Binds a connection settings screen that includes a toolbar and three included form bindings,
 * with five views with ids of its own. The three forms are observed fields: local id 0 is the
 * static IP form, 1 the PPPoE form and 2 the WAN6 form, setting dirty bits 0x1, 0x2 and 0x4 on
 * change. invalidateAll sets bit 0x8 and invalidates all four included bindings.
 * hasPendingBindings, setLifecycleOwner and executeBindings pass to the included bindings in a
 * fixed order: toolbar, PPPoE, static IP, WAN6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class WanSettingsBinding extends SwitchSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar is included in the root (slot 0) and fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.tellato.claro.android.R.layout.include_toolbar});
        // The three connection forms are included inside containerLayout (slot 1) and fill slots
        // 3, 4 and 5. Names, slots and layouts line up by array position.
        sIncludes.setIncludes(1, 
            new String[] {"include_connection_pppoe", "include_connection_static_ip", "include_connection_wan6"},
            new int[] {3, 4, 5},
            new int[] {com.tellato.claro.android.R.layout.include_connection_pppoe, com.tellato.claro.android.R.layout.include_connection_static_ip, com.tellato.claro.android.R.layout.include_connection_wan6});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 6 to 10 after the includes.
        sViewsWithIds.put(com.tellato.claro.android.R.id.officialWebsite, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.connectType, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.connectTypeTips, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.wan6State, 9);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 10);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 track the three form bindings, and 0x8 marks a full rebind.
     * invalidateAll replaces this start value.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final BaseToolbarBinding toolbarBinding;

    public WanSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WanSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields. Slots 3, 4 and 5 become the superclass's
        // pppoeParent, staticIpParent and wan6ModelParent by type, and the other arguments follow
        // its parameter order (slot 7 first).
        super(bindingComponent, root, 3
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (app.databinding.TwoInputBinding) bindings[3]
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[10]
            , (app.databinding.BlurFormBinding) bindings[4]
            , (app.databinding.BaseConnectModeBinding) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            );
        this.toolbarBinding = (app.databinding.BaseToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both layouts have their layout tags cleared.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // The three form fields are set by the superclass, so they are registered as contained
        // only after super returns.
        setContainedBinding(this.pppoeParent);
        setContainedBinding(this.staticIpParent);
        setContainedBinding(this.wan6ModelParent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The four included bindings are invalidated outside
                // the lock.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        pppoeParent.invalidateAll();
        staticIpParent.invalidateAll();
        wan6ModelParent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each included binding in turn, and the first one
        // pending returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (pppoeParent.hasPendingBindings()) {
            return true;
        }
        if (staticIpParent.hasPendingBindings()) {
            return true;
        }
        if (wan6ModelParent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // All four included bindings receive the same owner so their observers share this
        // binding's lifecycle.
        pppoeParent.setLifecycleOwner(lifecycleOwner);
        staticIpParent.setLifecycleOwner(lifecycleOwner);
        wan6ModelParent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids map to forms by field registration order, not by slot order. Id 0 is the
            // static IP form (slot 4), though slot 3 holds PPPoE.
            case 0 :
                return onChangeStaticIpLayout((app.databinding.BlurFormBinding) object, fieldId);
            case 1 :
                return onChangePppoeLayout((app.databinding.TwoInputBinding) object, fieldId);
            case 2 :
                return onChangeWan6Layout((app.databinding.BaseConnectModeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStaticIpLayout(app.databinding.BlurFormBinding StaticIpLayout, int fieldId) {
        // Only field id 0 sets the static IP bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePppoeLayout(app.databinding.TwoInputBinding PppoeLayout, int fieldId) {
        // Only field id 0 sets the PPPoE bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWan6Layout(app.databinding.BaseConnectModeBinding Wan6Layout, int fieldId) {
        // Only field id 0 sets the WAN6 bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the included bindings run, so a change raised while they
            // bind leaves a fresh bit set.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(pppoeParent);
        executeBindingsOn(staticIpParent);
        executeBindingsOn(wan6ModelParent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
