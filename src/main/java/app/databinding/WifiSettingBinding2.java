/*
 * Data-binding glue for a Wi-Fi settings screen with an included title bar plus a guest network
 * switch, low- and high-frequency name and password inputs, speed-limit inputs, a save button and
 * a data init view. The constructor has mapBindings fill a 26-slot array, with the nested title
 * bar binding in slot 1. Lifecycle owner, invalidation, pending checks and binding passes are
 * forwarded to that nested binding. The title bar is the single observed local field, and its
 * changes set bit 0x1. No view here gets a value from data: executeBindings only clears flags and
 * runs the title bar's bindings, and setSettings just stores the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.mesh.wifi.MeshWifiViewModel;

import com.tellato.claro.android.R;

public class WifiSettingBinding2 extends WifiSettingsBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 26 matches the bindings array size. Index 0 says the root holds the include tagged
        // include_title_bar, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 holds the included title bar.
        sViewsWithIds.put(R.id.guestNetworkSwitch, 2);
        sViewsWithIds.put(R.id.guestNetworkName, 3);
        sViewsWithIds.put(R.id.useSameSettingForWifi, 4);
        sViewsWithIds.put(R.id.lowFrequencyPlane, 5);
        sViewsWithIds.put(R.id.lowFrequencyTitle, 6);
        sViewsWithIds.put(R.id.lowFrequencyName, 7);
        sViewsWithIds.put(R.id.inputLowFrequencyName, 8);
        sViewsWithIds.put(R.id.lowFrequencyPassword, 9);
        sViewsWithIds.put(R.id.inputLowFrequencyPassword, 10);
        sViewsWithIds.put(R.id.highFrequencyPlane, 11);
        sViewsWithIds.put(R.id.highFrequencyTitle, 12);
        sViewsWithIds.put(R.id.highFrequencyName, 13);
        sViewsWithIds.put(R.id.inputHighFrequencyName, 14);
        sViewsWithIds.put(R.id.highFrequencyPassword, 15);
        sViewsWithIds.put(R.id.inputHighFrequencyPassword, 16);
        sViewsWithIds.put(R.id.speedLimitGroupContainer, 17);
        sViewsWithIds.put(R.id.speedLimitGroup, 18);
        sViewsWithIds.put(R.id.speedLimitSwitch, 19);
        sViewsWithIds.put(R.id.speedLimitName, 20);
        sViewsWithIds.put(R.id.speedLimitPlane, 21);
        sViewsWithIds.put(R.id.inputUploadLimitLayout, 22);
        sViewsWithIds.put(R.id.inputDownloadLimitLayout, 23);
        sViewsWithIds.put(R.id.save, 24);
        sViewsWithIds.put(R.id.dataInitView, 25);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WifiSettingBinding2(DataBindingComponent bindingComponent, View root) {
        // 26 slots: the root, the include and 24 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public WifiSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title bar. Arguments follow the ids sorted
        // by name, not slot order. For example, dataInitView in slot 25 comes first and titleBar
        // in slot 1 is next to last. Each cast must match the view in its slot, such as
        // InputNameLayout for slot 23.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[23]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[14]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[16]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[8]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[10]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (TitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title bar binding a child of this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding keeps its own owner, so the same owner is passed on.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh here, separate from bit 0x1 set by title bar
                // changes.
                mDirtyFlags = 0x4L;
        }
        // A full refresh must also reach the nested title bar views.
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
        // Pending work in the nested binding also counts, checked outside this binding's lock.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding; other ids are ignored.
                return onViewModelChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(TitleBarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true to ask for a rebind.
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
    public void setSettings(MeshWifiViewModel settings) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mSettings = settings;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the nested binding runs.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included title bar.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
