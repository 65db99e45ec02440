/*
 * Binds a router detail layout whose only live piece is an included title bar. Twenty-two slots
 * are mapped: the root, the title bar, and views such as the name, icon card, access mode, online
 * time, rate groups, recycler view and data-loading view. All of these except the root are handed
 * to the superclass. The title bar is both a child binding and local field 0. A change on that
 * field sets flag 0x1, and every bind pass clears the flags and then executes the title bar's
 * bindings. Lifecycle owner, pending checks and invalidation are forwarded to the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class RouterInfoBinding2 extends DetailCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include_title_bar layout placed under root slot 0. The twenty id
        // entries below fill slots 2 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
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
        sViewsWithIds.put(R.id.routerDynamicInfo, 8);
        sViewsWithIds.put(R.id.topLine, 9);
        sViewsWithIds.put(R.id.bottomLine, 10);
        sViewsWithIds.put(R.id.spaceLine1, 11);
        sViewsWithIds.put(R.id.upRateGroup, 12);
        sViewsWithIds.put(R.id.upRateIcon, 13);
        sViewsWithIds.put(R.id.upRate, 14);
        sViewsWithIds.put(R.id.upRateUnit, 15);
        sViewsWithIds.put(R.id.downRateGroup, 16);
        sViewsWithIds.put(R.id.downRateIcon, 17);
        sViewsWithIds.put(R.id.downRate, 18);
        sViewsWithIds.put(R.id.downRateUnit, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.dataInitView, 21);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public RouterInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 22 passed here must equal the IncludedLayouts size above. Otherwise slots would be
        // missing or left empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public RouterInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0, which onFieldChange treats as the title bar. The
        // casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (com.tellato.dalrivo.view.DataInitView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[11]
            , (TitleBarBinding) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // titleBar is read from the superclass after it has stored bindings[1]. This is why the
        // call comes after the super call.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is known. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 from the title bar sets flag 0x1 and reports a change. Any other field id
        // returns false.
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
        // This also returns true when only the title bar has pending work, so flushing this
        // binding includes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the title bar's bindings follow the same lifecycle as this
        // one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This layout binds no expressions of its own, so clearing the flags and executing the
            // title bar is the whole pass.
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
                // 0x2 is the bit used for a full invalidation, separate from the title bar's 0x1.
                // The title bar is invalidated as well, so both bindings rebind.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
