/*
 * Binds the VPN settings screen: a VPN switch image, domain, username and password fields with
 * their input layouts, a connection status text, a save button, a data-init view and an included
 * title bar, found in a 12-slot array and passed to WifiConfigBinding. The title bar is the one
 * observed field: its changes set bit 0x1 through onChangeTitleBar, invalidateAll sets 0x4, and
 * executeBindings clears the flags and runs the title bar's bindings. No variables or listeners
 * are bound here.
 */
package app.databinding;

public class VpnSettingsBinding extends WifiConfigBinding {

    /**
     * The root (index 0) includes include_title_bar; its binding goes into slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.vpnSwitch, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.domain, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.domainInputLayout, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.username, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.usernameInputLayout, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.password, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.passwordInputLayout, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.connectStatus, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.save, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 11);
    }

    public VpnSettingsBinding(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // Slot 0 is the root, 1 the title bar, and 2 to 11 the views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public VpnSettingsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Local field count 1 gives the title bar the field id 0 that onFieldChange handles.
        // Arguments follow the superclass parameter order, not slot order: slot 9 (connectStatus)
        // comes first and slot 2 (vpnSwitch) last.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[9]
                , (com.tellato.dalrivo.view.DataInitView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (com.tellato.dalrivo.view.InputNameLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[8]
                , (com.tellato.dalrivo.view.InnerBlurButton) bindings[10]
                , (TitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.tellato.dalrivo.view.InputNameLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Title bar rebind requests now go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id other than 0 reports no change.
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
                    // Bit 0x1 makes hasPendingBindings true so the next pass runs; returning true
                    // below lets the library schedule it.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since every pass only binds the title bar.
            this.dirtyFlags = 0;
        }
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
                // Overwrites any pending 0x1; the title bar is invalidated on the next line, so
                // nothing is lost.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
