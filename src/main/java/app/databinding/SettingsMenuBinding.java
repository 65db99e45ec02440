/*
 * Data-binding glue for a settings menu whose root is a LinearLayout holding one title TextView
 * and 22 row LinearLayouts. The constructor has mapBindings fill a 24-slot array by id and passes
 * every view to the superclass, then invalidates to schedule a first rebind. There are no
 * variables or observed fields, so a binding pass only clears the dirty flag. The main risk when
 * editing is keeping slot numbers, casts and constructor argument order consistent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class SettingsMenuBinding extends SettingsListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the only TextView. Slots 2 to 23 are row LinearLayouts, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.quickSetting, 2);
        sViewsWithIds.put(R.id.wifiSetting, 3);
        sViewsWithIds.put(R.id.guestNetwork, 4);
        sViewsWithIds.put(R.id.parentControl, 5);
        sViewsWithIds.put(R.id.internetSetting, 6);
        sViewsWithIds.put(R.id.addMesh, 7);
        sViewsWithIds.put(R.id.forwarding, 8);
        sViewsWithIds.put(R.id.upnp, 9);
        sViewsWithIds.put(R.id.lanSet, 10);
        sViewsWithIds.put(R.id.dhcpReservation, 11);
        sViewsWithIds.put(R.id.dhcpV6Setting, 12);
        sViewsWithIds.put(R.id.upgrade, 13);
        sViewsWithIds.put(R.id.restore, 14);
        sViewsWithIds.put(R.id.reboot, 15);
        sViewsWithIds.put(R.id.timeReboot, 16);
        sViewsWithIds.put(R.id.ping, 17);
        sViewsWithIds.put(R.id.systemLog, 18);
        sViewsWithIds.put(R.id.devicesManagement, 19);
        sViewsWithIds.put(R.id.aboutUs, 20);
        sViewsWithIds.put(R.id.clearCache, 21);
        sViewsWithIds.put(R.id.logOut, 22);
        sViewsWithIds.put(R.id.cancellationAccount, 23);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root plus the 23 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ids sorted by name, not slot order. For example, aboutUs in slot 20
        // comes first and wifiSetting in slot 3 comes last. A wrong index on the title slot fails
        // its TextView cast, but swapping two rows would silently wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the view tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation here uses bit 0x1. Any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // No view values are bound; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
