/*
 * Binds a 46-slot internet and Wi-Fi settings form and turns taps on four head views into WAN mode
 * changes on a MeshWanViewModel. The constructor maps the views, passes them to ManageFormBinding,
 * registers the title bar binding, creates four ClickHandler listeners with ids 1 to 4 and queues
 * a first pass. That pass is flagged 0x4 in mDirtyFlags and attaches the listeners; a later tap
 * reaches onClick, which reads the current view model and calls setWanMode. onChangeTitleBar sets
 * flag 0x1 and setViewModel sets 0x2. All flag access is synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;

import app.mesh.wan.MeshWanViewModel;

public class InternetSettingBinding extends ManageFormBinding implements ClickHandler.Listener {

    /**
     * Slot 0, the root, includes include_title_bar, whose binding goes into slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 6 through 45. Slots 1 to 4 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 means title bar, 0x2 view model, and 0x4 full invalidation. The initial -1 holds every
     * bit until the constructor's invalidateAll sets just 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Each listener is a ClickHandler with this binding as its listener. The id it is built with
     * selects the onClick case.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;

    public InternetSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 46 slots: the root, four RadioHeadView views at 1 to 4, the title bar binding at 5, and
        // 40 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public InternetSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is kept for the title bar binding.
        super(bindingComponent, root, 1
            , (InnerBlurButton) bindings[43]
            , (RadioHeadView) bindings[4]
            , (DataInitView) bindings[45]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (RadioHeadView) bindings[1]
            , (FrameLayout) bindings[44]
            , (TextView) bindings[12]
            , (TextView) bindings[36]
            , (TextView) bindings[38]
            , (ConstraintLayout) bindings[34]
            , (TextView) bindings[35]
            , (InputNameLayout) bindings[15]
            , (InputNameLayout) bindings[17]
            , (InputNameLayout) bindings[13]
            , (InputNameLayout) bindings[37]
            , (InputPasswordLayout) bindings[39]
            , (InputNameLayout) bindings[9]
            , (InputNameLayout) bindings[31]
            , (InputPasswordLayout) bindings[33]
            , (InputNameLayout) bindings[20]
            , (InputNameLayout) bindings[22]
            , (InputNameLayout) bindings[11]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (ConstraintLayout) bindings[28]
            , (TextView) bindings[29]
            , (ImageView) bindings[25]
            , (ImageView) bindings[41]
            , (RadioHeadView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[18]
            , (InnerBlurButton) bindings[42]
            , (RadioHeadView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (TitleBarBinding) bindings[5]
            , (ImageView) bindings[27]
            , (FrameLayout) bindings[40]
            );
        // The four head views and the root are cleared of their binding tags, so the tags used
        // during mapping do not stay on the views.
        this.headView.setTag(null);
        this.secondHeadView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdHeadView.setTag(null);
        this.fourthHeadView.setTag(null);
        // Routes title bar changes to onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.fourthClickListener = new ClickHandler(this, 4);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which is the bit executeBindings checks
                // before it attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        // Includes the title bar in a full invalidation.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(MeshWanViewModel ViewModel) {
        // The reference is stored before the flag and the rebind request, so both the triggered
        // pass and any later tap see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 9, then asks for a rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets the title bar bit.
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
        // Copies and clears the flags in one locked step, so changes made during the pass stay for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the full-invalidation bit is set, as on the first pass
        // after construction. A pass caused only by setViewModel (0x2) or the title bar (0x1)
        // leaves them in place. That is enough, because onClick reads mViewModel at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            // The pairing is not in order: headView gets id 4, secondHeadView id 1, thirdHeadView
            // id 3 and fourthHeadView id 2. For example, tapping headView reaches case 4 and calls
            // setWanMode(2).
            this.headView.setOnClickListener(this.fourthClickListener);
            this.secondHeadView.setOnClickListener(this.firstClickListener);
            this.thirdHeadView.setOnClickListener(this.thirdClickListener);
            this.fourthHeadView.setOnClickListener(this.secondClickListener);
        }
        // Runs the title bar's pending bindings after this layout's own.
        executeBindingsOn(titleBar);
    }
    // sourceId is the id given to each ClickHandler in the constructor
    @Override
    public final void onClick(int sourceId, View view) {
        // Holds the result of the null check. Every case sets it before reading it.
        boolean viewModelJavaLangObjectNull = false;

        // A sourceId outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the check and the call use the same
                // reference. With no view model set, the tap is ignored.
                MeshWanViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1, attached to secondHeadView, selects WAN mode 0.
                    viewModel.setWanMode(0);
                }
                break;
            }
            case 2: {
                MeshWanViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2, attached to fourthHeadView, selects mode 3.
                    viewModel.setWanMode(3);
                }
                break;
            }
            case 3: {
                MeshWanViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3, attached to thirdHeadView, selects mode 1.
                    viewModel.setWanMode(1);
                }
                break;
            }
            case 4: {
                MeshWanViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 4, attached to headView, selects mode 2.
                    viewModel.setWanMode(2);
                }
                break;
            }
        }
    }

    static {
        // Sized to the 46 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        // For example, save maps to slot 42, which the constructor casts to InnerBlurButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.internetSettingTitle, 6);
        sViewsWithIds.put(R.id.staticIpSettingPlane, 7);
        sViewsWithIds.put(R.id.ipAddress, 8);
        sViewsWithIds.put(R.id.inputIpAddress, 9);
        sViewsWithIds.put(R.id.subnetMask, 10);
        sViewsWithIds.put(R.id.inputSubnetMask, 11);
        sViewsWithIds.put(R.id.gateway, 12);
        sViewsWithIds.put(R.id.inputGateway, 13);
        sViewsWithIds.put(R.id.dns1, 14);
        sViewsWithIds.put(R.id.inputDns1, 15);
        sViewsWithIds.put(R.id.dns2, 16);
        sViewsWithIds.put(R.id.inputDns2, 17);
        sViewsWithIds.put(R.id.pppoeSettingPlane, 18);
        sViewsWithIds.put(R.id.pppoeAccount, 19);
        sViewsWithIds.put(R.id.inputPppoeAccount, 20);
        sViewsWithIds.put(R.id.pppoePassword, 21);
        sViewsWithIds.put(R.id.inputPppoePassword, 22);
        sViewsWithIds.put(R.id.ipv6Switch, 23);
        sViewsWithIds.put(R.id.internetAdvancedSetting, 24);
        sViewsWithIds.put(R.id.openInternetAdvanceSetting, 25);
        sViewsWithIds.put(R.id.title, 26);
        sViewsWithIds.put(R.id.useSameSettingForWifi, 27);
        sViewsWithIds.put(R.id.lowFrequencyPlane, 28);
        sViewsWithIds.put(R.id.lowFrequencyTitle, 29);
        sViewsWithIds.put(R.id.lowFrequencyName, 30);
        sViewsWithIds.put(R.id.inputLowFrequencyName, 31);
        sViewsWithIds.put(R.id.lowFrequencyPassword, 32);
        sViewsWithIds.put(R.id.inputLowFrequencyPassword, 33);
        sViewsWithIds.put(R.id.highFrequencyPlane, 34);
        sViewsWithIds.put(R.id.highFrequencyTitle, 35);
        sViewsWithIds.put(R.id.highFrequencyName, 36);
        sViewsWithIds.put(R.id.inputHighFrequencyName, 37);
        sViewsWithIds.put(R.id.highFrequencyPassword, 38);
        sViewsWithIds.put(R.id.inputHighFrequencyPassword, 39);
        sViewsWithIds.put(R.id.wifiAdvancedSetting, 40);
        sViewsWithIds.put(R.id.openWifiAdvanceSetting, 41);
        sViewsWithIds.put(R.id.save, 42);
        sViewsWithIds.put(R.id.application, 43);
        sViewsWithIds.put(R.id.fragmentContainer, 44);
        sViewsWithIds.put(R.id.dataInitView, 45);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id. The view model is set only through setViewModel.
        return false;
    }
}
// flag mapping
//    flag 0 (0x1L): titleBar
//    flag 1 (0x2L): viewModel
//    flag 2 (0x4L): invalidate all
//    flag mapping end
