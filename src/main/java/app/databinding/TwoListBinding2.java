/*
 * Binds a screen with an included title bar, two RecyclerView lists split by a spacer view, and a
 * DataInitView. mapBindings fills a six-slot array: slot 0 is the root, slot 1 the title bar, and
 * slots 2 to 5 come from viewIdMap. The three-argument constructor hands slots 1 to 5 to
 * TwoListBinding. The binding sets no variables of its own; invalidateAll sets bit 0x2, title bar
 * changes set bit 0x1, and executeBindings clears the flags and runs the title bar's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class TwoListBinding2 extends TwoListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts.setIncludes(0
            , new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.spaceLine, 3);
        viewIdMap.put(R.id.recyclerView2, 4);
        viewIdMap.put(R.id.dataInitView, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TwoListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public TwoListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 4 are both RecyclerView, so their argument order decides which list is
        // which.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * The lock covers only the read of this binding's flags; the title bar is asked outside it.
     */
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

    /**
     * Returns true for any id, though no variable is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
     * Only BR._all sets bit 0x1; returning true lets the base class request a rebind.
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

    /**
     * Example: the constructor leaves 0x2, a title bar change makes it 0x3, and this pass clears
     * both without reading them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
