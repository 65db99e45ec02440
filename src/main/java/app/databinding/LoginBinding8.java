/*
 * Binds the login layout: mapBindings finds ten views by id in the inflated root, and the
 * constructor passes them to the superclass in the order it expects. Nothing is observed or bound
 * from variables, so dirtyFlags only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;
import com.tellato.dalrivo.view.LoginInputNameLayout;
import com.tellato.dalrivo.view.LoginInputPasswordLayout;

public class LoginBinding8 extends LoginBinding7 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Ids fill slots 1 to 10 and slot 0 is the root, which is why mapBindings is asked for 11
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo, 1);
        viewsWithIds.put(R.id.remoteLoginHint, 2);
        viewsWithIds.put(R.id.inputNameLayout, 3);
        viewsWithIds.put(R.id.name, 4);
        viewsWithIds.put(R.id.inputPasswordLayout, 5);
        viewsWithIds.put(R.id.password, 6);
        viewsWithIds.put(R.id.forgetPassword, 7);
        viewsWithIds.put(R.id.remember, 8);
        viewsWithIds.put(R.id.signUp, 9);
        viewsWithIds.put(R.id.login, 10);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    public LoginBinding8(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        // The superclass gets a local field count of 0, so there is no observed field to report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; no views are updated here.
        synchronized (this) {
            dirtyFlags = 0x0L;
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
            // Sets the single bit this binding uses, so hasPendingBindings returns true until the
            // next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public LoginBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (LoginInputNameLayout) bindings[3],
                (LoginInputPasswordLayout) bindings[5], (InnerBlurLayout) bindings[10], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[6], (AppCompatTextView) bindings[8],
                (TextView) bindings[2], (InnerBlurLayout) bindings[9]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The root's own tag is cleared first, before setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
