/*
 * Binds a quick-setup step with static IP and PPPoE input fields, three RadioHeadView options and
 * two buttons. Four ClickHandler listeners route clicks back into onClick with ids 1 to 4. onClick
 * reads the current QuickSetupViewModel at click time and either applies an IPv4 setting or steps
 * back. Listeners are attached in executeBindings only while bit 0x2 from invalidateAll is
 * pending; setViewModel sets bit 0x1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.network.QuickSetupViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;

public class StaticIpSettingBinding2 extends WifiSetupBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ScrollView scrollRoot;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener4;

    static {
        includedLayouts = null;
        // Slots 1 to 4 are not looked up by id here. The ids listed fill slots 5 to 22, and slot 0
        // is the ScrollView root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.staticIpSettingPlane, 6);
        viewsWithIds.put(R.id.ipAddress, 7);
        viewsWithIds.put(R.id.inputIpAddress, 8);
        viewsWithIds.put(R.id.subnetMask, 9);
        viewsWithIds.put(R.id.inputSubnetMask, 10);
        viewsWithIds.put(R.id.gateway, 11);
        viewsWithIds.put(R.id.inputGateway, 12);
        viewsWithIds.put(R.id.dns1, 13);
        viewsWithIds.put(R.id.inputDns1, 14);
        viewsWithIds.put(R.id.dns2, 15);
        viewsWithIds.put(R.id.inputDns2, 16);
        viewsWithIds.put(R.id.pppoeSettingPlane, 17);
        viewsWithIds.put(R.id.pppoeAccount, 18);
        viewsWithIds.put(R.id.inputPppoeAccount, 19);
        viewsWithIds.put(R.id.pppoePassword, 20);
        viewsWithIds.put(R.id.inputPppoePassword, 21);
        viewsWithIds.put(R.id.next, 22);
    }

    /**
     * Bit 0x2 marks a full invalidation and bit 0x1 a new view model; only 0x2 is acted on.
     */
    public long dirtyFlags = -1L;

    public StaticIpSettingBinding2(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set while binding runs survive for the
            // next pass.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        // Listeners are attached only on a full invalidation
        if ((dirtyFlagsCopy & 0x2L) != 0) {
            // Wiring by id: radioHead applies setting 0, secondRadioHead applies setting 1,
            // thirdRadioHead applies setting 3, and cancelButton steps back.
            this.radioHead.setOnClickListener(this.clickListener1);
            this.secondRadioHead.setOnClickListener(this.clickListener3);
            this.cancelButton.setOnClickListener(this.clickListener4);
            this.thirdRadioHead.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // sourceId matches the id given to each ClickHandler in the constructor
    @Override
    public final void onClick(int sourceId,
            View viewApplySave) {
        // Ids outside 1 to 4 fall through the switch and do nothing.
        switch (sourceId) {
        case 1: {
            // The model is read at click time, so a model set after the listeners were attached is
            // still used. With no model the click is ignored.
            QuickSetupViewModel pageViewModel1 = this.mViewModel;
            boolean pageViewModelBoolean01 = false;
            if (pageViewModel1 != null) {
                pageViewModelBoolean01 = true;
            }
            if (pageViewModelBoolean01) {
                int secondParam1 = 0;
                pageViewModel1.applyIpv4Settings(secondParam1);
            }
            break;
        }
        case 2: {
            QuickSetupViewModel pageViewModel5 = this.mViewModel;
            boolean pageViewModelBoolean05 = false;
            if (pageViewModel5 != null) {
                pageViewModelBoolean05 = true;
            }
            if (pageViewModelBoolean05) {
                int secondParam5 = 3;
                pageViewModel5.applyIpv4Settings(secondParam5);
            }
            break;
        }
        case 3: {
            QuickSetupViewModel pageViewModel3 = this.mViewModel;
            boolean pageViewModelBoolean03 = false;
            if (pageViewModel3 != null) {
                pageViewModelBoolean03 = true;
            }
            if (pageViewModelBoolean03) {
                int secondParam3 = 1;
                pageViewModel3.applyIpv4Settings(secondParam3);
            }
            break;
        }
        case 4: {
            QuickSetupViewModel pageViewModel4 = this.mViewModel;
            boolean pageViewModelBoolean04 = false;
            if (pageViewModel4 != null) {
                pageViewModelBoolean04 = true;
            }
            if (pageViewModelBoolean04) {
                // Id 4 steps back instead of applying a setting.
                pageViewModel4.previousStep();
            }
            break;
        }
        }
    }

    @Override
    public void setViewModel(QuickSetupViewModel viewModel) {
        // Example: with flags at 0, this call makes them 0x1. The rebind then copies 0x1, the 0x2
        // test fails and the listeners stay as they were, which is enough because onClick reads
        // mViewModel directly.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7 on this binding before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public StaticIpSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[13], (TextView) bindings[15],
                (RadioHeadView) bindings[1], (TextView) bindings[11], (InputNameLayout) bindings[14],
                (InputNameLayout) bindings[16], (InputNameLayout) bindings[12], (InputNameLayout) bindings[8],
                (InputNameLayout) bindings[19], (InputPasswordLayout) bindings[21], (InputNameLayout) bindings[10],
                (TextView) bindings[7], (InnerBlurButton) bindings[22], (RadioHeadView) bindings[3],
                (TextView) bindings[18], (TextView) bindings[20], (ConstraintLayout) bindings[17],
                (InnerBlurButton) bindings[4], (RadioHeadView) bindings[2], (ConstraintLayout) bindings[6],
                (TextView) bindings[9], (TextView) bindings[5]);
        // These four views are the ones wired in executeBindings, so their tags are cleared along
        // with the root's.
        radioHead.setTag(null);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        secondRadioHead.setTag(null);
        cancelButton.setTag(null);
        thirdRadioHead.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll, so the fields are already set when the first
        // rebind with 0x2 attaches them.
        clickListener2 = new ClickHandler(this, 2);
        clickListener4 = new ClickHandler(this, 4);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the model can be set only through setViewModel.
        return false;
    }
}
