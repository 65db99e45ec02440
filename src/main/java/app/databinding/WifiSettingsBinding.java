/*
 * Concrete binding for a settings layout whose root LinearLayout includes a toolbar. The layout
 * holds a SwitchCompat, two EditTexts, a container with a CheckBox, an InnerBlurLayout and a
 * DataInitView. It finds them all once through mapBindings and the static tables, passes seven to
 * NetworkSettingBaseBinding, and keeps the root and the toolbar binding itself. With no variables
 * or observed fields, its dirty flag only marks a pending rebind. Invalidation, pending checks,
 * lifecycle changes and execution are each also passed on to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class WifiSettingsBinding extends NetworkSettingBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: the root is 0, the toolbar include is 1 and the seven id-mapped views fill 2 to
    // 8.
    sIncludes = new IncludedLayouts(9);
    // the toolbar layout is included as binding index 1 of the root view
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {com.tellato.claro.android.R.layout.include_toolbar});
    // Each number is the slot the view lands in, and it must match the index used in the
    // constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.open, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.wifiName, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordParent, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.wifiPassword, 5);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordVisibility, 6);
    sViewsWithIds.put(com.tellato.claro.android.R.id.save, 7);
    sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 8);
  }

  public final LinearLayout rootLayout;

  public final BaseToolbarBinding includeToolbar;

  public long mDirtyFlags = -1l;

  public WifiSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Walks root once to fill the nine-slot array by the two tables, so views are not searched for
    // again later.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public WifiSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: 8 the DataInitView, 2 the
    // switch, 4 the container, 6 the checkbox, 7 the InnerBlurLayout, then 3 and 5 the two
    // EditTexts. Swapping 3 and 5 would still compile.
    super(bindingComponent, root, 0
        , (DataInitView) bindings[8]
        , (SwitchCompat) bindings[2]
        , (LinearLayout) bindings[4]
        , (AppCompatCheckBox) bindings[6]
        , (InnerBlurLayout) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[5]
        );
    this.includeToolbar = (BaseToolbarBinding) bindings[1];
    // Registers this binding as the container of the toolbar binding.
    setContainedBinding(this.includeToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared so setRootTag can store this binding on root, letting the root
    // view lead back to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the toolbar is bound at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because no variables exist; the toolbar's state is reset on the next
        // line.
        mDirtyFlags = 0x1L;
    }
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True when either this binding or the toolbar binding still needs a pass.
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
    // The toolbar is a separate binding, so the owner given here is handed to it too.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar is the only thing rebound; the settings views get no bound values here.
    executeBindingsOn(includeToolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, since the layout declares none.
    return false;
  }
}
