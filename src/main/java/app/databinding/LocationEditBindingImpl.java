/*
 * Binds a LinearLayout root that contains an included toolbar, a location EditText and a save
 * InnerBlurLayout. The two views go to LocationEditBinding, while this class keeps the
 * ToolbarBinding and links it as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar. With no variables and no
 * observed fields, the only binding work is running the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class LocationEditBindingImpl extends LocationEditBinding  {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    // Four slots: 0 is the root, 1 the include_toolbar binding, 2 location and 3 save.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.location, 2);
    viewIds.put(R.id.save, 3);
  }

  public long dirtyFlags = -1L;

  // views
  public final LinearLayout rootLayout;

  public final ToolbarBinding toolbar;

  public LocationEditBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public LocationEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
          , (EditText) bindings[2]
          , (InnerBlurLayout) bindings[3]
          );
    this.toolbar = (ToolbarBinding) bindings[1];
    // toolbar must be assigned before invalidateAll below, which calls toolbar.invalidateAll and
    // would throw a NullPointerException if it ran first.
    setContainedBinding(toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one own bit exists. The toolbar keeps its own flags, which hasPendingBindings checks
      // separately.
      this.dirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if(toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }

    // The toolbar's pending bindings run inside this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
