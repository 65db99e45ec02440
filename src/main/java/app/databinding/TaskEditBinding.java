/*
 * Binds an 18-slot task editing layout whose only dynamic part is an included title bar. The
 * constructor maps the view tree, passes the views to ConstraintInfoBinding, registers the title
 * bar as a child binding and queues a first pass. mDirtyFlags, guarded by a lock on this, records
 * a title bar change (0x1) or a full invalidation (0x2). executeBindings clears it and delegates
 * to the title bar.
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
import com.tellato.dalrivo.view.InnerBlurButton;

public class TaskEditBinding extends ConstraintInfoBinding {

    /**
     * Slot 0, the root, includes include_title_bar, whose binding goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places id-only views in slots 2 to 17. For example, save goes to slot 17, which the
     * constructor casts to InnerBlurButton.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set. The constructor's invalidateAll leaves only 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TaskEditBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root, the title bar binding and sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public TaskEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the title bar binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (InnerBlurButton) bindings[17]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (View) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the mapping tag from the root. setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        // Title bar changes reach onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also invalidates the included title bar.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the writers' lock, so a bit set on another thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar work counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known. Others return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id is ignored.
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
            // Cleared first, so a change raised while the title bar runs starts another pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }

    static {
        // Sized to the 18 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectPeriod, 2);
        sViewsWithIds.put(R.id.startTime, 3);
        sViewsWithIds.put(R.id.selectStartTime, 4);
        sViewsWithIds.put(R.id.selectEndTime, 5);
        sViewsWithIds.put(R.id.endTime, 6);
        sViewsWithIds.put(R.id.spaceLine1, 7);
        sViewsWithIds.put(R.id.editTaskName, 8);
        sViewsWithIds.put(R.id.customName, 9);
        sViewsWithIds.put(R.id.enterNameSetting, 10);
        sViewsWithIds.put(R.id.taskName, 11);
        sViewsWithIds.put(R.id.spaceLine2, 12);
        sViewsWithIds.put(R.id.cycleConfig, 13);
        sViewsWithIds.put(R.id.cycleName, 14);
        sViewsWithIds.put(R.id.enterCycle, 15);
        sViewsWithIds.put(R.id.cycleDesc, 16);
        sViewsWithIds.put(R.id.save, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id.
        return false;
    }
}
// flag mapping
//    flag 0 (0x1L): titleBar
//    flag 1 (0x2L): invalidate all
//    flag mapping end
