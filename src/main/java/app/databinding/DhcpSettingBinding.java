/*
 * Concrete binding for the DHCP settings layout, which includes a title bar layout whose binding
 * becomes a child of this one. The short constructor collects 15 slots and builds the nested title
 * bar binding in slot 1. The long constructor then passes the views on to SpinnerFormBinding.
 * Every call that affects pending work (invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings) is forwarded to the title bar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dhcpsetting.DhcpSettingViewModel;

import com.tellato.claro.android.R;

/**
 * Binds the DHCP settings form that has an included title bar.
 */
public class DhcpSettingBinding extends SpinnerFormBinding {

    /**
     * The include table tells mapBindings which child layouts to bind and into which slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots. The root's include_title_bar binding goes into slot 1, and the form views fill
        // 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 names the view that holds the include, which is the root; the arrays give the
        // include's tag, its slot and the layout inflated there.
        sIncludes.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dhcpSwitch, 2);
        sViewsWithIds.put(R.id.startIpAddress, 3);
        sViewsWithIds.put(R.id.startIpAddressInputLayout, 4);
        sViewsWithIds.put(R.id.endIpAddress, 5);
        sViewsWithIds.put(R.id.endIpAddressInputLayout, 6);
        sViewsWithIds.put(R.id.subnetMask, 7);
        sViewsWithIds.put(R.id.subnetMaskInputLayout, 8);
        sViewsWithIds.put(R.id.leaseTime, 9);
        sViewsWithIds.put(R.id.leaseTimeSpinner, 10);
        sViewsWithIds.put(R.id.gateway, 11);
        sViewsWithIds.put(R.id.inputGateway, 12);
        sViewsWithIds.put(R.id.save, 13);
        sViewsWithIds.put(R.id.dataInitView, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DhcpSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DhcpSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which interleaves slots, for
        // example end address at 5 before start address at 3. The 1 reserves local field 0 for the
        // title bar.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.tellato.dalrivo.view.CustomSpinner) bindings[10]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[8]
            , (TitleBarBinding) bindings[1]
            );
        // The root is not one of the superclass's views, so it is kept in this class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as the observed child behind local field 0.
        setContainedBinding(this.titleBar);
        // Stores this binding on root, so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without this, the title bar's own LiveData bindings would have no owner and would not
        // update.
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this screen.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all. 0x1 is set when the title bar changes.
                mDirtyFlags = 0x4L;
        }
        // The title bar's own flags are reset through its own invalidateAll.
        titleBar.invalidateAll();
        // requestRebind runs executeBindings later, which reaches the title bar through
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, so the child is asked only when this one is
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this lock, so the two bindings' locks never nest.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed.
                return onViewModelChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding the change matters, which leads to a rebind; any other
     * field id returns false and leaves the flags as they are.
     */
    public final boolean onViewModelChanged(TitleBarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning "all changed", marks this binding dirty.
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setItem(DhcpSettingViewModel item) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mItem.
        this.mItem = item;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during that run marks
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        // Only the title bar has bindings to run.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; setItem is the way this class takes its view model.
        return false;
    }
}
