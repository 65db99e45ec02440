/*
 * Binds a screen with an included title bar, a logo image, a title text, an update button and a
 * DataInitView. mapBindings fills a six-slot array, with slot 0 the root, slot 1 the title bar and
 * slots 2 to 5 from viewIdMap. The three-argument constructor passes slots 1 to 5 to
 * DataInitBinding3. Invalidation, pending checks and lifecycle all reach the title bar too.
 * mDirtyFlags, read and written under synchronized(this), uses bit 0x2 for invalidateAll and bit
 * 0x1 for title bar changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class UpdateBinding extends DataInitBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The include is attached to the root view at slot 0, and its binding lands in slot 1.
        includedLayouts.setIncludes(0
            , new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.logo, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.update, 4);
        viewIdMap.put(R.id.dataInitView, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UpdateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (TitleBarBinding) bindings[1]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs only after super has stored titleBar; afterwards, rebind requests from the title
        // bar go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last so that titleBar.invalidateAll inside it finds the field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled here; the result is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing first means a title bar change arriving during the pass leaves bit 0x1 set for the
     * next one.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
