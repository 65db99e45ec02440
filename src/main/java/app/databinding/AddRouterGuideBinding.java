/*
 * Binds the add-router guide screen: a LinearLayout root with an included toolbar plus the step,
 * success and retry views, all found once by mapBindings in a 20-slot array and handed to the
 * DashboardBinding superclass. Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 19
 * the views found by id. The layout binds no variables, so executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner only manage one dirty bit and pass work on to the toolbar
 * binding.
 */
package app.databinding;

public class AddRouterGuideBinding extends DashboardBinding {

    /**
     * Describes the one include: the root (index 0) contains the include_toolbar layout, whose
     * binding goes into slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings fills those slots with the
     * views it finds by id.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    public final BaseToolbarBinding toolbar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before the
     * first bind.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 20, the same slot count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{com.tellato.claro.android.R.layout.include_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.step1, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.title1, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.message1, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.img1, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.next1, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.step2, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.title2, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.message2, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.img2, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.next2, 11);
        viewsWithIds.put(com.tellato.claro.android.R.id.step3, 12);
        viewsWithIds.put(com.tellato.claro.android.R.id.img3, 13);
        viewsWithIds.put(com.tellato.claro.android.R.id.title3, 14);
        viewsWithIds.put(com.tellato.claro.android.R.id.addSuccess, 15);
        viewsWithIds.put(com.tellato.claro.android.R.id.successImage, 16);
        viewsWithIds.put(com.tellato.claro.android.R.id.success, 17);
        viewsWithIds.put(com.tellato.claro.android.R.id.addFail, 18);
        viewsWithIds.put(com.tellato.claro.android.R.id.retry, 19);
    }

    public AddRouterGuideBinding(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the view tree once and returns the 20-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    public AddRouterGuideBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Local field count 0 means no observable is tracked, so onFieldChange never has a field
        // to report. Each cast must match the view type found at that slot; a layout with a
        // different type there fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[6]
                , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[11]
                , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
        );
        this.toolbar = (BaseToolbarBinding) bindings[1];
        // Makes the toolbar route its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used so mapBindings could find the root.
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observables exist, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before binding the toolbar means a request that comes in
            // during the pass sets a fresh flag for the next one.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, since executeBindings drives it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value makes
                // hasPendingBindings true.
                this.dirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well makes the next pass rebind it fully.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar observes under the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
