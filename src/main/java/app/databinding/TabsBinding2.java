/*
 * Binds a tab screen of three slots (the root ConstraintLayout, a TabLayout and a ViewPager) and
 * passes the two widgets to TabPagerBinding. It binds no data and observes nothing, so its dirty
 * flags only mark a pending invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellato.claro.android.R;

public class TabsBinding2 extends TabPagerBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        // These are the slot indexes the second constructor reads: 1 is the tab strip and 2 the
        // pager, with slot 0 holding the root.
        viewIds.put(R.id.tabLayout, 1);
        viewIds.put(R.id.viewPager, 2);
    }

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stays set until executeBindings clears the word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
