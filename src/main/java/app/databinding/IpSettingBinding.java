/*
 * Binds the IP setting screen, an eight-slot layout whose slot 1 is an included title bar binding.
 * The static tables tell mapBindings which slot each view lands in, and the constructor casts
 * those slots into the superclass fields. A dirty-flag word records what needs rebinding:
 * invalidateAll and title bar changes set bits, and executeBindings clears them and forwards to
 * the title bar, since no value of this layout is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import lansetting.LanSettingViewModel;

public class IpSettingBinding extends BaseDataInitBinding  {
    /**
     * Slot 0, the root, includes include_title_bar into slot 1, and viewIds places the six ids at
     * slots 2 to 7, so the eight-slot array holds every index the constructor casts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        includes.setIncludes(0, 
                new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        viewIds.put(R.id.ipAddress, 2);
        viewIds.put(R.id.ipAddressInputLayout, 3);
        viewIds.put(R.id.subnetMask, 4);
        viewIds.put(R.id.subnetMaskInputLayout, 5);
        viewIds.put(R.id.save, 6);
        viewIds.put(R.id.dataInitView, 7);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public IpSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    /**
     * The casts must match the slot table: for example, bindings[3] is the InputNameLayout found
     * under ipAddressInputLayout.
     */
    public IpSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DataInitView) bindings[7]
            , (TextView) bindings[2]
            , (InputNameLayout) bindings[3]
            , (InnerBlurButton) bindings[6]
            , (TextView) bindings[4]
            , (InputNameLayout) bindings[5]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title bar field is set only by the superclass constructor, so registering it as a
        // contained binding has to come after super.
        setContainedBinding(this.titleBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole local pass; the title bar then runs its own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LanSettingViewModel viewModel) {
        // Only stores the reference: it sets no dirty flag and requests no rebind, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 rather than adding to them, then invalidates the
                // title bar as well, so both report pending bindings until the next pass.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Field id 0 of the title bar sets bit 0x1; any other field id is ignored
                        // and reported as unhandled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
