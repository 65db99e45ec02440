/*
 * Binds a FunctionItem to a row with an icon, a name text and a clickable root. setFunctionItem
 * stores the item, sets dirty bit 0x1, notifies property id 3 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings writes the icon and name when either bit is set and
 * attaches the click listener only on a 0x2 pass. Clicks read the current item when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;

import com.tellato.dalrivo.entity.FunctionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ClickHandler;

public class FunctionItemBinding2 extends FunctionItemBinding implements ClickHandler.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id lookups, all three slots of the array come from tagged views: slot 0 is the root,
    // slot 1 the icon and slot 2 the name text.
    sViewsWithIds = null;
  }

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  /**
   * One ClickHandler built in the constructor, wrapping this binding as its Listener with source
   * id 1; onClick ignores that id.
   */
  public final View.OnClickListener clickListener;

  public long mDirtyFlags = -1L;

  public FunctionItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FunctionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll, so it is in place when the pending pass reaches the 0x2
    // branch.
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setFunctionItem(FunctionItem functionItem) {
    this.functionItem = functionItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies any callbacks registered on this binding of property id 3, separately from the view
    // rebind that follows.
    notifyPropertyChanged(3);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int iconRes = 0;
    int nameRes = 0;
    FunctionItem functionItem = this.functionItem;
    if ((dirtyFlags & 0x3L) != 0) {
      if (functionItem != null) {
        iconRes = functionItem.getIconRes();
        nameRes = functionItem.getNameRes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setImageRes(this.icon, iconRes);
      // setText with a resource id needs a valid string id, so nameRes 0 clears the text instead.
      if (nameRes != 0) {
        this.nameText.setText(nameRes);
      } else {
        this.nameText.setText(null);
      }
    }
    // Only invalidateAll sets 0x2, so the listener is attached on the first pass after
    // construction and after each invalidateAll, never after setFunctionItem alone. Because
    // onClick reads the item at click time, one attachment is enough.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }

  // Runs the item's callback, if any, with the clicked view
  @Override
  public final void onClick(int sourceId, View view) {
    // Reads the field at click time, so a later setFunctionItem changes what runs even before the
    // next rebind.
    FunctionItem functionItem = this.functionItem;
    boolean functionItemNotNull = (functionItem) != (null);
    if (functionItemNotNull) {
      Function1<View, Unit> callback = functionItem.getCallback();
      boolean callbackNotNull = (callback) != (null);
      if (callbackNotNull) {
        callback.invoke(view);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so the item can only be set through setFunctionItem.
    return false;
  }
}
