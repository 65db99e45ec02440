/*
 * Concrete binding for a chart screen that includes a title bar layout and otherwise only finds
 * views. mapBindings fills six slots, with the include in slot 1 and four view IDs in slots 2 to
 * 5. The superclass's viewModel binding is registered as contained, and lifecycle owner,
 * invalidation, pending checks and execution are all forwarded to it. Local field 0 is watched,
 * and its changes set bit 0x1 of mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PieChartBinding2 extends app.databinding.PieChartBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Size 6 matches the binding array. setIncludes(0, ...) means the include sits inside the root
    // view in slot 0, and its binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"include_title_bar"},
        new int[] {1},
        new int[] {com.tellato.claro.android.R.layout.include_title_bar});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.pieChart, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.percent, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.moreDetail, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public PieChartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public PieChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 here is the local field count, which reserves field id 0 for the TitleBarBinding
    // handled in onFieldChange.
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.DataInitView) bindings[5]
        , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.github.mikephil.charting.charts.PieChart) bindings[2]
        , (app.databinding.TitleBarBinding) bindings[1]
        );
    // Makes this binding the container of viewModel, so viewModel's rebind requests go through
    // this binding.
    setContainedBinding(this.viewModel);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.viewModel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The nested binding runs in the same pass, after this binding's flags have been cleared.
    ViewDataBinding.executeBindingsOn(viewModel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Clean flags here are not enough, because pending work in the nested binding also counts:
    // with mDirtyFlags at 0 and viewModel dirty, the result is true.
    if (viewModel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 sits apart from bit 0x1, which onTitleBarChanged sets.
        mDirtyFlags = 2;
    }
    viewModel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    boolean variableSet = true;
    switch (localFieldId) {
      case 0: {
        return onTitleBarChanged((app.databinding.TitleBarBinding) variable, fieldId);
      }
      // Any other localFieldId reaches this branch and returns false.
      default:
        variableSet = false;
    }
      return variableSet;
  }

  public final boolean onTitleBarChanged(app.databinding.TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of the whole included binding
      case 0: {
        synchronized(this) {
          // executeBindings later clears this bit together with all the others.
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
