/*
 * Binds a layout with an icon, a view with id restore and an included toolbar, all passed to the
 * superclass ScreenBinding, whose inherited toolbarBinding field holds the toolbar. That include
 * is observed as local field 0, and lifecycle, invalidation, pending checks and execution are all
 * forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class RestoreBinding extends ScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four slots: the toolbar include at 1 inside root 0, icon at 2, restore at 3.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.restore, 3);
  }

  // views

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public RestoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // toolbarBinding is inherited; passing the owner keeps the toolbar's observed data tied to the
    // same lifecycle.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets bit 0x2; onChangeToolbar later ORs in 0x1 when the toolbar reports variable id 0.
        dirtyFlags = 2;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch(localFieldId) {
        case 0 :
            // Local field 0, the toolbar include, is the only one; other ids fall through to
            // false.
            return onChangeToolbar((app.databinding.ToolbarBinding) variable, variableId);
    }
    return false;
  }

  public final boolean onChangeToolbar(app.databinding.ToolbarBinding ToolbarBinding, int variableId) {
    if (variableId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public RestoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives icon (slot 2), restore (slot 3, an InnerBlurLayout) and the toolbar
    // (slot 1) in that order, before any field here is set.
    super(bindingComponent, root, 1,
        (android.widget.ImageView) bindings[2]
        , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[3]
        , (app.databinding.ToolbarBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar so its rebind requests are routed through this binding.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
