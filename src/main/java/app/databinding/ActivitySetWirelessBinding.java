/*
 * Binding with no variables for the quick-setup Wi-Fi layout. It turns the layout's four views
 * that have ids into typed fields and keeps only the flag handling that ViewDataBinding needs.
 * mapBindings fills five slots: the root in 0, and the views in the order sViewsWithIds gives
 * them. Since nothing is bound, executeBindings clears the flags and sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

/** Binding for the quick-setup Wi-Fi step: name and password inputs, the password visibility toggle and save. */
public class ActivitySetWirelessBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must match the bindings indices read in the constructor; for example,
     * passwordToggle is slot 3 and is cast from bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifiName, 1);
        sViewsWithIds.put(R.id.wifiPassword, 2);
        sViewsWithIds.put(R.id.passwordToggle, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText wifiName;
    public final android.widget.EditText wifiPassword;
    public final android.widget.CompoundButton passwordToggle;
    public final android.view.View saveButton;
    public long mDirtyFlags = -1L;

    public ActivitySetWirelessBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySetWirelessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wifiName = (android.widget.EditText) bindings[1];
        this.wifiPassword = (android.widget.EditText) bindings[2];
        this.passwordToggle = (android.widget.CompoundButton) bindings[3];
        this.saveButton = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change ever makes this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
