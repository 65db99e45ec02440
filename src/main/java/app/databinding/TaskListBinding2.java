/*
 * Binds a ConstraintLayout root with an included title bar and five id-mapped views, handed to
 * AbstractTitleListBinding in its parameter order. The title bar is the one local field it
 * watches: the parent is built with a count of 1, and onFieldChange routes field 0 to
 * onTitleBarChanged, which sets dirty bit 0x1 for fieldId 0. invalidateAll instead sets 0x4 and
 * invalidates the title bar. executeBindings clears all bits and only runs the title bar's
 * bindings.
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

public class TaskListBinding2 extends AbstractTitleListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addTask, 2);
    sViewsWithIds.put(R.id.funSwitch, 3);
    sViewsWithIds.put(R.id.desc, 4);
    sViewsWithIds.put(R.id.listTitle, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public TaskListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TaskListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the title bar, the id that
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[6]
        , (TitleBarBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This comes after super because titleBarBinding is a parent field assigned only there.
    setContainedBinding(this.titleBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);

    this.titleBarBinding.setLifecycleOwner(owner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.titleBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x4 alone; bit 0x1 is left to onTitleBarChanged.
      mDirtyFlags = 4L;
    }
    this.titleBarBinding.invalidateAll();
    requestRebind();
  }

  public final boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
    // Only fieldId 0 counts as a change. For example, fieldId 0 sets bit 0x1, so
    // hasPendingBindings turns true; any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any localFieldId other than 0 falls through to false.
    switch (localFieldId) {
      case 0 :
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The title bar's pass runs from here, so a change it reported is applied in this binding's
    // pass.
    ViewDataBinding.executeBindingsOn(this.titleBarBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
