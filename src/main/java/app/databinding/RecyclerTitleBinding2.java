/*
 * Binds a titled list layout: four slots hold the root, an included title bar, a RecyclerView and
 * a DataInitView, and the constructor passes them to the superclass. With no variables bound, each
 * rebind clears dirtyFlags and reruns only the title bar binding. A title bar change reported for
 * field id 0 sets bit 0x1, so the binding reports pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RecyclerTitleBinding2 extends DataInitListBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        // Slot 1 receives the included title bar's binding, nested in root slot 0, so the id map
        // starts at 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(
                0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.dataInitView, 3);
    }

    /**
     * Replaced by 0x2 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RecyclerTitleBinding2(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        // Local field 0 is the title bar, the single field counted by the 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar(
                        (TitleBarBinding) object
                        , fieldId
                );
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, whether 0x1 from a title bar change or 0x2 from invalidateAll.
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2; executeBindings treats both alike because it
            // reads neither.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    public RecyclerTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DataInitView) bindings[3], (RecyclerView) bindings[2],
                (TitleBarBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registered before invalidateAll so the requested rebind also drives the title bar.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
