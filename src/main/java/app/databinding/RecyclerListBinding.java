/*
 * Binds a list layout with an included title bar, an add icon, a RecyclerView and a DataInitView,
 * mapped into five slots and handed to the superclass. A ReservationViewModel can be set, but
 * executeBindings never reads it, so each rebind just clears dirtyFlags and reruns the title bar
 * binding. A title bar change reported through onFieldChange sets bit 0x1 and keeps
 * hasPendingBindings true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dhcp.ReservationViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RecyclerListBinding extends DeviceListBinding5 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        // Five slots: the root at 0, the include's binding at 1 inside the root, and ids at 2 to
        // 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
                0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.add, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.dataInitView, 4);
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ReservationViewModel viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar_, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false.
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
        // Runs whichever bits were set, since the flags were cleared without being read.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        // Pending work inside the title bar counts even when this binding's own flags are zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Also invalidates the title bar, so a full rebind covers both layouts.
        includedBinding.invalidateAll();
        requestRebind();
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (DataInitView) bindings[4],
                (RecyclerView) bindings[3], (TitleBarBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Must come before invalidateAll so the first rebind covers the included title bar.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
