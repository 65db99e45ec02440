/*
 * Concrete binding for a screen built from two included layouts, a toolbar and a connection
 * layout, plus one view found by ID. mapBindings fills four slots: the root in 0, the includes in
 * 1 and 2, and the next view in 3. The toolbar binding is held here as includedToolbar and the
 * superclass keeps innerBinding. Both are made contained bindings, and every lifecycle,
 * invalidate, pending and execute call is passed to each of them. Only local field 0 is watched,
 * and its changes arrive as a TwoInputBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PppoeSettingsBinding extends app.databinding.BlurWrapperBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // One setIncludes call covers both includes because both sit directly in the root (slot 0).
    // The names, slots and layout IDs are matched by their position in the arrays.
    sIncludes.setIncludes(0,
        new String[] {"include_toolbar", "include_connection_pppoe"},
        new int[] {1, 2},
        new int[] {com.tellato.claro.android.R.layout.include_toolbar,
        com.tellato.claro.android.R.layout.include_connection_pppoe});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.next, 3);
  }

  @Nullable
  public final app.databinding.BaseToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public PppoeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PppoeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The local field count is 1: field 0 is the TwoInputBinding, not the toolbar.
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[3]
        , (app.databinding.TwoInputBinding) bindings[2]
        );
    this.includedToolbar = (app.databinding.BaseToolbarBinding) bindings[1];
    // The toolbar is not passed to the superclass, so this class registers it and forwards calls
    // to it itself.
    setContainedBinding(this.includedToolbar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.innerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    this.innerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar runs first, then innerBinding, both after this binding's flags have been
    // cleared.
    ViewDataBinding.executeBindingsOn(includedToolbar);
    ViewDataBinding.executeBindingsOn(innerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar is checked first, then innerBinding, and the first one with pending work returns
    // true.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    if (innerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 sits apart from bit 0x1, which onPppoeChanged sets.
        mDirtyFlags = 2;
    }
    includedToolbar.invalidateAll();
    innerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    boolean variableSet = true;
    switch (localFieldId) {
      case 0: {
        return onPppoeChanged((app.databinding.TwoInputBinding) variable, fieldId);
      }
      default:
        variableSet = false;
    }
      return variableSet;
  }

  public final boolean onPppoeChanged(app.databinding.TwoInputBinding Pppoe, int fieldId) {
    // Only fieldId 0 counts; any other field change sets no bit and returns false.
    switch (fieldId) {
      // field id 0 stands for a change of the whole included binding
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
