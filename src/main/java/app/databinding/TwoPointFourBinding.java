/*
 * Binds a LinearLayout root with an included toolbar and two TextViews found by the twoPointFour
 * and five ids, and passes the TextViews to TextPairBinding. No data is bound here: invalidateAll
 * sets bit 0x1 and invalidates the toolbar, and executeBindings clears the bit and runs the
 * toolbar's bindings. The lifecycle owner and pending checks are forwarded to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class TwoPointFourBinding extends TextPairBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 1 receives the bound include_toolbar layout nested in the root at slot 0, and the two
    // ids fill slots 2 and 3 of the 4-slot array.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.twoPointFour, 2);
    sViewsWithIds.put(R.id.five, 3);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding toolbarBinding;

  public long mDirtyFlags = -1L;

  public TwoPointFourBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TwoPointFourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent gets slot 3, the five view, before slot 2, the twoPointFour view, so its first
    // TextView parameter receives the five view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.toolbarBinding = (BaseToolbarBinding) bindings[1];
    // Makes the toolbar's rebind requests go through this binding, so its updates run inside this
    // binding's passes.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);

    this.toolbarBinding.setLifecycleOwner(owner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar update makes this binding report pending too.
    if (this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Invalidating the toolbar before the rebind request lets one scheduled pass refresh both.
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
