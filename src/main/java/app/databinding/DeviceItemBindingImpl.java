/*
 * Binds a device row. A four-slot mapping places the device icon, MAC text, IP text and a delete
 * icon in slots 1 to 4, and the constructor passes them to the base class in that class's own
 * order. No variables are bound, so the dirty flag only records that one pass is due.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class DeviceItemBindingImpl extends BaseTwoIconBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViews;
    static {
        sIncludes = null;
        sViews = new android.util.SparseIntArray();
        sViews.put(com.tellato.claro.android.R.id.deviceIcon, 1);
        sViews.put(com.tellato.claro.android.R.id.macAddress, 2);
        sViews.put(com.tellato.claro.android.R.id.ipAddress, 3);
        sViews.put(com.tellato.claro.android.R.id.delete, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
    }
    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: bindings[4] (delete) goes
        // first and bindings[2] (macAddress) last. Swapping the two ImageView or the two TextView
        // slots would compile but attach the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses. It replaces the all-ones start value
                // from the field initializer, which has already run when the constructor calls
                // this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
