/*
 * Binds a password form: a username field, two password fields each with a visibility checkbox,
 * and a confirm control, plus an included toolbar binding. mapBindings locates the views once and
 * the constructor hands them to the base class by slot index. The toolbar is registered as a
 * contained child, so invalidation, pending-binding checks, the lifecycle owner and binding
 * execution all pass down to it. No variables are bound, so only the dirty flag and the child
 * matter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class PasswordFormBinding extends BaseFormBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Ten slots: 0 the root, 1 the toolbar include attached under the root, 2 to 9 the
		// id-mapped views below.
		sIncludes = new IncludedLayouts(10);
		sIncludes.setIncludes(0, 
			new String[] {"include_toolbar"},
			new int[] {1},
			new int[] {R.layout.include_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.username, 2);
		sViewsWithIds.put(R.id.passwordParent, 3);
		sViewsWithIds.put(R.id.password, 4);
		sViewsWithIds.put(R.id.passwordVisibility, 5);
		sViewsWithIds.put(R.id.passwordConfirmParent, 6);
		sViewsWithIds.put(R.id.confirmPassword, 7);
		sViewsWithIds.put(R.id.confirmPasswordVisibility, 8);
		sViewsWithIds.put(R.id.confirm, 9);
	}
	// views
	@NonNull
	public final BaseToolbarBinding toolbarBinding;
	@NonNull
	public final LinearLayout rootLayout;

	public PasswordFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	public PasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (InnerBlurLayout) bindings[9]
			, (EditText) bindings[7]
			, (AppCompatCheckBox) bindings[8]
			, (EditText) bindings[4]
			, (LinearLayout) bindings[6]
			, (LinearLayout) bindings[3]
			, (AppCompatCheckBox) bindings[5]
			, (EditText) bindings[2]
			);
		this.toolbarBinding = (BaseToolbarBinding) bindings[1];
		// Links the toolbar binding to this one so its rebind requests go through this parent.
		setContainedBinding(this.toolbarBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A clean parent still reports pending work while the toolbar has bindings it has not yet
		// run.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs the toolbar's pending bindings in the same pass, so it stays in step with this
		// binding.
		ViewDataBinding.executeBindingsOn(toolbarBinding);
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
