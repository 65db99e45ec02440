/*
 * Concrete binding for a layout made of an included toolbar and a next-button blur layout. The
 * toolbar's own binding is kept as a child, and lifecycle owner, invalidation, pending checks and
 * execution are all forwarded to it, so the pair behaves as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class NextButtonBinding extends AbstractInnerBlurBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // Sized 3, the total slot count. Index 0 records that the root includes include_toolbar,
        // and that layout's binding is placed in slot 1.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        viewIdMap = new SparseIntArray();
        // next takes slot 2 because slot 1 is occupied by the include.
        viewIdMap.put(R.id.next, 2);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final ToolbarBinding toolbar;

    public final LinearLayout rootLayout;

    public NextButtonBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root, the toolbar include and next.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public NextButtonBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (InnerBlurLayout) bindings[2]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one as its containing binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included toolbar would observe LiveData without the same owner as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then the child's pending bindings are executed in the same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        // Reports pending work if either this binding or the toolbar has any.
        if(toolbar.hasPendingBindings())  {
                    return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidating the child before requesting the rebind lets that one pass execute both
        // bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
