/*
 * Binds an email registration form. mapBindings fills a 12-slot array with the root at 0, the
 * included title bar at 1 and ten id-tagged views at 2 to 11. The constructor passes slots 1 to 11
 * to the base class in its parameter order. The title bar becomes navBar and a contained binding,
 * so invalidation, pending checks, the lifecycle owner and binding runs all forward to it. One
 * dirty-flag word guarded by the lock tracks pending work: invalidateAll sets 0x4, a title-bar
 * change sets 0x1, and executeBindings clears it and flushes the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.login.forget.ForgetPasswordViewModel;

public class EmailRegisterBinding extends LoginBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover the root, one include and ten views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The title bar include hangs under the root in slot 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        // Each id maps to the array slot that receives its view; for example, verificationCode
        // maps to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.desc, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputEmailLayout, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputVerificationLayout, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.verificationCode, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.getVerificationCode, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.password1, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputPassword1Layout, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.password2, 9);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputPassword2Layout, 10);
        sViewsWithIds.put(com.tellato.claro.android.R.id.confirm, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmailRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public EmailRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the title bar. Arguments follow the base class's
        // parameter order: confirm (slot 11) comes first and verificationCode (slot 5) comes last.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.LoginInputNameLayout) bindings[3]
            , (com.tellato.dalrivo.view.LoginInputPasswordLayout) bindings[8]
            , (com.tellato.dalrivo.view.LoginInputPasswordLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (app.databinding.TitleBarBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.navBar);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer after super() with 0x4 and
        // schedules the first bind; navBar is already assigned by super() at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, kept apart from 0x1, which marks a title-bar
                // change.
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
        // Pending work in the included title bar counts even when this binding's own flags are
        // zero.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        // Only stored: no binding expression here reads the view model, so nothing is marked
        // dirty.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this screen.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeNavBar(app.databinding.TitleBarBinding NavBar, int fieldId) {
        // Only field id 0 is treated as a change; other ids return false and set no bit.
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
        // Local field 0 is the only observed field, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before flushing, so a title-bar change that arrives mid-run
            // is kept for the next run.
            mDirtyFlags = 0;
        }
        // The title bar is flushed on every run, whichever bits were set.
        executeBindingsOn(navBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; setViewModel is the only way to set the view model.
        return false;
    }
}
