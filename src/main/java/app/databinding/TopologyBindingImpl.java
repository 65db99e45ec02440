/*
 * Binds a topology screen whose router-info card is an included layout, watched as an observable
 * field. mapBindings fills seventeen slots. Slot 2 holds the card's binding, which is passed to
 * the base class and then reached as routerInfo; slots 0 and 1 are the two ConstraintLayouts kept
 * here. onFieldChange and onChangeRouterInfo turn a change notice from the card into a dirty bit,
 * and invalidateAll sets the full-rebind bit. executeBindings clears the bits and runs the card's
 * pending bindings, and the lifecycle owner and pending checks are also forwarded to the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class TopologyBindingImpl extends BaseTopologyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViews;
    static {
        // Here the include sits inside slot 1 (topologyLayout) rather than the root, and its
        // item_topology_router_info binding is placed in slot 2. The size 17 matches the count
        // given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"item_topology_router_info"},
            new int[] {2},
            new int[] { com.tellato.claro.android.R.layout.item_topology_router_info});
        sViews = new android.util.SparseIntArray();
        sViews.put(com.tellato.claro.android.R.id.background, 3);
        sViews.put(com.tellato.claro.android.R.id.deviceSpinner, 4);
        sViews.put(com.tellato.claro.android.R.id.uploadSpeed, 5);
        sViews.put(com.tellato.claro.android.R.id.internetLogo, 6);
        sViews.put(com.tellato.claro.android.R.id.downloadUnit, 7);
        sViews.put(com.tellato.claro.android.R.id.downloadSpeed, 8);
        sViews.put(com.tellato.claro.android.R.id.uploadUnit, 9);
        sViews.put(com.tellato.claro.android.R.id.addDevice, 10);
        sViews.put(com.tellato.claro.android.R.id.forkTopologyView, 11);
        sViews.put(com.tellato.claro.android.R.id.routerIcon, 12);
        sViews.put(com.tellato.claro.android.R.id.onlineState, 13);
        sViews.put(com.tellato.claro.android.R.id.deviceList, 14);
        sViews.put(com.tellato.claro.android.R.id.deviceCount, 15);
        sViews.put(com.tellato.claro.android.R.id.meshList, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topologyLayout;

    public TopologyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViews));
    }
    public TopologyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included card is observed as local field 0.
        // Arguments follow the base constructor, so bindings[10] (addDevice) comes first and
        // bindings[9] (uploadUnit) comes last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.tellato.dalrivo.view.SevenForkTopologyViewV1) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (AbstractItemBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topologyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.topologyLayout.setTag(null);
        // This must come after super, which receives the card binding; registering it as contained
        // makes this binding its parent.
        setContainedBinding(this.routerInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The card is invalidated as well, so one requestRebind refreshes both this layout and the
        // card.
        routerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the card keeps this binding reported as pending, even when both of
        // its own bits are clear.
        if (routerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same lifecycle owner as this layout.
        routerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, the router-info binding, is the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRouterInfo((AbstractItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRouterInfo(AbstractItemBinding routerInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class request a
        // rebind. Any other fieldId returns false, leaves the flags untouched and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together. No expression in this layout reads them, so the only
            // remaining work is running the card's own pending bindings.
            mDirtyFlags = 0;
        }
        // Execute ChildDataBinding
        executeBindingsOn(routerInfo);
    }
    // dirty flags: 0x1L router info changed, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
