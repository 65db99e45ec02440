/*
 * Binds a layout with an image, a title and an action button to a device model held in mDevice.
 * The constructor maps four views, creates one click callback and calls invalidateAll. That sets
 * dirty bit 0x2, so the next executeBindings attaches the callback to the button. A click reads
 * mDevice at that moment and advances its step if one is set. Replacing the device only sets bit
 * 0x1, and executeBindings does nothing for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.tellato.claro.android.R;

import app.addslave.AddSlaveViewModel;

public class ImageTitleButtonBinding extends DeviceItemBinding6 implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 2 and 3 of the bindings array. These views get no binding logic
     * here and are only passed on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public ImageTitleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, 1 the action button, and
        // 2 and 3 the image and title from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageTitleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // This replaces the all-ones field initializer with 0x2, the only bit that executeBindings
        // acts on.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed up is 0, so no observed fields exist. Returning false means
        // a field change never requests a rebind.
        return false;
    }

    /**
     * Bit 0x1 only marks the change. onClick reads this.mDevice when the click happens, so a new
     * device takes effect without rebinding the listener.
     */
    @Override
    public void setDevice(AddSlaveViewModel device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including 0x1 from setDevice, even though executing it
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setDevice call during the
        // pass sets its bit in the fresh field, so that change is kept for the next pass instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listener is attached. After a
        // later setDevice they are 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // device
        AddSlaveViewModel device = this.mDevice;
        boolean deviceJavaLangObjectNull = false;
        // device != null



        deviceJavaLangObjectNull = (device) != (null);
        // A click before any device is set, or after it is set to null, does nothing.
        if (deviceJavaLangObjectNull) {


            device.advanceStep();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the device can only be supplied by calling setDevice
        // directly.
        return false;
    }
}
