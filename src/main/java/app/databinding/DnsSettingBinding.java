/*
 * Binds a DNS settings layout that includes a title bar and has two radio head views whose clicks
 * choose a connection type on WanViewModel. mapBindings fills a 14-slot array that the second
 * constructor casts and passes to BaseWifiSettingBinding before registering the include and
 * calling invalidateAll. mDirtyFlags, guarded by the object lock, is set by invalidateAll and
 * onChangeIncludeTitleBar and cleared by executeBindings. executeBindings attaches the click
 * listeners only on the full bit 0x4 and always runs the title bar's bindings. Clicks pass through
 * ClickHandler to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import dalrivo.wan.WanViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.RadioHeadView;

public class DnsSettingBinding extends BaseWifiSettingBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 14 matches the slot count given to mapBindings; include_title_bar sits in the root,
        // slot 0, and its binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{3}
                , new int[]{R.layout.include_title_bar});
        // Ids for slots 4 to 13; slots 1 and 2 are not listed, so mapBindings finds those radio
        // head views through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.protocol, 4);
        sViewsWithIds.put(R.id.protocolSpinner, 5);
        sViewsWithIds.put(R.id.prefixAuthorzationSwitch, 6);
        sViewsWithIds.put(R.id.dnsServer, 7);
        sViewsWithIds.put(R.id.dnsManualSettingPlane, 8);
        sViewsWithIds.put(R.id.dnsIpAddress, 9);
        sViewsWithIds.put(R.id.inputDnsIpAddress, 10);
        sViewsWithIds.put(R.id.dnsSubnetMask, 11);
        sViewsWithIds.put(R.id.inputDnsSubnetMask, 12);
        sViewsWithIds.put(R.id.save, 13);
    }

    public final ConstraintLayout mRoot;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public DnsSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DnsSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title bar include, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (RadioHeadView) bindings[1]
                , (TextView) bindings[9]
                , (RadioHeadView) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (InputNameLayout) bindings[10]
                , (InputNameLayout) bindings[12]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (CustomSpinner) bindings[5]
                , (InnerBlurButton) bindings[13]
                , (TitleBarBinding) bindings[3]
        );
        this.radioHeadFirst.setTag(null);
        this.radioHeadSecond.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the include so its changes reach onFieldChange and mark this binding dirty.
        setContainedBinding(this.titleBarInclude);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values dispatched in
        // onClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x4, the bit executeBindings tests before attaching
            // listeners.
            mDirtyFlags = 0x4L;
        }
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and returns true to request a rebind; other field ids are ignored.
     */
    public final boolean onChangeIncludeTitleBar(TitleBarBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear happen under the lock so bits set while bindings run survive for the next
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.radioHeadFirst.setOnClickListener(mCallback1);
            this.radioHeadSecond.setOnClickListener(mCallback2);
        }
        executeBindingsOn(titleBarInclude);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WanViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    viewModel.setConnectionType(0);
                    break;
                }
                case 2: {
                    viewModel.setConnectionType(1);
                    break;
                }
            }
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
