/*
 * Binds a settings screen with an included title bar and hiddenSsid and muMimo rows, each with an
 * image, a title and a description. It also has setting2g and setting5g groups, each holding mode,
 * bandwidth and channel texts with a WifiRadioSpinner for each, plus save and application buttons
 * and a data-init view. It keeps no root field of its own: the root goes to the parent with the
 * other views. The title bar binding is its one observable field and marks bit 0x1, while
 * invalidateAll marks 0x4. executeBindings clears the flags and runs only the title bar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WifiSettingsBinding2 extends AbstractWifiSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-five slots: the root at 0, the title bar include at 1, and twenty-three ids at 2
        // through 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.hiddenSsidSwitch, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.hiddenSsidTitle, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.hiddenSsidDesc, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.muMimoSwitch, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.muMimoTitle, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.muMimoDesc, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2g, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gMode, 9);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gModeSpanner, 10);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gBandwidth, 11);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gBandwidthSpanner, 12);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gChannel, 13);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting2gChannelSpanner, 14);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5g, 15);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gMode, 16);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gModeSpanner, 17);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gBandwidth, 18);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gBandwidthSpanner, 19);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gChannel, 20);
        sViewsWithIds.put(com.tellato.claro.android.R.id.setting5gChannelSpanner, 21);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 22);
        sViewsWithIds.put(com.tellato.claro.android.R.id.application, 23);
        sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 24);
    }

    // pending rebind flags; bit 0 is set when the title bar changes
    public long mDirtyFlags = -1L;

    public WifiSettingsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public WifiSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: application (slot 23) and dataInitView
        // (slot 24) lead, and the root from slot 0 comes ninth. Inside each band group the parent
        // takes title, bandwidth, channel, then mode, so slot 8 is followed by 11, 12, 13, 14, 9
        // and 10, and slot 15 by 18 to 21, then 16 and 17.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[23]
            , (com.tellato.dalrivo.view.DataInitView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (com.tellato.dalrivo.view.WifiRadioSpinner) bindings[17]
            , (app.databinding.TitleBarBinding) bindings[1]
            );
        // rootLayout is the inherited field the parent constructor filled from slot 0; its tag is
        // cleared now that mapping is done.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, distinct from 0x1, which onModelChanged sets for
                // the title bar.
                mDirtyFlags = 0x4L;
        }
        this.titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a pending title bar alone keeps this binding
        // pending.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included title bar binding after the parent has stored it.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.databinding.TitleBarBinding Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets the title bar bit, and returning true reports the
                        // change so a rebind can follow. Other ids return false and leave the
                        // flags as they are.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.mesh.wan.MeshWanViewModel ViewModel) {
        // Stores the view model only: executeBindings does not read it and no flag is set.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Running the child's bindings here keeps the included title bar in step whenever this
        // binding executes.
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
