/*
 * Concrete binding for a swipeable device list item. mapBindings finds five tagged child views by
 * id (item root, icon, IP address, MAC and delete button); the constructor hands them to the
 * parent and keeps the root swipe layout itself. The binding declares no variables and observes no
 * fields, so executing bindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;

public class DeviceItemBinding5 extends AbstractButtonBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // With no included layouts, mapBindings resolves plain views only.
        includedLayouts =
            null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root view, so
        // five ids need six slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.itemRoot, 1);
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.ipAddress, 3);
        viewIdMap.put(R.id.mac, 4);
        viewIdMap.put(R.id.delete, 5);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final SwipeMenuLayout rootLayout;

    public DeviceItemBinding5(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public DeviceItemBinding5(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The count of zero observable fields agrees with onFieldChange always returning false.
        // The casts follow the parent's parameter order, so slot 5 (delete) is passed first.
        super(bindingComponent, root, 0
            , (InnerBlurButton) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (SwipeMenuLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then records this binding on the root so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first rebind and replaces the initial -1 with the single bit 0x1.
        invalidateAll();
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
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After executeBindings the value is 0 until
            // invalidateAll runs again.
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
