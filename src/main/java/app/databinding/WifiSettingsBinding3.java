/*
 * Concrete binding for a settings form that includes a toolbar layout and otherwise only finds
 * views for SwitchFormBinding. mapBindings fills 18 slots: the root in 0, the included toolbar in
 * 1 and sixteen view IDs in 2 to 17. Those sixteen slots go to the superclass in its own argument
 * order, while the toolbar binding stays here as includedToolbar and is made a contained binding.
 * Lifecycle owner, invalidation, pending checks and execution are forwarded to the toolbar, no
 * local fields are watched and no variables are accepted.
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

public class WifiSettingsBinding3 extends app.databinding.SwitchFormBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // 18 equals the size of the binding array. The include sits in the root (slot 0) and its
    // binding goes into slot 1, which is why the view IDs start at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0,
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {com.tellato.claro.android.R.layout.include_toolbar});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tellato.claro.android.R.id.wifiName, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordParent, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.wifiPassword, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordVisibility, 5);
    sViewsWithIds.put(com.tellato.claro.android.R.id.authTypeTitle, 6);
    sViewsWithIds.put(com.tellato.claro.android.R.id.authType, 7);
    sViewsWithIds.put(com.tellato.claro.android.R.id.meshRadio, 8);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannelModelTitle, 9);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannelModel, 10);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannelWidthTitle, 11);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannelWidth, 12);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannelTitle, 13);
    sViewsWithIds.put(com.tellato.claro.android.R.id.selectChannel, 14);
    sViewsWithIds.put(com.tellato.claro.android.R.id.open, 15);
    sViewsWithIds.put(com.tellato.claro.android.R.id.save, 16);
    sViewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 17);
  }

  @Nullable
  public final app.databinding.BaseToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public WifiSettingsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public WifiSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass's parameter order, not slot order: for example, slot 7
    // (authType) comes first and slot 6 (authTypeTitle) second. The local field count is 0, so
    // toolbar changes never reach onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.tellato.dalrivo.view.DataInitView) bindings[17]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        );
    this.includedToolbar = (app.databinding.BaseToolbarBinding) bindings[1];
    // Registers this binding as the toolbar's container, since the superclass does not receive the
    // toolbar.
    setContainedBinding(this.includedToolbar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar's pending bindings run in the same pass, after this binding's flags have been
    // cleared.
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This binding also counts as pending when only the toolbar is dirty.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is 1 rather than 2 because no local field bit is reserved here.
        mDirtyFlags = 1;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With no local fields, nothing is watched and the result is always false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
