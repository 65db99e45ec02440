/*
 * Binds the request log dialog layout, which has no variables. The constructor maps the view tree
 * into four slots, keeps the root, summary, tab strip and page container, and schedules one
 * rebind. The dirty-flag methods follow the ViewDataBinding contract, but executeBindings only
 * clears the flag, so binding never changes view content and callers fill the views themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.android.dev_utils.R;

/** Binding for the request log dialog: a summary line, request/response tabs and the page container. */
public class RequestLogBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root, which is located through its tag, and the
     * constructor clears that tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView summary;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.FrameLayout container;
    public long mDirtyFlags = -1L;

    public RequestLogBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 has to stay one above the highest slot index, or mapBindings leaves no
        // room for the container at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RequestLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summary = (android.widget.TextView) bindings[1];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[2];
        this.container = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks bindings as pending; 0x1 is the only bit this class ever
            // sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
