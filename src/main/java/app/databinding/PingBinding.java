/*
 * Concrete binding for a layout whose root LinearLayout includes a toolbar layout and holds an
 * EditText, an InnerBlurLayout and a TextView. It finds those views once with
 * ViewDataBinding.mapBindings, using the static include and id tables, and passes three of them to
 * InputBaseBinding. There are no variables or observed fields. Its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears, and each rebind or lifecycle call is also
 * forwarded to the nested toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class PingBinding extends InputBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the slot count given to mapBindings below.
    sIncludes = new IncludedLayouts(5);
    // the toolbar layout is included as binding index 1 of the root view
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    // Maps each view id to its slot in the bindings array: these views fill slots 2 to 4, the
    // include takes 1 and the root takes 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pingAddress, 2);
    sViewsWithIds.put(R.id.ping, 3);
    sViewsWithIds.put(R.id.des, 4);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding includeToolbar;

  /**
   * Starts with all bits set, so the binding counts as dirty even before the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1l;

  public PingBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a five-slot array according to the two tables; the second
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's order, not slot order: 4 the TextView, 3 the
    // InnerBlurLayout, 2 the EditText.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (InnerBlurLayout) bindings[3]
        , (EditText) bindings[2]
        );
    this.includeToolbar = (BaseToolbarBinding) bindings[1];
    // Registers this binding as the toolbar binding's container.
    setContainedBinding(this.includeToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root, so the root view
    // can later be mapped back to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so executeBindings runs once even though
    // nothing was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because the layout declares no variables; the toolbar is
        // invalidated on its own next.
        mDirtyFlags = 0x1L;
    }
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work is reported if either this binding's flag or the toolbar binding has any.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar does not pick up the owner by itself, so it is passed on here after the
    // superclass stores it.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clearing the flag is all the work for this layout; the only thing rebound is the toolbar,
    // through the superclass helper.
    executeBindingsOn(includeToolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that this layout accepts no variable id.
    return false;
  }
}
