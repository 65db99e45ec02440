/*
 * Binds the login form layout, whose ConstraintLayout root has no included layouts. mapBindings
 * fills eleven slots, with index 0 the root and 1 to 10 the ids in viewIds, and the constructor
 * passes them on in LoginFormBinding2's parameter order. With no variables and no observed fields,
 * one dirty bit is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class LoginFormBindingImpl extends LoginFormBinding2 {

  /**
   * Null because the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.background, 1);
    viewIds.put(R.id.username, 2);
    viewIds.put(R.id.passwordParent, 3);
    viewIds.put(R.id.password, 4);
    viewIds.put(R.id.passwordVisibility, 5);
    viewIds.put(R.id.rememberMe, 6);
    viewIds.put(R.id.login, 7);
    viewIds.put(R.id.signUp, 8);
    viewIds.put(R.id.loginModel, 9);
    viewIds.put(R.id.forgetPassword, 10);
  }

  public long dirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout;

  public LoginFormBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eleven is one more than the largest slot in viewIds, which is 10; slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in index order. For example, bindings[10] (forgetPassword) is the
    // second argument and bindings[2] (username) is the last.
    super(bindingComponent, root, 0
          , (View) bindings[1]
          , (TextView) bindings[10]
          , (InnerBlurLayout) bindings[7]
          , (TextView) bindings[9]
          , (EditText) bindings[4]
          , (LinearLayout) bindings[3]
          , (AppCompatCheckBox) bindings[5]
          , (AppCompatCheckBox) bindings[6]
          , (InnerBlurLayout) bindings[8]
          , (EditText) bindings[2]
          );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root. setRootTag then records this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing else to bind, so a pass only resets the flag that hasPendingBindings
    // reports.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
