/*
 * Binds the IPv6 settings screen: two RadioHeadView choices, the DHCPv6 and SLAAC panels, a
 * spinner, a save button and an included title bar, found by mapBindings in a 12-slot array. The
 * radio heads get ClickHandler listeners that call back into onClick with source ids 1 and 2,
 * which set the WanViewModel's IPv6 mode to 0 or 1. Dirty bit 0x4 means the listeners must be
 * attached and 0x1 means the title bar changed. executeBindings attaches listeners only on 0x4 and
 * runs the title bar's bindings on every pass.
 */
package app.databinding;

import dalrivo.wan.WanViewModel;

public class Ipv6SettingsBinding extends RadioSpinnerBinding implements callback.ClickHandler.Listener {

    /**
     * The root (index 0) includes include_title_bar, whose binding lands in slot 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 1 and 2, the radio heads, are not listed here; mapBindings finds them by their binding
     * tags instead of by id.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Listener for the second radio head; its ClickHandler carries source id 2.
     */
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for the first radio head, with source id 1.
     */
    public final android.view.View.OnClickListener mCallback1;
    public long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.title, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.dhcpv6SettingPlane, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.dnsIpAddress, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.inputDHCPv6LeaseDuration, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.slaacSettingPlane, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.title2, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.slaacSpinner, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.save, 11);
    }

    public Ipv6SettingsBinding(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // Twelve slots: 0 the root, 1 and 2 the radio heads, 3 the title bar, and 4 to 11 the
        // views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public Ipv6SettingsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Local field count 1: field 0 is the title bar, handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.tellato.dalrivo.view.RadioHeadView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.tellato.dalrivo.view.InputNameLayout) bindings[7]
                , (com.tellato.dalrivo.view.InnerBlurButton) bindings[11]
                , (com.tellato.dalrivo.view.RadioHeadView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.tellato.dalrivo.view.CustomSpinner) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (TitleBarBinding) bindings[3]
        );
        // Clears the tags mapBindings used to find the radio heads and the root.
        this.radioHead.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondRadioHead.setTag(null);
        // Title bar rebind requests now go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is known; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings true and the next pass rebind the title
                    // bar, but it does not reattach the listeners.
                    dirtyFlags |= 0x1L;
            }
            // Returning true tells the library a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes that come in while binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True only after invalidateAll: flags 0x4 give 0x4 & 0x4 = 0x4, so the listeners are
        // attached; a title-bar change alone gives 0x1 & 0x4 = 0, so they stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
                this.radioHead.setOnClickListener(mCallback1);
                this.secondRadioHead.setOnClickListener(mCallback2);
        }
        // The title bar binds on every pass, whatever bits were set.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: a pending 0x1 is dropped, since the title
                // bar is invalidated on the next line anyway.
                this.dirtyFlags = 0x4L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the title bar.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                WanViewModel viewModel = wanViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The first radio head selects mode 0.
                    viewModel.setIpv6Mode(0);
                }
                break;
            }
            case 2: {
                // viewModel
                WanViewModel viewModel = wanViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The second radio head selects mode 1; with a null view model, either click
                    // does nothing.
                    viewModel.setIpv6Mode(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
