/*
 * Fills one row of the router topology list from the SlaveRouterTopologyInfo held in the
 * superclass field mTopologyInfo. The constructor maps ten view slots, passes eight of them to
 * RouterTopologyBinding, keeps the root and divider itself, and then marks everything dirty.
 * executeBindings takes and clears the flags under the lock, reads the master flag, name and MAC
 * once, and then writes the texts and the two visibilities. setVariable returns false for every
 * id, so this class offers no way to set the info by variable id.
 */
package app.databinding;

import android.view.View;

/**
 * Binds one router row in the topology list; visibility of the LAN icon and the divider both
 * follow topologyInfo.isMaster().
 */
public class SlaveRouterItemBinding extends RouterTopologyBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here get binding slots 5 to 9; slots 0 to 4 are tagged views that the
        // layout binds directly.
        sViewsWithIds.put(com.tellato.claro.android.R.id.icon, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.info, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.connectType, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.networkRssi, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View divider;

    public SlaveRouterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Ten slots in total, 0 through 9, which matches the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SlaveRouterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is bound to its position in the superclass constructor; swapping two ImageView
        // slots here would still compile but would hand the wrong view to a superclass field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags are cleared so that these views are not mapped again as bound views on a later
        // lookup.
        this.routerName.setTag(null);
        this.lanIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.routerStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "invalidate all" flag; executeBindings tests 0x3, so setting it
                // rebinds every expression.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int slaveVisible = 0;
        int dividerVisible = 0;
        java.lang.String staticName = null;
        java.lang.String staticMac = null;
        boolean master = false;

        synchronized(this) {
            // Reading and clearing the flags in one synchronized block means an invalidateAll that
            // arrives while this method runs sets the flags again for a later pass instead of
            // being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the master flag, name and MAC all come from the same object
        // even if mTopologyInfo is replaced during the pass.
        com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo topologyInfo = this.mTopologyInfo;

        // 0x3 covers the topologyInfo variable bit (0x1) and the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null topologyInfo leaves master false, so the row renders as a slave, with the
                // icon hidden and the divider shown, and with null texts.
                if (topologyInfo != null) {

                    // read topologyInfo.master
                    master = topologyInfo.isMaster();
                    // read topologyInfo.name
                    staticName = topologyInfo.getName();
                    // read topologyInfo.mac
                    staticMac = topologyInfo.getMac();
                }


                // Bits 0x4 to 0x20 record which branch of the master conditional was taken;
                // nothing after this reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(master) {
                    dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read topologyInfo.master ? 0 : 4
                slaveVisible = ((master) ? (0) : (4));
                // read topologyInfo.master ? 4 : 0
                dividerVisible = ((master) ? (4) : (0));
        }
        // Same mask as the computing branch, so views are written only on a pass that also
        // computed the values; with neither bit set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // routerName receives the MAC and routerStatus receives the name; the field names do
            // not match the values bound to them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerName, staticMac);
            this.lanIcon.setVisibility(slaveVisible);
            this.divider.setVisibility(dividerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerStatus, staticName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the row's data comes only through mTopologyInfo.
        return false;
    }
}
