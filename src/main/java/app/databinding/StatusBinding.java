/*
 * Concrete binding for a status screen with an included toolbar, text views for status, snCode,
 * rename, more, connection count and MAC address, a connectionDevice row and a data init view. The
 * toolbar's binding is observed as field 0 and registered as a child, and lifecycle, invalidation,
 * pending checks and execution are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class StatusBinding extends AbstractFilterBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // Sized 10, matching the total slot count. Index 0 says the root includes include_toolbar,
        // and its binding is placed in slot 1.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        viewIdMap = new SparseIntArray();
        // The eight plain views take slots 2 to 9, after the include.
        viewIdMap.put(R.id.status, 2);
        viewIdMap.put(R.id.snCode, 3);
        viewIdMap.put(R.id.rename, 4);
        viewIdMap.put(R.id.more, 5);
        viewIdMap.put(R.id.connectionDevice, 6);
        viewIdMap.put(R.id.connectionCount, 7);
        viewIdMap.put(R.id.macAddress, 8);
        viewIdMap.put(R.id.dataInitView, 9);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        // 10 covers the root, the include and the eight views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the toolbar. The casts read slots 7, 6,
        // 9, 8, 5, 4, 3, 2 and then 1, so the order is set by the parent's parameters, not by the
        // slots.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (DataInitView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // includeToolbar is declared in the parent class, and by this point super has assigned it;
        // registering it links the toolbar's rebind requests to this binding.
        setContainedBinding(includeToolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on this binding's lifecycle owner.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field; any other id returns false.
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(ToolbarBinding TbToolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a toolbar change, separate from the 0x2 written by
                        // invalidateAll. For example, a toolbar change followed by nothing else
                        // leaves 0x1, which hasPendingBindings treats as pending.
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
        // Own bits are reset before the toolbar's pending bindings run.
        ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        // Work pending in the toolbar makes this binding report pending as well.
        if(includeToolbar.hasPendingBindings())  {
                    return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated before requesting the rebind, so a single pass executes both
        // bindings.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
