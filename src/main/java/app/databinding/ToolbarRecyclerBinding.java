/*
 * Concrete binding for a ConstraintLayout root that includes a toolbar layout and holds a
 * RecyclerView and a loading view. With no variables, each pass clears this binding's flags and
 * then runs the toolbar binding. hasPendingBindings and invalidateAll also consult or reset the
 * toolbar, so both stay in step. A change the toolbar reports through onFieldChange sets this
 * binding's dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class ToolbarRecyclerBinding extends ListContentBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;
  static {
    // The toolbar include is on root slot 0 and its binding is in slot 1; the recycler and the
    // loading view follow in slots 2 and 3.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dataInitView, 3);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only local field 0 exists, matching the field count of 1 passed to the parent.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((BaseToolbarBinding) variable, fieldId);
    }
    return false;
  }
  public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.DataInitView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.databinding.BaseToolbarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports work pending in the toolbar binding, even when this binding's own flags are
    // zero.
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  public final boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true. Any other id returns false and leaves the
    // flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
