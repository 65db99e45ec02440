/*
 * Wraps a FrameLayout root holding a fragment container, a loginMode text and a DataInitView, and
 * binds no data. setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only clears the dirty flag that invalidateAll sets. Its role is to hand the
 * three views, found by id, to AbstractDataInitLoginBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class LoginModeBinding extends AbstractDataInitLoginBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These ids place views in slots 1 to 3 of the 4-slot array, and slot 0 is the root, which
    // matches the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainer, 1);
    sViewsWithIds.put(R.id.loginMode, 2);
    sViewsWithIds.put(R.id.dataInitView, 3);
  }

  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public LoginModeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LoginModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, not the slot numbers: slot 3 becomes
    // dataInitView, slot 1 fragmentContainer and slot 2 loginMode.
    super(bindingComponent, root, 0
        , (DataInitView) bindings[3]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag; it makes hasPendingBindings return true until executeBindings
      // clears it.
      mDirtyFlags = 1L;
    }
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
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
