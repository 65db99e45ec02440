/*
 * Concrete binding for a layout whose root LinearLayout includes a toolbar and holds a
 * CustomSpinner, two TextViews and an InnerBlurLayout. The views are found once by mapBindings
 * from the static tables and handed to TimeZoneBaseBinding2, while this class keeps the root and
 * the toolbar binding. The layout has no variables or observed fields, so a single dirty bit
 * tracks whether a rebind is pending. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the nested toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class TimeZoneBinding2 extends TimeZoneBaseBinding2 {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root is 0, the toolbar include is 1 and the four id-mapped views fill 2 to 5.
    sIncludes = new IncludedLayouts(6);
    // the toolbar layout is included as binding index 1 of the root view
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {com.tellato.claro.android.R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each id's number here is its slot in the bindings array, and it must agree with the casts in
    // the constructor.
    sViewsWithIds.put(com.tellato.claro.android.R.id.timeZoneSpinner, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.select, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.regionInfo, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.next, 5);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding includeToolbar;

  public long mDirtyFlags = -1l;

  public TimeZoneBinding2(DataBindingComponent bindingComponent, View root) {
    // Fills the six-slot array from root by walking it against both tables; an id missing from the
    // layout would leave a null slot for the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public TimeZoneBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the base constructor in reverse: 5 becomes blurLayout, 4 titleView, 3
    // subtitleView and 2 timeZoneSpinner.
    super(bindingComponent, root, 0
        , (InnerBlurLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (CustomSpinner) bindings[2]
        );
    this.includeToolbar = (BaseToolbarBinding) bindings[1];
    // Makes this binding the container of the toolbar binding.
    setContainedBinding(this.includeToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tag on the root, then storing this binding on root via setRootTag, lets the
    // root view be mapped back to its binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the toolbar gets bound on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The toolbar keeps its own dirty state, so it has to be invalidated separately.
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this bit is set or if the toolbar still has work, whichever holds first.
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar observes the same owner as this binding.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so changes never make this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Only the toolbar has anything to bind; this layout itself sets no view values.
    executeBindingsOn(includeToolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False means this layout takes no variable id.
    return false;
  }
}
