/*
 * Binds a registration form. mapBindings fills an eleven-slot array from the root: slot 1 becomes
 * the nested toolbar binding, and slots 2 to 10 hold the text inputs, password rows, visibility
 * check boxes and submit layout that go to the base class. Because the toolbar is a contained
 * child, invalidation, pending checks, the lifecycle owner and execution all pass through this
 * binding first and then to mboundView1. No variables or observed fields exist, so this binding's
 * own work is limited to its dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class RegisterBindingImpl extends BaseLoginFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViews;
    static {
        // Index 0 of the include table is the root, which holds one include_toolbar whose binding
        // goes in slot 1. The table size 11 must equal the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] { com.tellato.claro.android.R.layout.include_toolbar});
        // The two password rows each have a parent layout (slots 4 and 7), an input (5 and 8) and
        // a visibility check box (6 and 9).
        sViews = new android.util.SparseIntArray();
        sViews.put(com.tellato.claro.android.R.id.username, 2);
        sViews.put(com.tellato.claro.android.R.id.emial, 3);
        sViews.put(com.tellato.claro.android.R.id.passwordParent, 4);
        sViews.put(com.tellato.claro.android.R.id.password, 5);
        sViews.put(com.tellato.claro.android.R.id.passwordVisibility, 6);
        sViews.put(com.tellato.claro.android.R.id.passwordConfirmParent, 7);
        sViews.put(com.tellato.claro.android.R.id.confirmPassword, 8);
        sViews.put(com.tellato.claro.android.R.id.confirmPasswordVisibility, 9);
        sViews.put(com.tellato.claro.android.R.id.register, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding mboundView1;

    public RegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViews));
    }
    public RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: the confirm-password input (8)
        // and its check box (9) come first, and username (2) comes last. The four EditText slots
        // could be swapped without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's parent, so the toolbar's rebinds run from here.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child before requestRebind means one scheduled pass refreshes both
        // layouts.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar keeps this binding reported as pending, even after its
        // own flag is cleared.
        if (mboundView1.hasPendingBindings()) {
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
        // The owner goes to the base class and to the toolbar alike, so both run under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, and then the toolbar's bindings run in the same pass.
            mDirtyFlags = 0;
        }
        // Execute ChildDataBinding
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
