/*
 * Binds a login-style form with a name field, a password field and a login button. mapBindings
 * fills a 9-slot array with the root at 0, the included title bar at 1 and seven id-tagged views
 * at 2 to 8. The title bar is a contained binding, and invalidation, pending checks, the lifecycle
 * owner and binding runs all forward to it. One dirty-flag word guarded by the lock tracks work:
 * invalidateAll sets it, onChangeTitleBar adds a bit for title-bar changes as local field 0, and
 * executeBindings clears it and flushes the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Login-style screen; its title bar is the base class's navBar.
 */
public class LoginBinding2 extends NamePasswordBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root, title bar include and seven views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0 and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // title maps to slot 2, which the constructor passes as the seventh argument, just before
        // the title bar.
        sViewsWithIds.put(com.tellato.claro.android.R.id.title, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.desc, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputNameLayout, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.name, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputPasswordLayout, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.password, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.login, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the title bar; slots are passed in the base
        // constructor's parameter order, starting with desc in slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[4]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[6]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (app.databinding.TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.navBar);
        setRootTag(root);
        // The all-ones value from the field initializer is replaced here with 0x4 and the first
        // bind is scheduled; navBar is already set by super().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all here; 0x1 is the navBar-changed bit.
                mDirtyFlags = 0x4L;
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
        // The included title bar may still need a bind even when this binding's own flags are
        // zero.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.router4.AddRouterViewModel viewModel) {
        // Stored only; executeBindings never reads mViewModel, so no dirty bit or rebind is
        // requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar observing under the same lifecycle owner.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets 0x1 and reports the change as handled; other ids return false.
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
                // Local field 0 is the only observed field, so every other id returns false.
                return onChangeTitleBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the title bar is flushed; a change after this point
            // sets a bit for the next run.
            mDirtyFlags = 0;
        }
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
