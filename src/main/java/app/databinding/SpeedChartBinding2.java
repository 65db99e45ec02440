/*
 * Concrete binding for a ConstraintLayout root with an included title bar, upload and download
 * rate texts with units and an icon, a line chart, a detail button and a loading view. Nothing is
 * bound from data: each pass only clears this binding's flags and runs the title bar binding, and
 * pending checks and invalidation also forward to it. The two-argument constructor maps twelve
 * slots, hands eleven of them to the parent and keeps the root itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class SpeedChartBinding2 extends ChartBinding3 {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(12);

  public static final SparseIntArray sViewsWithIds;
  static {
    // The include sits on the root at slot 0 and its binding takes slot 1. The ten ids below fill
    // slots 2 to 11.
    sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBottom, 2);
    sViewsWithIds.put(R.id.upRateIcon, 3);
    sViewsWithIds.put(R.id.upRate, 4);
    sViewsWithIds.put(R.id.upRateUnit, 5);
    sViewsWithIds.put(R.id.downBarrier, 6);
    sViewsWithIds.put(R.id.downRate, 7);
    sViewsWithIds.put(R.id.downRateUnit, 8);
    sViewsWithIds.put(R.id.lineChart, 9);
    sViewsWithIds.put(R.id.moreDetail, 10);
    sViewsWithIds.put(R.id.dataInitView, 11);
  }

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleBarChanged((TitleBarBinding) variable, fieldId);
    }
    return false;
  }
  public SpeedChartBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public SpeedChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order, starting with 11, 6,
    // 7. Several are TextView, so a swap would compile and bind the wrong view.
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.DataInitView) bindings[11]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.github.mikephil.charting.charts.LineChart) bindings[9]
        , (com.tellato.dalrivo.view.InnerBlurButton) bindings[10]
        , (app.databinding.TitleBarBinding) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included title bar binding so executeBindings can drive it.
    setContainedBinding(this.titleBarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
        // Any nonzero value means a pass is pending until executeBindings zeroes it.
        mDirtyFlags = 2;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  public final boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
    // Only fieldId 0 from the title bar sets bit 0x1. The true result reports the change as
    // handled.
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
