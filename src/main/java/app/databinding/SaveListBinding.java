/*
 * Binds a save-list layout rooted in a LinearLayout: a title, an add icon, a RecyclerView and a
 * save button are found by id and passed to the superclass. No fields are observed and no
 * variables are bound, so dirtyFlags only records a requested rebind until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class SaveListBinding extends BaseSaveListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Ids fill slots 1 to 4 and slot 0 is the root, giving the 5 slots requested from
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.add, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.save, 4);
    }

    public long dirtyFlags = -1L;

    public SaveListBinding(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only nonzero value set after construction; hasPendingBindings stays true until
            // the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public SaveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3],
                (InnerBlurLayout) bindings[4], (TextView) bindings[1]);
        // The root is cast to LinearLayout, so the layout's root must be one or this cast throws
        // ClassCastException.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
