/*
 * Binds the router list screen and sets the add button's text from the view model's loading state.
 * Dirty bits record why a rebind is needed: 0x1 for a title bar change, 0x2 for a change in the
 * observed loading LiveData, 0x4 for a new view model and 0x8 for a full invalidation. For any of
 * 0x2, 0x4 or 0x8, executeBindings re-reads the loading state, re-registers it as local field 1
 * and sets the button text, then forwards to the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;
import app.router4.AddRouterViewModel;

public class RouterListBinding extends DeviceDetailBinding  {
    /**
     * The title bar is included at slot 2, and slot 1 is addButton, which viewIds does not list;
     * slots 3 to 13 come from viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        includes.setIncludes(0, 
                new String[] {"include_title_bar"},
                new int[] {2},
                new int[] {R.layout.include_title_bar});
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.emptyListHint, 4);
        viewIds.put(R.id.image, 5);
        viewIds.put(R.id.desc, 6);
        viewIds.put(R.id.add, 7);
        viewIds.put(R.id.routerList, 8);
        viewIds.put(R.id.routerIcon, 9);
        viewIds.put(R.id.routerName, 10);
        viewIds.put(R.id.routerDesc, 11);
        viewIds.put(R.id.findAgain, 12);
        viewIds.put(R.id.next, 13);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final TextView addButton;

    public RouterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    public RouterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the title bar binding, and field 1 is the loading-state
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (InnerBlurButton) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (InnerBlurButton) bindings[12]
            , (ImageView) bindings[5]
            , (InnerBlurButton) bindings[13]
            , (TextView) bindings[11]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TitleBarBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.addButton.setTag(null);
        setContainedBinding(this.titleBarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change flagged while the
        // pass runs is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddRouterViewModel viewModel = this.viewModel;
        // 0xe is 0x2 | 0x4 | 0x8, so a title bar change alone (0x1) skips the text update.
        long changedFlags = dirtyFlags & 0xeL;
        int addButtonText;
        if (changedFlags != 0) {
            Boolean emptyValue = null;
            LiveData<Boolean> viewModelLoadingState;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            } else {
                viewModelLoadingState = null;
            }
            // Registering on each pass switches the observer to whatever LiveData the current view
            // model returns, or drops it when there is none.
            updateLiveDataRegistration(1, viewModelLoadingState);
            // A missing view model, a missing LiveData or a null value each unbox to false, so the
            // button falls back to the add text.
            boolean viewModelLoadingStateValue = safeUnbox(
                    viewModelLoadingState != null ? viewModelLoadingState.getValue() : emptyValue);
            if (changedFlags != 0) {
                // These branch bits go into the local copy only and are not read again in this
                // method.
                dirtyFlags |= viewModelLoadingStateValue ? 0x20L : 0x10L;
            }
            // For example, if the view model's loading state holds true, setViewModel sets 0x4,
            // 0x4 & 0xe is nonzero, and the button shows select_router_retry.
            addButtonText = viewModelLoadingStateValue ? R.string.select_router_retry
                    : R.string.select_router_add;
        } else {
            // Zero is never applied: the check below uses the same mask, so setText runs only on
            // the branch that computed a resource.
            addButtonText = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.addButton.setText(addButtonText);
        }
        // The title bar's bindings run last, even when none of this layout's bits were set.
        executeBindingsOn(titleBarBinding);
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
    public void setViewModel(AddRouterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the new view model so the next pass re-reads its loading state; the
            // notify and the rebind request then schedule that pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x8, which the 0xe mask covers, so the first pass after construction
                // sets the button text.
                mDirtyFlags = 0x8L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onRouterDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(TitleBarBinding titleBar, int fieldId) {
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
    public final boolean onRouterDataChanged(MutableLiveData<Boolean> routerData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Field 1 is the loading-state LiveData; its change sets 0x2 so the next
                        // pass recomputes the text.
                        mDirtyFlags |= 0x2L;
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
