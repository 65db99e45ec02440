/*
 * Concrete binding for a layout with a LinearLayout root and two TextViews, which are passed to
 * TwoTextBinding2 in the order deviceName, then unbind. The view-only constructor maps a
 * three-slot array, with the root in slot 0 and the two IDs in slots 1 and 2. The dirty flag only
 * records whether the empty executeBindings pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceUnbindBinding extends app.databinding.TwoTextBinding2  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.deviceName, 1);
    sViewsWithIds.put(com.tellato.claro.android.R.id.unbind, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public DeviceUnbindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two IDs listed above, with no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DeviceUnbindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is 0 only after executeBindings has run, and invalidateAll sets it back to 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, and false tells the caller the variable was not set.
    return false;
  }
}
