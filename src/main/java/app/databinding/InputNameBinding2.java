/*
 * Binds a name-input layout whose title bar comes from an included layout. The include is watched
 * as local field 0, and this binding forwards lifecycle, invalidation, pending checks and
 * execution to it, so the title bar updates whenever the outer binding does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class InputNameBinding2 extends BaseInputNameBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Five slots: the title bar include at 1 inside root 0, then inputHint 2, inputLayout 3 and ok
    // 4.
    sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    sViewsWithIds.put(R.id.inputHint, 2);
    sViewsWithIds.put(R.id.inputLayout, 3);
    sViewsWithIds.put(R.id.ok, 4);
  }

  // views

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public InputNameBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the title bar's own observable state follows the same lifecycle owner.
    titleBarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    // Runs after the flags are reset; the title bar executes any bindings it has pending.
    ViewDataBinding.executeBindingsOn(titleBarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A fresh 2 means only this binding's own bit is set; onChangeTitleBar adds 0x1, giving 3
        // when both are set.
        dirtyFlags = 2;
    }
    titleBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch(localFieldId) {
        case 0 :
            return onChangeTitleBar((app.databinding.TitleBarBinding) variable, variableId);
    }
    return false;
  }

  public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int variableId) {
    // Only variable id 0 counts as a change of the whole title bar; other ids return false.
    if (variableId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public InputNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (the include) is cast to TitleBarBinding and passed last, matching
    // BaseInputNameBinding's parameter order.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
        , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
        , (app.databinding.TitleBarBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the title bar to this binding so its rebind requests go through the outer binding.
    setContainedBinding(this.titleBarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
