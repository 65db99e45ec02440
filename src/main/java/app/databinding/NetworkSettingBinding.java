/*
 * Binds a network setup form to a QuickSetupViewModel held in mProfile. It maps 23 views,
 * including four radio headers, a cancel button, static-address and account input areas, and a
 * next button. Five ClickHandler callbacks, with source ids 1 to 5, are attached to the four
 * radios and the cancel button on the first bind pass after invalidateAll. onClick then uses the
 * source id either to set an IPv4 mode on the current profile or to step back. Each action reads
 * mProfile at click time, so replacing the profile needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.tellato.claro.android.R;

import app.network.QuickSetupViewModel;

public class NetworkSettingBinding extends RadioProfileBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 22 are views found by id. Slots 1 to 5 hold the views that get click listeners,
     * and slot 0 is the ScrollView root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ipv6Switch, 7);
        sViewsWithIds.put(R.id.staticIpSettingPlane, 8);
        sViewsWithIds.put(R.id.ipAddress, 9);
        sViewsWithIds.put(R.id.inputIpAddress, 10);
        sViewsWithIds.put(R.id.gateway, 11);
        sViewsWithIds.put(R.id.inputGateway, 12);
        sViewsWithIds.put(R.id.dns1, 13);
        sViewsWithIds.put(R.id.inputDns1, 14);
        sViewsWithIds.put(R.id.dns2, 15);
        sViewsWithIds.put(R.id.inputDns2, 16);
        sViewsWithIds.put(R.id.pppoeSettingPlane, 17);
        sViewsWithIds.put(R.id.pppoeAccount, 18);
        sViewsWithIds.put(R.id.inputPppoeAccount, 19);
        sViewsWithIds.put(R.id.pppoePassword, 20);
        sViewsWithIds.put(R.id.inputPppoePassword, 21);
        sViewsWithIds.put(R.id.next, 22);
    }
    // views

    public final ScrollView scrollView;
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;

    public NetworkSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots, which the second constructor casts and passes to the
        // superclass in its parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public NetworkSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[14]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[16]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[12]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[10]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[19]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[22]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[5]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The views that receive listeners, the four radios and the cancel button, are held by the
        // superclass, and their tags are cleared here. The root ScrollView is the only view field
        // this class declares.
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.radioThree.setTag(null);
        this.cancelButton.setTag(null);
        this.radioFour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // This replaces the initial all-ones flags with 0x2, so the first bind pass attaches all
        // five listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no observed field can request a rebind.
        return false;
    }

    @Override
    public void setProfile(QuickSetupViewModel profile) {
        // Bit 0x1 records the profile change. l only reacts to 0x2, because onClick reads
        // this.mProfile at click time.
        this.mProfile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property id 7 changed. The dirty bit is set
        // first, so a rebind started by the notification already sees it.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from setProfile counts as pending even though executeBindings changes
            // nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setProfile on another thread
        // during the pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens only through invalidateAll. A
        // profile change alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.radioOne.setOnClickListener(mCallback4);
            this.radioTwo.setOnClickListener(mCallback1);
            this.radioThree.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback5);
            this.radioFour.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags rather than adding to them. Any pending 0x1 bit is dropped,
        // which is harmless because 0x1 drives no view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Example: a tap on radioOne arrives here as sourceId 4 and sets IPv4 mode 2. The mode
        // numbers follow the callback ids, not the radio names. Any id outside 1 to 5 falls
        // through and does nothing.
        switch(sourceId) {
            case 1:
            {
                // profile
                QuickSetupViewModel profile = this.mProfile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                // With no profile set, the tap is ignored.
                if (profileJavaLangObjectNull) {


                    // Source id 1 comes from radioTwo.
                    profile.setIpv4Mode(0);
                }
                break;
            }
            case 2:
            {
                // profile
                QuickSetupViewModel profile = this.mProfile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    // Source id 2 comes from radioFour.
                    profile.setIpv4Mode(3);
                }
                break;
            }
            case 3:
            {
                // profile
                QuickSetupViewModel profile = this.mProfile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    // Source id 3 comes from radioThree.
                    profile.setIpv4Mode(1);
                }
                break;
            }
            case 4:
            {
                // profile
                QuickSetupViewModel profile = this.mProfile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    // Source id 4 comes from radioOne.
                    profile.setIpv4Mode(2);
                }
                break;
            }
            case 5:
            {
                // profile
                QuickSetupViewModel profile = this.mProfile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    // Source id 5 comes from the cancel button, which moves the profile back one
                    // step instead of choosing a mode.
                    profile.previousStep();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the profile can only be supplied through setProfile.
        return false;
    }
}
