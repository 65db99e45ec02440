/*
 * Binds a status screen that includes a title bar binding and has eight views with ids. The title
 * bar is the one observed field (local id 0). A change in it sets dirty bit 0x1, and invalidateAll
 * sets 0x4 and invalidates the title bar too. Pending checks, the lifecycle owner and
 * executeBindings are all passed on to the title bar after this binding handles its own flags.
 * setViewModel only stores the model on the inherited field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import advancesetting.MeshStatusViewModel;

import com.tellato.dalrivo.view.DataInitView;

public class RouterInfoBinding extends ManageListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots. The one include below puts include_title_bar inside the
        // root (slot 0) at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 to 9 after the included title bar.
        sViewsWithIds.put(com.tellato.claro.android.R.id.name, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.routerStaticInfo, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.icon, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.ipAddress, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.mac, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.onlineTime, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 9);
    }
    /**
     * Bit 0x1 marks a title bar change and 0x4 a full rebind. The start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public RouterInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RouterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 1 becomes the superclass's titleBar, which
        // onFieldChange watches as local id 0.
        super(bindingComponent, root, 1
            , (DataInitView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleBar is only available after the super call returns, so it is registered as a
        // contained binding here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. The title bar is invalidated and the rebind requested
                // outside the lock.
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
        // Reached only when this binding's own flags are zero, then the title bar decides.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MeshStatusViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its observers follow this binding's lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title bar, and any other local id returns false.
                return onChangeTitleBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1, and other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Own flags are cleared first, then the title bar runs any bindings it has pending.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout handles no variables through setVariable, so every id returns false.
        return false;
    }
}
