/*
 * Binds a static IP screen with two includes, a toolbar and the static IP form, plus a next view
 * cast to a blur layout. Only the form is observed, as local field 0. Both includes receive
 * forwarded lifecycle, invalidation, pending checks and execution, toolbar first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class StaticIpBinding extends BaseStaticIpBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The includes sit in different parents: the toolbar at slot 2 inside root slot 0, and the
    // form at slot 3 inside content slot 1; next is slot 4, for five slots in all.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
    sIncludes.setIncludes(1, new String[] {"include_connection_static_ip"}, new int[] {3}, new int[] {R.layout.include_connection_static_ip});
    sViewsWithIds.put(R.id.next, 4);
  }

  // views

  public final ToolbarBinding toolbarInclude;
  public final LinearLayout rootLayout;
  public final LinearLayout contentLayout;

  public long dirtyFlags = -1;

  public StaticIpBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    staticIpInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarInclude);
    ViewDataBinding.executeBindingsOn(staticIpInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Either include being pending makes this binding pending; the toolbar is checked first, and a
    // pending toolbar returns true without checking the form.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (staticIpInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets bit 0x2; the form's change handler adds 0x1, while toolbar changes never touch
        // these flags.
        dirtyFlags = 2;
    }
    toolbarInclude.invalidateAll();
    staticIpInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch(localFieldId) {
        case 0 :
            return onChangeStaticIp((app.databinding.BlurFormBinding) variable, variableId);
    }
    return false;
  }

  public final boolean onChangeStaticIp(app.databinding.BlurFormBinding StaticIp, int variableId) {
    // Only id 0 marks the form as changed; other ids return false and leave the flags as they are.
    if (variableId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public StaticIpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (id next) becomes blurLayout and slot 3 becomes the form; the toolbar at slot 2 is
    // kept in this class's own field.
    super(bindingComponent, root, 1
        , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[4]
        , (app.databinding.BlurFormBinding) bindings[3]
        );
    this.toolbarInclude = (app.databinding.ToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarInclude);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    // The content layout holds the form include, so its mapping tag is cleared like the root's.
    this.contentLayout.setTag(null);
    setContainedBinding(this.staticIpInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
