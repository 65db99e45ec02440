/*
 * Binds a LinearLayout root with an included toolbar, a RecyclerView and a DataInitView, and
 * passes the latter two to the ListBinding parent. It has no data of its own: invalidateAll sets
 * bit 0x1, invalidates the toolbar and requests one rebind, and executeBindings clears the bit and
 * runs the toolbar's bindings. hasPendingBindings and setLifecycleOwner also reach into the
 * toolbar, so the pair acts as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RecyclerDataInitBinding extends ListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds the bound include_toolbar layout nested under the root in slot 0, and the ids
    // below fill slots 2 and 3 of the 4-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.dataInitView, 3);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding toolbarBinding;

  public long mDirtyFlags = -1L;

  public RecyclerDataInitBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RecyclerDataInitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slot 3, cast to DataInitView, ahead of slot 2, the RecyclerView.
    super(bindingComponent, root, 0
        , (DataInitView) bindings[3]
        , (RecyclerView) bindings[2]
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

    // Passes the same owner on, so the toolbar binding observes with the owner this screen uses.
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
