/*
 * Binds a mesh online screen whose root NestedScrollView wraps a ConstraintLayout containing an
 * included toolbar, with an image, two texts and an InnerBlurLayout next control. mapBindings
 * fills seven slots, and the constructor passes slots 2 to 6 to BaseInnerBlurBinding, registers
 * the toolbar include and calls invalidateAll. Its own executeBindings binds no views; each pass
 * clears mDirtyFlags and then runs the toolbar's pending bindings, and invalidation, lifecycle
 * owner and pending checks are all passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class MeshOnlineBinding extends BaseInnerBlurBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the include sits inside slot 1, the inner ConstraintLayout, and its binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"include_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meshOnline, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.next, 6);
    }

    public final NestedScrollView mScrollView;
    public final ConstraintLayout mRoot;

    public MeshOnlineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MeshOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar include, observed as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (InnerBlurLayout) bindings[6]
                , (TextView) bindings[4]
                , (ToolbarBinding) bindings[2]
        );
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        // Needed so changes inside the toolbar reach onFieldChange and mark this binding dirty.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any own bit is set or the toolbar still has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids are ignored.
     */
    public final boolean onChangeIncludeToolbar(ToolbarBinding IncludeToolbar, int fieldId) {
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
        // The flags are cleared without being read, since no view here depends on them; the
        // include is then brought up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
