/*
 * Concrete binding for a device item layout that finds its views once, hands them to
 * IconGridBinding and binds no expressions or variables. The second constructor runs mapBindings
 * over the root with sViewsWithIds to fill a 14-slot array. It passes slots 1 to 13 to the
 * superclass, keeps slot 0 as the root layout and then marks the binding dirty. The rebind cycle
 * then calls executeBindings, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceItemBinding4 extends app.databinding.IconGridBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the IDs
    // start at 1: for example, R.id.icon goes to slot 8 and is passed as the superclass's fourth
    // view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.paddingStart, 1);
    sViewsWithIds.put(com.tellato.claro.android.R.id.paddingEnd, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.trunkTop, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.trunkBottom, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.branchLeft, 5);
    sViewsWithIds.put(com.tellato.claro.android.R.id.branchRight, 6);
    sViewsWithIds.put(com.tellato.claro.android.R.id.iconCenter, 7);
    sViewsWithIds.put(com.tellato.claro.android.R.id.icon, 8);
    sViewsWithIds.put(com.tellato.claro.android.R.id.connectType, 9);
    sViewsWithIds.put(com.tellato.claro.android.R.id.subDevicesCount, 10);
    sViewsWithIds.put(com.tellato.claro.android.R.id.name, 11);
    sViewsWithIds.put(com.tellato.claro.android.R.id.networkRssi, 12);
    sViewsWithIds.put(com.tellato.claro.android.R.id.location, 13);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * It starts with every bit set, and the constructor's invalidateAll then replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  public DeviceItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root plus the 13 IDs above. sIncludes is null because there are no
    // included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public DeviceItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The local field count is 0, so onFieldChange never has a watched field to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so executing the bindings only marks this binding clean.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    return false;
  }
}
