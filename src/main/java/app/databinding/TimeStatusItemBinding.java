/*
 * Concrete binding for a CardView item with a time text, a status text and an ImageView. It
 * locates those views once through mapBindings and the static id table, then passes them to
 * TimeStatusBaseBinding. With no variables, observed fields or includes, its only state is the
 * dirty flag, so invalidating and executing just set and clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class TimeStatusItemBinding extends TimeStatusBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Null because this layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the constructor: 1 is the time text, 2 the status text,
    // 3 the ImageView and 0 the root card.
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.deleteSelect, 3);
  }

  public final CardView cardView;

  public long mDirtyFlags = -1l;

  public TimeStatusItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public TimeStatusItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order (icon, status, time), so the slots are passed
    // as 3, 2, 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The layout declares no variables, so this one bit is the only dirty state.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole rebind here; there is no value to push into the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
