/*
 * Binds a list page of four slots: the root, a title TextView, a pull-up ImageView and a
 * RecyclerView. It observes no fields and binds no data, so its dirty-flag word only tracks
 * whether an invalidation is still waiting for executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;

public class RecyclerPageBinding3 extends BaseRecyclerListBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        // With no included layouts, these three entries plus the root at index 0 make up the
        // four-slot array.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.pullUp, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public RecyclerPageBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public RecyclerPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order (image, list, title), not in slot order,
        // so the indexes differ from the argument positions.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );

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
                // An invalidation sets 0x4, and executeBindings sets the word back to zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
