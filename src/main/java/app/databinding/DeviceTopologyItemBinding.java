/*
 * Binds one DeviceTopologyInfo to a list item: its icon resource, MAC address and host name go to
 * firstIcon, nameText and statusText. setVariable stores the info and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the flags under the lock and writes the values when either bit is set. A null info writes icon 0
 * and null texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindings;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo;

public class DeviceTopologyItemBinding extends DeviceTopologyBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // mapBindings places views with these ids in slots 4 to 6 of a 7-slot array; the other slots
    // hold the root and the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.master, 4);
    sViewsWithIds.put(R.id.info, 5);
    sViewsWithIds.put(R.id.setting, 6);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll overwrites it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public DeviceTopologyItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DeviceTopologyItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives the views by position, so slots 1 to 6 must match its parameter order.
    // With four ImageViews and two TextViews, a swap among same-typed views still compiles.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[6]
        );
    // Clears the tags these views carried for lookup by mapBindings, leaving them free for other
    // use.
    this.firstIcon.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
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
      // Bit 0x2 means invalidate all. Bit 0x1 is set when setVariable changes the topology info,
      // and executeBindings tests both with the mask 0x3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed inside the lock, so a setVariable during binding sets a fresh
    // bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int deviceIconRes = 0;
    String macAddress = null;
    String hostName = null;
    DeviceTopologyInfo deviceTopologyInfo = this.deviceTopologyInfo;
    // Example: after setVariable alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the views
    // update; with flags at 0, both blocks are skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      if (deviceTopologyInfo != null) {
        deviceIconRes = deviceTopologyInfo.getDeviceIconRes();
        macAddress = deviceTopologyInfo.getMacAddress();
        hostName = deviceTopologyInfo.getHostName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setImageRes(this.firstIcon, deviceIconRes);
      TextViewBindingAdapter.setText(this.nameText, macAddress);
      TextViewBindingAdapter.setText(this.statusText, hostName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any other variable id so the caller knows the value was not taken; the
    // value itself is not checked, and an object of another type fails the cast.
    if (BR.deviceTopologyInfo != variableId) return false;
    this.deviceTopologyInfo = (DeviceTopologyInfo) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
    return true;
  }
}
