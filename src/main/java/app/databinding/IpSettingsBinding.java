/*
 * Binds an IP settings form: labelled fields for address, prefix length, subnet mask, gateway and
 * two DNS servers, all found by id. The nine-slot array holds the root at index 0 and the eight id
 * views at 1 to 8. There are no includes, no observed fields and no variables. Values in the views
 * are therefore not driven by this class, and executeBindings only clears the flags set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class IpSettingsBinding extends BlurFormBinding  {

    /**
     * Null means the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at index 1 because index 0 is the root and no include slot is needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ipAddress, 1);
        sViewsWithIds.put(R.id.prefixTitle, 2);
        sViewsWithIds.put(R.id.prefixLength, 3);
        sViewsWithIds.put(R.id.subMaskTitle, 4);
        sViewsWithIds.put(R.id.subMask, 5);
        sViewsWithIds.put(R.id.defaultGateway, 6);
        sViewsWithIds.put(R.id.primaryDns, 7);
        sViewsWithIds.put(R.id.secondaryDns, 8);
    }
    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public IpSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public IpSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit texts are passed in the base constructor's order, so bindings[6] comes first
        // and bindings[1] second; the mapping index, not the order here, decides which view each
        // field gets.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which stays pending until executeBindings resets the flags to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
