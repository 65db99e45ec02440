/*
 * Concrete binding for a camera scanning screen: a ConstraintLayout root includes a toolbar layout
 * and holds a camera preview, a viewfinder overlay and two text views. It has no variables, so
 * each pass clears its own flags and runs the toolbar binding through executeBindingsOn. Pending
 * checks and invalidation likewise forward to the toolbar. A change reported by the toolbar
 * binding marks this one dirty through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class ScannerBinding extends ScanBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds;
  static {
    // Attaches the toolbar include to the root at slot 0; its binding occupies slot 1.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewView, 2);
    sViewsWithIds.put(R.id.viewfinderView, 3);
    sViewsWithIds.put(R.id.enterSN, 4);
    sViewsWithIds.put(R.id.ivFlashlight, 5);
  }

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((BaseToolbarBinding) variable, fieldId);
    }
    return false;
  }
  public ScannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4 and 5 are both TextView, so swapping them would still compile. The order must match
    // the parent constructor.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.camera.view.PreviewView) bindings[2]
        , (app.databinding.BaseToolbarBinding) bindings[1]
        , (com.king.view.viewfinderview.ViewfinderView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding so executeBindings can run it with executeBindingsOn.
    setContainedBinding(this.titleBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is a separate object and needs the same owner.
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
    // Invalidating the toolbar as well makes the scheduled pass refresh both bindings.
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  public final boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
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
