/*
 * Binds one page of the request log: a scroll view root that wraps a single text view, with no
 * variables. Mapping fills two slots, the tagged root at 0 and the content view at 1 from
 * sViewsWithIds. executeBindings only resets the dirty flag, so whoever creates the page sets the
 * text on content directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.android.dev_utils.R;

/** Binding for one page of the request log dialog: the request or response text. */
public class RequestPageBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
    }
    // views
    public final android.widget.ScrollView rootLayout;
    public final android.widget.TextView content;
    public long mDirtyFlags = -1L;

    public RequestPageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover indices 0 and 1; a new view with an id needs a new slot in sViewsWithIds
        // and a count raised past it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RequestPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
