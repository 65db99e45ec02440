/*
 * Concrete binding for a ConstraintLayout root that includes a title bar layout and holds a
 * switch, an input group, a save button and a loading view. Construction maps eight slots, links
 * the included title bar binding and schedules a first pass. After that, executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding's flags and then forward to the
 * title bar binding, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dmz.DmzViewModel;

import com.tellato.claro.android.R;

public class DmzBinding extends GroupedInputBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(8);

  public static final SparseIntArray sViewsWithIds;
  static {
    // Attaches the title bar include to the root at slot 0 and places its binding in slot 1 of the
    // mapped array.
    sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dmzSwitch, 2);
    sViewsWithIds.put(R.id.dmzInputGroup, 3);
    sViewsWithIds.put(R.id.dmz, 4);
    sViewsWithIds.put(R.id.dmzInputLayout, 5);
    sViewsWithIds.put(R.id.save, 6);
    sViewsWithIds.put(R.id.dataInitView, 7);
  }

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Observed field 0 is sent to the title bar handler; any other id is ignored and returns
        // false.
        return onTitleBarChanged((TitleBarBinding) variable, fieldId);
    }
    return false;
  }
  public DmzBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DmzBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.DataInitView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (com.tellato.dalrivo.view.InputNameLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.tellato.dalrivo.view.InnerBlurButton) bindings[6]
        , (app.databinding.TitleBarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included title bar binding to this one, so executeBindings can drive it through
    // executeBindingsOn.
    setContainedBinding(this.titleBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title bar binding is a separate object, so it is given the same owner.
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the pass only runs the included binding.
    executeBindingsOn(titleBarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setViewModel(DmzViewModel viewModel) {
    // Only stores the model. Unlike invalidateAll, it sets no dirty flag and requests no rebind.
    this.mViewModel = viewModel;
  }

  /**
   * Only fieldId 0 sets bit 0x1 and returns true. Any other field id leaves the flags unchanged
   * and returns false.
   */
  public final boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
