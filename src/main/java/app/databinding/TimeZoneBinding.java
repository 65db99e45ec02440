/*
 * Binds the time zone setup step: a title, a description, a spinner, a next button and one more
 * button whose clicks go through a shared click handler. mapBindings fills six slots; index 0 is
 * the root and index 1 has no entry in the id map. A quick setup view model can be set, which
 * marks dirty bit 0x1 and notifies observers. invalidateAll sets bit 0x2, and executeBindings
 * attaches the click listener only when that bit is set. A click then calls previousStep on the
 * model when one is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.network.QuickSetupViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;

public class TimeZoneBinding extends TimeZoneBaseBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2; index 1 is missing from this map.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.timeZoneSpinner, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    /**
     * This is the shared click listener, with callback id 1, that forwards to
     * onClick.
     */
    public final android.view.View.OnClickListener mCallback6;

    public long mDirtyFlags = -1L;

    public TimeZoneBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TimeZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from bindings[0] goes to the base constructor, so rootLayout and save used
        // below are base class fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (InnerBlurButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (InnerBlurButton) bindings[1]
            , (CustomSpinner) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // Must run after mCallback6 is created, since the rebind it requests attaches that
        // listener.
        invalidateAll();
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
    public void setTimeZoneModel(QuickSetupViewModel TimeZoneModel) {
        this.mTimeZoneModel = TimeZoneModel;
        // Only bit 0x1 is ORed in; bit 0x2, which executeBindings checks, is left as it was.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 7 before scheduling a rebind, so observers hear of the new model
        // first.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are then touched outside
        // it using the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the copy is 0x2, so the listener is attached;
        // after only setTimeZoneModel the copy is 0x1, and 0x1 & 0x2 is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.save.setOnClickListener(mCallback6);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean timeZoneModelJavaLangObjectNull = false;
        // Read into a local once so the null check and the call use the same model.
        QuickSetupViewModel timeZoneModel = mTimeZoneModel;



        // With no model set, the click does nothing.
        timeZoneModelJavaLangObjectNull = (timeZoneModel) != (null);
        if (timeZoneModelJavaLangObjectNull) {
            timeZoneModel.previousStep();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
