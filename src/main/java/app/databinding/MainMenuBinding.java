/*
 * Binds the main screen, a root layout holding a fragment container above a bottom radio-button
 * menu, by filling RadioMenuBinding's fields. mapBindings places the root and four id-mapped views
 * into a 5-slot array, and the array constructor casts them into the superclass. The binding has
 * no includes, variables or observed fields, so its bind cycle only clears and sets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.MyRadioButton;

public class MainMenuBinding extends RadioMenuBinding{

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starting at -1 means a bind is pending before the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;

    static {
        // A null table tells mapBindings that this layout has no include tags.
        includedLayouts = null;
        // The ids fill slots 1 to 4, and slot 0 is the tagged root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragmentContainerView, 1);
        viewsWithIds.put(R.id.bottomMenuLayout, 2);
        viewsWithIds.put(R.id.wifi, 3);
        viewsWithIds.put(R.id.setting, 4);
    }

    public MainMenuBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // The slot count 5 is the root plus the four id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, MainMenuBinding.includedLayouts, MainMenuBinding.viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. Here 1 marks a full rebind until
            // executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    public MainMenuBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // array[2] becomes menuGroup and array[1] fragmentContainer, following the slot numbers in
        // viewsWithIds.
        super(dataBindingComponent, view,0, (RadioGroup) array[2], (FragmentContainerView) array[1], (MyRadioButton) array[4], (MyRadioButton)array[3]);


        this.rootLayout = ((LinearLayoutCompat) array[0]);
        // The root's binding marker tag is cleared once mapping is done, and the root is then
        // tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
