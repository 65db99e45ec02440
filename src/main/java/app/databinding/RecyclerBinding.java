/*
 * Binds a list screen: a RecyclerView plus an included toolbar. The toolbar is not registered as
 * an observed local field, but this binding still forwards lifecycle, invalidation, pending checks
 * and execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class RecyclerBinding extends BaseRecyclerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Three slots: the toolbar include at 1 inside root 0, and recyclerView at 2.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views

  public final ToolbarBinding toolbarInclude;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    // The toolbar's pending bindings run right after this binding's flags are cleared.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A pending toolbar makes the whole screen pending.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // Always false: with zero local fields nothing is observed here, so no field change can
      // dirty this binding.
      return false;
  }

  public RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields, so the toolbar is not watched through onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.toolbarInclude = (app.databinding.ToolbarBinding) bindings[1];
    // Makes the toolbar's rebind requests go through this binding, which is how its changes still
    // get executed.
    setContainedBinding(this.toolbarInclude);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
