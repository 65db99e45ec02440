/*
 * Binds a screen of an included title bar, an ImageView at the add id, a RecyclerView and a
 * DataInitView, and keeps the title bar binding in step with this one. The two-argument
 * constructor fills a five-slot array with mapBindings and passes it on: slot 0 is the root, slot
 * 1 the title bar, and slots 2 to 4 come from viewIdMap. mDirtyFlags is guarded by
 * synchronized(this); invalidateAll and onChangeTitleBar set bits, and executeBindings clears them
 * before forwarding to the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class AddListBinding extends DeviceListBinding4 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The title bar layout sits inside the slot 0 view, and its binding goes to slot 1.
        includedLayouts.setIncludes(0
            , new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.add, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.dataInitView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public AddListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.tellato.dalrivo.view.DataInitView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of titleBar, so the superclass must already have stored
        // it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, invalidates the title bar too, then schedules a rebind; the constructor
     * calls it last, once every field is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.portforward.PortForwardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only stores the view model; no bit is set and no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setViewModel(@Nullable app.portforward.PortForwardingViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId equal to BR._all sets bit 0x1; returning true lets the base class schedule a
     * rebind, while false leaves the change unhandled.
     */
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the title bar runs, so a change during that run marks this
        // binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
