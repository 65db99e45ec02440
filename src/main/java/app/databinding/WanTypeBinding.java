/*
 * Binds a choice screen made of a radio group with three radio buttons and a next button, under an
 * included toolbar binding. No fields are observed, as the count passed to super is 0. The
 * toolbar's pending state is therefore checked in hasPendingBindings rather than reported through
 * onFieldChange. invalidateAll sets dirty bit 0x1 and also invalidates the toolbar.
 * executeBindings clears the flag and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class WanTypeBinding extends RadioChoiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 7 binding slots. include_toolbar sits in the root (slot 0) and fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 to 6: the group, the three buttons and the next button.
        sViewsWithIds.put(R.id.selectGroup, 2);
        sViewsWithIds.put(R.id.dynamicIP, 3);
        sViewsWithIds.put(R.id.staticIP, 4);
        sViewsWithIds.put(R.id.pppoe, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets this to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final BaseToolbarBinding toolbarBinding;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public WanTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WanTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters: slot 3 (dynamicIP) first, then slot 6
        // (next), slot 5 (pppoe), slot 2 (group) and slot 4 (staticIP).
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (InnerBlurLayout) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[4]
            );
        this.toolbarBinding = (app.databinding.BaseToolbarBinding) bindings[1];
        // The toolbar is assigned here rather than by the superclass, and is then registered as a
        // contained binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock, and the toolbar invalidation and rebind request
                // follow outside it.
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, changes in the toolbar are not reported here, and the method
        // always returns false.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Own flag is cleared first, then the toolbar runs its pending bindings.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so setVariable returns false for any id.
        return false;
    }
}
