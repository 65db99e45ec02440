/*
 * Binds a change-password layout to its views. The constructor has mapBindings walk the view tree
 * into a 10-slot array, passes slots 1 to 9 to the base class, and keeps slot 0 as the root. The
 * included title bar in slot 1 becomes navBar and is made a contained binding, so invalidation,
 * pending checks, the lifecycle owner and binding runs all forward to it. State is one dirty-flag
 * word guarded by this object's lock: invalidateAll and onChangeNavBar set bits,
 * hasPendingBindings reads them and executeBindings clears them.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class ChangePasswordBinding extends PasswordInputBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots hold the root at 0, the title bar include at 1 and the eight id-tagged views
        // at 2 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        // Maps each view id to the slot mapBindings fills with that view; for example, save lands
        // in slot 9, which the constructor passes as the last view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.oldPwd, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.oldPwdInputLayout, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.forgetPassword, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.newPwd, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.newPwdInputLayout, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.confirmPwd, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.confirmPwdInputLayout, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sets up one observed local field, id 0, which onFieldChange routes to
        // onChangeNavBar. Slots go in the base constructor's parameter order, not slot order:
        // confirmPwd (slot 7) is first and the title bar (slot 1) is last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[3]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[9]
            , (app.databinding.TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.navBar);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs after super() returns;
        // this call overwrites it with 0x4 and schedules the first bind, relying on navBar already
        // being set by super().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything dirty, while 0x1 is the bit onChangeNavBar sets for
                // title-bar changes.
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
        // This binding's own flags may be clear while the included title bar still has work, so
        // both are checked.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ui.changepwd.ChangePasswordViewModel viewModel) {
        // Only stored: executeBindings never reads mViewModel, so no dirty bit or rebind is needed
        // here.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes data with the same lifecycle owner as this
        // screen.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeNavBar(app.databinding.TitleBarBinding NavBar, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // untouched.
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
                return onChangeNavBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the title bar is flushed, so a change
            // arriving afterwards sets a bit again for the next run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted through the generic setter; the view model can only be set
        // through setViewModel.
        return false;
    }
}
