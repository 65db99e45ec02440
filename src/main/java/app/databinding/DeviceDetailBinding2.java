/*
 * Binds a device detail layout whose only dynamic part is an included toolbar. The constructor
 * maps the view tree into ten slots, hands the views to DeviceBinding2, and registers the toolbar
 * binding so its changes mark this binding dirty. mDirtyFlags, always touched under a lock on
 * this, is set by invalidateAll and onChangeHeader and cleared by executeBindings, and each pass
 * hands the actual work to the header binding.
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

import com.tellato.claro.android.R;

public class DeviceDetailBinding2 extends DeviceBinding2 {

    /**
     * Tells mapBindings that slot 0, the root, contains an include_toolbar layout whose binding
     * goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 9 so mapBindings can place views that carry only an id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. Starting at -1 leaves every bit
     * set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DeviceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the toolbar binding at 1, and the eight id-mapped views at 2
        // through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the header binding, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it is mapped. setRootTag then stores this binding on
        // the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive at onFieldChange with
        // local field id 0.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so a full rebind refreshes the included toolbar as well.
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the header runs, so a change that arrives during the
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster, 2);
        sViewsWithIds.put(R.id.uploadSpeed, 3);
        sViewsWithIds.put(R.id.internetLogo, 4);
        sViewsWithIds.put(R.id.downloadUnit, 5);
        sViewsWithIds.put(R.id.downloadSpeed, 6);
        sViewsWithIds.put(R.id.uploadUnit, 7);
        sViewsWithIds.put(R.id.deviceName, 8);
        sViewsWithIds.put(R.id.moreDetail, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, which tells the caller the variable was not
        // accepted.
        return false;
    }
}
// flag mapping
//    flag 0 (0x1L): header
//    flag 1 (0x2L): invalidate all
//    flag mapping end
