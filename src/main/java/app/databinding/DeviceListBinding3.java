/*
 * Binds a pager screen layout with twelve slots whose only dynamic part is an included title bar.
 * The constructor maps the view tree, passes the views to PagerBinding, registers the title bar
 * binding as a child and queues a first pass. mDirtyFlags is read and written under a lock on
 * this. It records a title bar change (0x1) or a full invalidation (0x2), and executeBindings
 * clears it before running the title bar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.ManagePageIndicator;

public class DeviceListBinding3 extends PagerBinding {

    /**
     * Slot 0, the root, includes include_title_bar, whose binding lands in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for slots 2 to 11. For example, the viewPager id puts its view in slot 10,
     * which the constructor casts to ViewPager.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DeviceListBinding3(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, the title bar binding, then ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DeviceListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is reserved for the title bar binding.
        super(bindingComponent, root, 1
            , (DataInitView) bindings[11]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ManagePageIndicator) bindings[8]
            , (CardView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TitleBarBinding) bindings[1]
            , (ViewPager) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the binding tag from the root after mapping. setRootTag below attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        // Makes title bar changes reach onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title bar as well makes a full rebind cover the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar also keeps this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner for any observation it does.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets the title bar bit. Other field ids return false.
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
            // Cleared before the child runs, so a change raised meanwhile is kept for another
            // pass.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass only runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.spaceLine, 3);
        sViewsWithIds.put(R.id.deviceList, 4);
        sViewsWithIds.put(R.id.deviceCount, 5);
        sViewsWithIds.put(R.id.routerList, 6);
        sViewsWithIds.put(R.id.routerCount, 7);
        sViewsWithIds.put(R.id.managePageIndicator, 8);
        sViewsWithIds.put(R.id.pages, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.dataInitView, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false.
        return false;
    }
}
// flag mapping
//    flag 0 (0x1L): titleBar
//    flag 1 (0x2L): invalidate all
//    flag mapping end
