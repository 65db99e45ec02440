/*
 * Binds a schedule-task screen: an included title bar, period, start-time and end-time rows, a
 * task-name row, a cycle row, two spacer lines and a save button. mapBindings locates them once
 * and they are handed to the parent class. The title bar binding is the single observable field: a
 * change on it sets bit 0x1, while invalidateAll sets 0x2 and cascades to the title bar.
 * executeBindings clears the flags and runs the title bar's bindings, so this class sets no view
 * values itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ScheduleTaskBinding extends AbstractConstraintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: the root at 0, the title bar include at 1, and the sixteen ids below at
        // 2 through 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.selectPeriod, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.startTime, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.selectStartTime, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.selectEndTime, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.endTime, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.spaceLine1, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.editTaskName, 8);
        sViewsWithIds.put(com.tellato.claro.android.R.id.customName, 9);
        sViewsWithIds.put(com.tellato.claro.android.R.id.enterNameSetting, 10);
        sViewsWithIds.put(com.tellato.claro.android.R.id.taskName, 11);
        sViewsWithIds.put(com.tellato.claro.android.R.id.spaceLine2, 12);
        sViewsWithIds.put(com.tellato.claro.android.R.id.cycleConfig, 13);
        sViewsWithIds.put(com.tellato.claro.android.R.id.cycleName, 14);
        sViewsWithIds.put(com.tellato.claro.android.R.id.enterCycle, 15);
        sViewsWithIds.put(com.tellato.claro.android.R.id.cycleDesc, 16);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 17);
    }

    // pending rebind flags; bit 0 is set when the title bar changes
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public ScheduleTaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ScheduleTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: customName (slot 9)
        // comes first, save (slot 17) ninth, and the title bar binding from slot 1 last. Keep this
        // order when the layout changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (app.databinding.TitleBarBinding) bindings[1]
            );
        // This root field is separate from the views the parent stores; its tag is cleared once
        // slot 0 has been mapped.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Links the title bar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit here and the title bar bit is 0x1, so both can be
                // pending at once.
                mDirtyFlags = 0x2L;
        }
        this.titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at zero, a pending title bar rebind still counts.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding, as the cast shows, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.databinding.TitleBarBinding Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change with field id 0 marks the title bar bit and returns true so
                        // that a rebind follows; other ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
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
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
