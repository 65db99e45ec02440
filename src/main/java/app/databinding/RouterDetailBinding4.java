/*
 * Binds a router detail screen and writes the router name from the view model's routerInfo
 * LiveData into infoView. mapBindings fills a 22-slot array: the root at 0, a view without an id
 * entry at 1, the included title bar at 2, and id-tagged views at 3 to 21. There are two observed
 * local fields: 0 is the routerInfo LiveData and 1 is the title bar, each with a handler that sets
 * its own dirty bit. executeBindings takes and clears the flags under the lock, reloads the name
 * only when routerInfo changed or everything was invalidated, and then flushes the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class RouterDetailBinding4 extends HomeDataBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: root 0, slot 1 without an id entry, the title bar at 2 and ids at 3 to
        // 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The title bar binding goes into slot 2 because slot 1 already holds another view.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        // Each id maps to a slot from 3 to 21; for example, recyclerView lands in slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.add, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.routerStaticInfo, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.icon, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.ipAddress, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.mac, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.onlineTime, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.routerDynamicInfo, 9);
        sViewsWithIds.put(com.tellato.claro.android.R.id.topLine, 10);
        sViewsWithIds.put(com.tellato.claro.android.R.id.bottomLine, 11);
        sViewsWithIds.put(com.tellato.claro.android.R.id.spaceLine1, 12);
        sViewsWithIds.put(com.tellato.claro.android.R.id.spaceLine2, 13);
        sViewsWithIds.put(com.tellato.claro.android.R.id.download, 14);
        sViewsWithIds.put(com.tellato.claro.android.R.id.downloadRate, 15);
        sViewsWithIds.put(com.tellato.claro.android.R.id.upload, 16);
        sViewsWithIds.put(com.tellato.claro.android.R.id.uploadRate, 17);
        sViewsWithIds.put(com.tellato.claro.android.R.id.totalFlow, 18);
        sViewsWithIds.put(com.tellato.claro.android.R.id.totalFlowValue, 19);
        sViewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 20);
        sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 21);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RouterDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public RouterDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the cases in onFieldChange: id 0 for
        // viewModel.routerInfo and id 1 for the title bar.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (com.tellato.dalrivo.view.DataInitView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (app.databinding.TitleBarBinding) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // infoView's tag is cleared like the root's; it is the one view executeBindings writes to.
        this.infoView.setTag(null);
        setContainedBinding(this.navBar);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x8 and schedules the first
        // bind; navBar is set by super() before this runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means routerInfo changed, 0x2 means the title bar changed, and
                // 0x8 means everything is dirty.
                mDirtyFlags = 0x8L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeNavBar(app.databinding.TitleBarBinding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The 0x2 bit is outside the 0xd mask in executeBindings, so a title-bar
                    // change alone only leads to the title bar being flushed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a change reported by the observed routerInfo LiveData; bit 0x1 makes the next run
     * reload the name.
     */
    public final boolean onChangeViewModelRouterInfo(androidx.lifecycle.MutableLiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo> ViewModelRouterInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered only in executeBindings and only with
                // viewModel.routerInfo, so this cast matches what was registered.
                return onChangeViewModelRouterInfo((androidx.lifecycle.MutableLiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo>) object, fieldId);
            case 1 :
                return onChangeNavBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo> viewModelRouterInfo = null;
        java.lang.String viewModelRouterInfoName = null;
        com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo viewModelRouterInfoGetValue = null;

        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change arriving during the run
            // sets a fresh bit that is kept for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole run works from a single reference.
        app.router3.RouterDetailViewModel viewModel = this.mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. Flags of 0x8 after invalidateAll give 0x8 & 0xd = 0x8, so the
        // name is reloaded; flags of 0x2 from a title-bar change give 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.routerInfo
                    viewModelRouterInfo = viewModel.routerInfo;
                }
                // Points observed field 0 at the current LiveData so its later changes reach
                // onChangeViewModelRouterInfo; when the view model is null, null is passed.
                updateLiveDataRegistration(0, viewModelRouterInfo);


                // Each link of viewModel.routerInfo.getValue().getName() is null-checked, so a
                // missing link leaves the name null instead of throwing.
                if (viewModelRouterInfo != null) {
                    // read viewModel.routerInfo.getValue()
                    viewModelRouterInfoGetValue = viewModelRouterInfo.getValue();
                }


                if (viewModelRouterInfoGetValue != null) {
                    // read viewModel.routerInfo.getValue().getName()
                    viewModelRouterInfoName = viewModelRouterInfoGetValue.getName();
                }
        }
        // Same mask as above, so the text is written only on runs that recomputed the name.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null name is handed to the text adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelRouterInfoName);
        }
        // The title bar is flushed on every run, even when only its own bit was set or none at
        // all.
        executeBindingsOn(navBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted through the generic setter.
        return false;
    }
}
