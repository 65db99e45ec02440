/*
 * Binds a settings form that includes a title bar binding and has seven views with ids, such as a
 * switch, two input layouts and a save button. The title bar is the one observed field (local id
 * 0). A change in it sets dirty bit 0x1, and invalidateAll sets bit 0x4 and also invalidates the
 * title bar. Pending checks, lifecycle owner and executeBindings pass from this binding to the
 * title bar. setViewModel only stores the model.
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

import app.mesh.speedlimit.MacLimitViewModel;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public class SpeedLimitBinding extends NameInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots. include_title_bar sits inside the root (slot 0) and fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 to 8.
        sViewsWithIds.put(com.tellato.claro.android.R.id.speedLimitSwitch, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.speedLimitName, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.speedLimitPlane, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputUploadLimitLayout, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.inputDownloadLimitLayout, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 8);
    }
    /**
     * Bit 0x1 is a title bar change and 0x4 a full rebind, and any nonzero value means pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SpeedLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SpeedLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameters, for example slot 8 (dataInitView) first
        // and slot 1 (the title bar) last. The 1 is the number of observed fields.
        super(bindingComponent, root, 1
            , (DataInitView) bindings[8]
            , (InputNameLayout) bindings[6]
            , (InputNameLayout) bindings[5]
            , (InnerBlurButton) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title bar field is assigned by the superclass, so it is registered as contained only
        // after super returns.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit under the lock, then invalidates the title bar and
                // requests a rebind outside it.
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
        // Checked only when this binding's own flags are clear, and the title bar's pending state
        // then decides the result.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MacLimitViewModel ViewModel) {
        // Assigns the model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title bar, and other ids return false.
                return onChangeTitleBar((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 is the only change that sets bit 0x1.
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
        // Runs after the flags are cleared, so a title bar change raised during its bind leaves a
        // new dirty bit.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
