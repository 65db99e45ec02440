/*
 * Binds an error page with a title, description, image and retry button under a ConstraintLayout
 * root, found by mapBindings in a 5-slot array and passed to DeviceBinding. It has no included
 * layouts and no observed fields. setDevice only stores the AddSlaveViewModel, and a binding pass
 * only clears the dirty flag.
 */
package app.databinding;

public class ErrorPageBinding extends DeviceBinding {

    /**
     * The layout has no include tags, so mapBindings receives null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.title, 1);
        viewsWithIds.put(com.tellato.claro.android.R.id.desc, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.image, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.retry, 4);
    }

    public ErrorPageBinding(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // Five slots: the root at 0, then title, desc, image and retry at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public ErrorPageBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDevice(app.addslave.AddSlaveViewModel device) {
        // Only stores the value in the inherited field; no dirty flag is set and no rebind is
        // requested.
        this.device = device;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one flag this binding sets; hasPendingBindings only tests for
                // non-zero, so any set bit counts.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so setDevice is the only way to give this binding a device.
        return false;
    }
}
