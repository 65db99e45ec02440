/*
 * Binds a form layout with two EditTexts (ids ipAddress and macAddress), a tips text, a save
 * control and an included toolbar layout. It has no variables of its own. Each bind pass clears
 * its flags and then runs the toolbar's pending bindings. Lifecycle owner, pending-binding checks
 * and invalidation are all passed on to the included toolbar, so both bindings refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class MacAddressBinding extends TextEntryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six-slot layout includes include_toolbar at slot 1 under the root in slot 0.
        // sViewsWithIds places the two inputs, the tips text and the save control in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ipAddress, 2);
        sViewsWithIds.put(R.id.macAddress, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    // views
    public final BaseToolbarBinding includedToolbar;
    public final android.widget.LinearLayout layoutRoot;

    public MacAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MacAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 are passed to the superclass in the order ipAddress, macAddress, save,
        // tips. That order differs from the slot numbers, so the casts must stay matched to the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.includedToolbar = (BaseToolbarBinding) bindings[1];
        // This registers the toolbar as a child binding of this one.
        setContainedBinding(includedToolbar);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // This sets flag 0x1 and also invalidates the toolbar, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so the toolbar is not observed as a field, and its changes
        // never dirty this binding.
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If the toolbar alone has pending work, this still returns true, so callers that flush
        // this binding also flush the toolbar.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the toolbar's bindings follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variable drives any view here, so the flags are simply cleared before the
            // toolbar's bindings are executed.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }
}
