/*
 * Binds a Wi-Fi setup screen with a title, a same-settings control, a name and password input for
 * each of a low and a high frequency panel, and two InnerBlurButtons. mapBindings fills seventeen
 * slots that go to BaseSettingsBinding, and the constructor builds one ClickHandler and calls
 * invalidateAll. setViewModel stores a QuickSetupViewModel and marks bit 0x1, and invalidateAll
 * marks the full bit 0x2. Only 0x2 leads executeBindings to attach the listener to firstButton,
 * whose click calls previousStep on the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class WifiFrequencyBinding extends BaseSettingsBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids fill slots 2 to 16; slot 1, firstButton, is not listed, so mapBindings finds it
        // through its binding tag, and slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.useSameSettingForWifi, 3);
        sViewsWithIds.put(R.id.lowFrequencyPlane, 4);
        sViewsWithIds.put(R.id.lowFrequencyTitle, 5);
        sViewsWithIds.put(R.id.lowFrequencyName, 6);
        sViewsWithIds.put(R.id.inputLowFrequencyName, 7);
        sViewsWithIds.put(R.id.lowFrequencyPassword, 8);
        sViewsWithIds.put(R.id.inputLowFrequencyPassword, 9);
        sViewsWithIds.put(R.id.highFrequencyPlane, 10);
        sViewsWithIds.put(R.id.highFrequencyTitle, 11);
        sViewsWithIds.put(R.id.highFrequencyName, 12);
        sViewsWithIds.put(R.id.inputHighFrequencyName, 13);
        sViewsWithIds.put(R.id.highFrequencyPassword, 14);
        sViewsWithIds.put(R.id.inputHighFrequencyPassword, 15);
        sViewsWithIds.put(R.id.done, 16);
    }

    public final View.OnClickListener mCallback1;
    public final ScrollView mScrollView;

    public WifiFrequencyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public WifiFrequencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, and onFieldChange returns false for every id.
        super(bindingComponent, root, 0
                , (InnerBlurButton) bindings[1]
                , (InnerBlurButton) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
                , (InputNameLayout) bindings[13]
                , (InputPasswordLayout) bindings[15]
                , (InputNameLayout) bindings[7]
                , (InputPasswordLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        // Clears the tag mapBindings used to locate this button.
        this.firstButton.setTag(null);
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only case; onClick ignores the id.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the full-rebind bit that executeBindings tests
            // before attaching the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(QuickSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock so bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listener is attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        QuickSetupViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.previousStep();
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
