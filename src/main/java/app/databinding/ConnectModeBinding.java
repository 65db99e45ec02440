/*
 * Binds the connect-mode layout and its included static IP form. The include is observed as local
 * field 0, so its changes set a dirty bit here. Lifecycle, invalidation, pending checks and
 * execution all cascade from this binding into the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class ConnectModeBinding extends BaseConnectModeBinding {
  /**
   * Four slots; setIncludes(0, ...) records the static IP layout as slot 1 inside the root view at
   * slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0, new String[] {"include_connection_static_ip"}, new int[] {1}, new int[] {R.layout.include_connection_static_ip});
    sViewsWithIds.put(R.id.connectMode, 2);
    sViewsWithIds.put(R.id.wan6ConnectionTips, 3);
  }

  // views

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public ConnectModeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this, the included form would not see the lifecycle owner given to the outer
    // binding.
    staticIpInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(staticIpInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (staticIpInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets bit 0x2 only; bit 0x1 is set by onChangeStaticIp when the include reports a change.
        dirtyFlags = 2;
    }
    staticIpInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch(localFieldId) {
        case 0 :
            return onChangeStaticIp((app.databinding.BlurFormBinding) variable, variableId);
    }
    return false;
  }

  public final boolean onChangeStaticIp(app.databinding.BlurFormBinding StaticIp, int variableId) {
    // Variable id 0 marks the whole include as changed; any other id returns false, so no rebind
    // is requested.
    if (variableId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public ConnectModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, which onFieldChange routes to onChangeStaticIp.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (app.databinding.BlurFormBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.staticIpInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
