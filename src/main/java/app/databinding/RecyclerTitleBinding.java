/*
 * Concrete binding for a list screen with an included title bar, a RecyclerView and a data init
 * view. The title bar binding is observed in field slot 0 and registered as a child, and lifecycle
 * owner, invalidation, pending checks and execution are forwarded to it. A change reported by the
 * title bar sets dirty bit 0x1, while a full invalidation sets 0x4.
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

public class RecyclerTitleBinding extends DataInitRecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // Sized 4, matching the slot count. Index 0 says the root includes include_title_bar, and
        // that binding goes to slot 1.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        viewIdMap = new SparseIntArray();
        // recyclerView and dataInitView take slots 2 and 3, after the include.
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.dataInitView, 3);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root and slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // localFieldCount 1 reserves observed field 0, which onFieldChange routes to the title
        // bar. The parent's order is dataInitView, recyclerView, titleBar, so the slots are read
        // as 3, 2, 1.
        super(bindingComponent, root, 1
            , (DataInitView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This runs after super so that titleBar is already assigned; the child is linked to this
        // binding as its container.
        setContainedBinding(titleBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(TitleBarBinding TbTitleBar, int fieldId) {
        // Only fieldId 0 is handled, so a change to a single property returns false and does not
        // set a dirty bit.
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a title bar change, separate from 0x4 set by
                        // invalidateAll; hasPendingBindings reports either one. For example, after
                        // both have happened the value is 0x5.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own bits are cleared first, then the title bar's pending bindings run in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        // Pending child work counts as pending here too.
        if(titleBar.hasPendingBindings())  {
                    return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The child is invalidated before the rebind request so that one pass covers both.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
