/*
 * Binds a login form: seven slots hold the root, an included toolbar binding, two EditTexts, a
 * LinearLayout, a checkbox and an InnerBlurLayout, which are passed on to the superclass. With a
 * local field count of 0 no field changes are handled, so the dirty flags change only through
 * invalidateAll and executeBindings, and each pass just runs the toolbar binding.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

public class LoginBinding5 extends LoginFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes include_toolbar, whose binding is slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.passwordParent, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.passwordVisibility, 5);
        sViewsWithIds.put(R.id.login, 6);
    }
    // views
    public final BaseToolbarBinding includeToolbar;
    public final android.widget.LinearLayout rootLayout;

    public LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observed field is set up, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // The toolbar binding is kept in this class rather than the superclass, and it is linked
        // as a contained child so its rebind requests go through this binding.
        this.includeToolbar = (BaseToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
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
        // Invalidating the toolbar as well makes a full refresh cover the included layout.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the toolbar binding still has work queued.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
