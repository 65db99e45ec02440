/*
 * Binds a layout with an EditText, a save view, a tips text and an included toolbar, but binds no
 * data of its own. Its only dirty bit, 0x1, exists to force a pass, and executeBindings just
 * clears it and runs the toolbar's bindings. The lifecycle owner, pending checks and invalidation
 * are all forwarded to the nested toolbar binding, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class IpAddressBinding extends InputFieldBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The include_toolbar layout inside the root (slot 0) is bound and stored in slot 1 of the
    // 5-slot array, and the ids below fill slots 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ipAddress, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.save, 4);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding toolbarBinding;

  public long mDirtyFlags = -1L;

  public IpAddressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public IpAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (InnerBlurLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.toolbarBinding = (BaseToolbarBinding) bindings[1];
    // setContainedBinding makes the toolbar's rebind requests go through this binding.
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
    // A pending toolbar update counts as pending here too, since this binding's executeBindings is
    // what runs it.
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
    // Invalidating the toolbar before requesting a rebind means the single scheduled pass
    // refreshes both.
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
    // Drives the toolbar's own binding pass from within this one; without it, toolbar changes
    // would wait for a separate pass.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
