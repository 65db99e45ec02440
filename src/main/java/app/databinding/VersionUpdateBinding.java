/*
 * Binds the firmware version screen: current and new version labels, a new version section,
 * release notes, check and update buttons, a data init view, and a title bar include, in an
 * eleven-slot array. Index 0 is the root, index 1 is the title bar binding, and indexes 2 to 10
 * are the views from the id map. A firmware upgrade view model can be stored as the version model.
 * The title bar is observed as local field 0; its changes set dirty bit 0x1, while invalidateAll
 * sets 0x4. Each binding hook also forwards to the title bar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

import firmware.upgrade.FirmwareUpgradeViewModel;

public class VersionUpdateBinding extends VersionUpdateBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 11 must equal the count passed to mapBindings; index 10 (dataInitView) is the
        // highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Ids begin at 2 because slot 1 is reserved for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currVersion, 2);
        sViewsWithIds.put(R.id.currVersionName, 3);
        sViewsWithIds.put(R.id.newVersionLayout, 4);
        sViewsWithIds.put(R.id.newVersion, 5);
        sViewsWithIds.put(R.id.newVersionName, 6);
        sViewsWithIds.put(R.id.releaseNotes, 7);
        sViewsWithIds.put(R.id.checkUpdate, 8);
        sViewsWithIds.put(R.id.update, 9);
        sViewsWithIds.put(R.id.dataInitView, 10);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set; invalidateAll at the end of the constructor narrows them to 0x4.
     */
    public long mDirtyFlags = -1L;

    public VersionUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VersionUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: bindings[8] (checkUpdate) first and
        // bindings[9] (update) last, so a changed index must be changed in both tables.
        super(bindingComponent, root, 1
            , (InnerBlurButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (DataInitView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (TitleBarBinding) bindings[1]
            , (InnerBlurButton) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Reads the title bar field the base constructor filled from bindings[1].
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner after the parent has it.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; the parent reports pending work if either binding is dirty.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setVersionModel(FirmwareUpgradeViewModel VersionModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVersionModel = VersionModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the title bar's pending bindings.
        executeBindingsOn(titleBarBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, a title bar change makes the flags 0x1; a later invalidateAll
                // replaces that with 0x4 rather than giving 0x5.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; other ids return false.
                return onChangeTitleBarBinding(((TitleBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to ask for a rebind.
     */
    public final boolean onChangeTitleBarBinding(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                // Other field ids leave the flags unchanged and trigger no rebind.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
