/*
 * Binds a tab screen with a tab layout, a spinner and a view pager. mapBindings fills a 4-slot
 * array; slots 1 to 3 go to the base class and slot 0 is kept as the root. With no include and no
 * observed field, the dirty flags only record that a rebind was requested, and executeBindings
 * just clears them.
 */
package app.databinding;

import android.view.View;

import app.message.MessageViewModel;

public class ChartTabBinding extends TabPagerBinding2 {

    /**
     * Null because this layout has no included layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tabLayout maps to slot 1, which the constructor passes as the first view argument.
        sViewsWithIds.put(com.tellato.claro.android.R.id.tabLayout, 1);
        sViewsWithIds.put(com.tellato.claro.android.R.id.timeLengthSpinner, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.viewPager, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChartTabBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChartTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.tellato.dalrivo.view.LeftTextSpinner) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags from the field initializer with 0x2 and schedules
        // a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MessageViewModel viewModel) {
        // Stored only; executeBindings never reads it, so no rebind follows.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so a run only resets the flags that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
