/*
 * Binds the name input screen: a title bar include, a title, an input hint, an input row and a
 * save button, held in a six-slot array. Unlike most bindings here, the root layout from index 0
 * is given to the base constructor, so this class declares no root field of its own. The title bar
 * binding is observed as local field 0. Its changes set bit 0x1, while invalidateAll sets 0x2.
 * Each of the binding hooks also forwards to the title bar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public class InputNameBinding extends InputNameBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the count given to mapBindings; slots 2 to 5 come from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.inputHint, 3);
        sViewsWithIds.put(R.id.inputLayout, 4);
        sViewsWithIds.put(R.id.save, 5);
    }

    /**
     * All bits start set; invalidateAll at the end of the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public InputNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InputNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as the third argument, so the rootLayout used below is
        // a base class field filled by this call.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (InputNameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (InnerBlurButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        // Clearing the root's tag only works because the base constructor has already stored the
        // root; moving this line above super is not possible.
        this.rootLayout.setTag(null);
        // Registers the title bar as a child so its changes reach onFieldChange with local id 0.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after clearing this binding's own flags.
        executeBindingsOn(titleBarBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after a title bar change the flags are 0x1; invalidateAll
                // overwrites them to 0x2, so the earlier bit is not kept.
                mDirtyFlags = 0x2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids return false.
                return onChangeTitleBarBinding(((TitleBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to ask for a rebind; any other id returns false.
     */
    public final boolean onChangeTitleBarBinding(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
