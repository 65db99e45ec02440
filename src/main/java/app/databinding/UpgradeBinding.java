/*
 * Binds a LinearLayout root containing an included toolbar, two version TextViews and an
 * InnerBlurLayout, filling the fields of InnerBlurBinding from five binding slots. The included
 * BaseToolbarBinding is kept as a child. Rebinding, pending checks, invalidation and lifecycle
 * owner changes are each passed on to it after this binding handles its own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class UpgradeBinding extends InnerBlurBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public final BaseToolbarBinding toolbar;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public UpgradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 4 hold currentVersion, latestVersion and upgrade, passed in the
        // alphabetical order of their ids.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (TextView) bindings[2], (InnerBlurLayout) bindings[4]);
        this.toolbar = (BaseToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's own pending bindings after clearing this binding's flag.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The include_toolbar layout sits inside slot 0 at slot 1, matching the cast of
        // bindings[1] to BaseToolbarBinding in the constructor.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latestVersion, 2);
        sViewsWithIds.put(R.id.currentVersion, 3);
        sViewsWithIds.put(R.id.upgrade, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
