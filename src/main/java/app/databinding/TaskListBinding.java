/*
 * Binds a nine-slot task list screen, passing its views and the included title bar binding to
 * TaskListFragmentBinding. The only dynamic part is the title bar. Its changes set 0x1 in
 * mDirtyFlags, invalidateAll sets 0x4, and executeBindings clears the flags and runs the title
 * bar's pending bindings. A TimingOffViewModel can be stored, but no binding pass here reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

import app.timing.TimingOffViewModel;

public class TaskListBinding extends TaskListFragmentBinding {

    /**
     * Slot 0, the root, includes include_title_bar, whose binding lands in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 to 8. For example, recyclerView goes to slot 7, cast to RecyclerView by
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 means title bar and 0x4 full invalidation. The constructor's invalidateAll replaces the
     * starting -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TaskListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the title bar binding and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title bar binding as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (DataInitView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's mapping tag. setRootTag then associates this binding with the root.
        this.rootLayout.setTag(null);
        // Makes title bar changes call onFieldChange with local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x4 here, and 0x2 is never set in this class.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included title bar.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar work keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(TimingOffViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the title bar binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1.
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
            // Cleared before the child runs, so a change made meanwhile is not lost.
            mDirtyFlags = 0;
        }
        // The pass consists only of the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    static {
        // Sized to the nine slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.addTask, 3);
        sViewsWithIds.put(R.id.funSwitch, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.listTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.dataInitView, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id. The view model goes through setViewModel.
        return false;
    }
}
// flag mapping
//    flag 0 (0x1L): titleBar
//    flag 2 (0x4L): invalidate all
//    flag mapping end
