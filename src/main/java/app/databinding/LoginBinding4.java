/*
 * Binds a login screen of ten views, with no variables and no observed fields. mapBindings fills
 * an eleven-slot array from the root. Slot 0 is kept as the root layout, and slots 1 to 10 go to
 * the superclass in its own parameter order, not in slot order. The only state is a dirty flag: it
 * is set on construction and on invalidateAll, and cleared on executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class LoginBinding4 extends LoginBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 10 in this order, and the slot count of 11 given to mapBindings
        // is that total plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.remoteLoginHint, 2);
        sViewsWithIds.put(R.id.inputNameLayout, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.inputPasswordLayout, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.forgetPassword, 7);
        sViewsWithIds.put(R.id.remember, 8);
        sViewsWithIds.put(R.id.signUp, 9);
        sViewsWithIds.put(R.id.login, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LoginBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass's parameters, for example slot 7
        // (forgetPassword) first and slot 10 (login) fourth. Reordering the casts would put views
        // into the wrong fields or throw ClassCastException where types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.tellato.dalrivo.view.LoginInputNameLayout) bindings[3]
            , (com.tellato.dalrivo.view.LoginInputPasswordLayout) bindings[5]
            , (InnerBlurLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (InnerBlurLayout) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 marks a full rebind, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since the count passed to super is 0.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout has no variables.
        return false;
    }
}
