/*
 * Binds a router summary layout with a name, icon card, access mode, online time, recycler view
 * and data-loading view around an included title bar. Only the title bar carries binding logic: it
 * is a child binding and local field 0. A change on its field 0 marks flag 0x1, and each pass
 * clears the flags and runs the title bar's bindings. Lifecycle owner, pending checks and
 * invalidation are also forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class RouterSummaryBinding extends CardListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots are used: the root at 0, include_title_bar at 1, and the eight ids below at 2
        // to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.routerStaticInfo, 3);
        sViewsWithIds.put(R.id.iconCard, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.accessMode, 6);
        sViewsWithIds.put(R.id.onlineTime, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.dataInitView, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RouterSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 10 matches the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RouterSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes the title bar observable as field 0. The casts follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.DataInitView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This depends on the superclass having already stored the title bar from bindings[1].
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is handled. Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and returns true. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar alone is enough to report pending bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the title bar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, a pass only clears the flags and executes the title
            // bar.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. It overwrites any pending 0x1, and the title bar
                // is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
