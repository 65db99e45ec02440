/*
 * Binds a welcome screen with a logo, texts, two permission rows, an agree icon, a policy text and
 * two buttons to DualButtonBinding. It has no variables, includes or observed fields. mapBindings
 * fills fourteen slots: 0 is the root ConstraintLayout and 1 to 13 come from viewsWithIds. The
 * second constructor hands the thirteen views to the superclass and tags the root. invalidateAll
 * sets the single flag and asks for a pass; executeBindings only clears mDirtyFlags under a lock
 * on this instance, so a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PermissionWelcomeBinding extends DualButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13. Slot 0 is left for the root.
        viewsWithIds.put(com.tellato.claro.android.R.id.logo, 1);
        viewsWithIds.put(com.tellato.claro.android.R.id.appWelcome, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.appProfile, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.notificationPermissionIcon, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.notificationPermissionName, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.notificationPermissionPurpose, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiPermissionIcon, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiPermissionName, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiPermissionPurpose, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.agree, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.privacyPolicyAndTermsOfService, 11);
        viewsWithIds.put(com.tellato.claro.android.R.id.cancel, 12);
        viewsWithIds.put(com.tellato.claro.android.R.id.ok, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public PermissionWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the root slot plus thirteen id slots. includes is null because the layout pulls in
        // no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    public PermissionWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The views are passed in DualButtonBinding's parameter order, so slot
        // 10 comes first and slot 1 fifth, and the two InnerBlurButtons are slots 12 and 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root so that setRootTag can attach this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mDirtyFlags is the only source of pending work, since this binding has no
            // child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because the constructor asked for zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
