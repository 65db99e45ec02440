/*
 * Concrete binding for a login form whose views are found once and handed to FormBinding, with
 * nothing bound from data. The constructor runs mapBindings on a 10-slot array using the nine IDs
 * in sViewsWithIds and casts slots 1 to 9 to the types FormBinding expects. It keeps slot 0 as the
 * root ConstraintLayout and then calls invalidateAll so that a rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginActivityBinding extends FormBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this list, not the argument order: the constructor passes slot 7 (login)
    // second and slot 2 (username) last.
    sViewsWithIds.put(com.tellato.claro.android.R.id.background, 1);
    sViewsWithIds.put(com.tellato.claro.android.R.id.username, 2);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordParent, 3);
    sViewsWithIds.put(com.tellato.claro.android.R.id.password, 4);
    sViewsWithIds.put(com.tellato.claro.android.R.id.passwordVisibility, 5);
    sViewsWithIds.put(com.tellato.claro.android.R.id.occupy, 6);
    sViewsWithIds.put(com.tellato.claro.android.R.id.login, 7);
    sViewsWithIds.put(com.tellato.claro.android.R.id.loginModel, 8);
    sViewsWithIds.put(com.tellato.claro.android.R.id.rememberMe, 9);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slots 6, 5 and 9 are cast to AppCompatCheckBox, so construction throws ClassCastException if
    // any of those IDs is a different view type in the layout.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (android.widget.EditText) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This call comes last so that every field is set before a rebind is requested.
    invalidateAll();
  }

  /**
   * This only resets the flag, because no expression writes to the views.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }
}
