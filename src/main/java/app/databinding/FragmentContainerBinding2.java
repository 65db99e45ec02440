/*
 * Concrete binding for a ConstraintLayout root that includes a title bar layout and holds one
 * fragment container. It has no variables, so binding passes only clear its flags and forward to
 * the title bar binding. The two-argument constructor maps three slots (root, title bar,
 * container), then links, tags and invalidates, so a first pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class FragmentContainerBinding2 extends FrameBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds;
  static {
    // The include sits on the root at slot 0, and its binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainer, 2);
  }

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleBarChanged((TitleBarBinding) variable, fieldId);
    }
    return false;
  }
  public FragmentContainerBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 declares one observed local field, the title bar, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (app.databinding.TitleBarBinding) bindings[1]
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
    // Pending work in the included binding counts as pending here, so flushing this binding also
    // flushes the title bar.
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets this binding's own flags before invalidating the title bar, then requests a single
    // rebind; executeBindings covers both.
    synchronized(this) {
        mDirtyFlags = 4;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  public final boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
    // Returning true reports the change as handled; any other field id falls through to false.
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
