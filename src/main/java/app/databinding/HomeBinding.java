/*
 * Concrete binding for the main drawer screen. It maps twelve child views by id, with the
 * DrawerLayout as the root in slot 0, and passes them into MainMenuBinding2's fields. The view
 * model is stored but never bound to a view, and binding execution only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MainViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.MyRadioButton;

public class HomeBinding extends MainMenuBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
            null;
        // Slots 1 to 12 follow this order, and slot 0 is the root drawer.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragmentContainer, 1);
        viewIdMap.put(R.id.menu, 2);
        viewIdMap.put(R.id.add, 3);
        viewIdMap.put(R.id.bottomMenuLayout, 4);
        viewIdMap.put(R.id.home, 5);
        viewIdMap.put(R.id.manage, 6);
        viewIdMap.put(R.id.tools, 7);
        viewIdMap.put(R.id.message, 8);
        viewIdMap.put(R.id.close, 9);
        viewIdMap.put(R.id.userHead, 10);
        viewIdMap.put(R.id.userName, 11);
        viewIdMap.put(R.id.recyclerView, 12);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 3 (add)
        // becomes addButton as the first argument, while slot 0, the root, becomes drawer as the
        // fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RadioGroup) bindings[4]
            , (ImageView) bindings[9]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (MyRadioButton) bindings[5]
            , (MyRadioButton) bindings[6]
            , (ImageView) bindings[2]
            , (MyRadioButton) bindings[8]
            , (RecyclerView) bindings[12]
            , (MyRadioButton) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            );
        // The drawer is the root view; its tag is cleared before setRootTag records this binding
        // on it.
        this.drawer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, so the
        // screen does not react to this call.
        this.viewModel = ViewModel;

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
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses bit 0x2, while the item bindings use 0x1. hasPendingBindings
                // only checks for a nonzero value, so either bit marks work as pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so a view model passed through setVariable is not stored; only
        // setViewModel assigns the field.
        return false;
    }
}
