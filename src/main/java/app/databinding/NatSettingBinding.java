/*
 * Binds a NAT settings layout holding an included title bar and a natSwitch ImageView, with no
 * binding expressions of its own. The three-slot array from mapBindings feeds
 * BaseIconTitleBinding, the include is registered as local field 0, and every executeBindings pass
 * clears mDirtyFlags and runs the title bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class NatSettingBinding extends BaseIconTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root ConstraintLayout in slot 0, include_title_bar in slot 1 inside it,
        // and natSwitch in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.natSwitch, 2);
    }

    public final ConstraintLayout mRoot;

    public NatSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NatSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TitleBarBinding) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.titleBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 0x4 here while include changes set 0x1; executeBindings
            // treats both alike by clearing all bits.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too so a full rebind refreshes the title bar as well.
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar include, is handled; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and asks for a rebind by returning true.
     */
    public final boolean onChangeIncludeTitleBar(TitleBarBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarInclude);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
