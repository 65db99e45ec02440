/*
 * Binds a panel with a title, a description, an image and two InnerBlurButton views, and turns
 * clicks on those buttons into calls on a QuickSetupViewModel. Each button gets a ClickHandler
 * that carries its source id. onClick reads the current view model at click time, so swapping the
 * model needs no rebind. Listeners are attached in executeBindings only while bit 0x2, set by
 * invalidateAll, is dirty; setViewModel sets bit 0x1 and requests a rebind. All access to
 * mDirtyFlags goes through synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class BannerButtonsBinding extends ButtonPairBinding implements callback.ClickHandler.Listener {
    /**
     * Null because this layout includes no other layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 3 to 5 come from these ids; slot 0 (the root) and slots 1 and 2 (the buttons) are
        // not listed here.
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.desc, 4);
        viewIdMap.put(R.id.image, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BannerButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public BannerButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[2]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        // Each handler passes its source id, 2 or 1, to onClick, which picks the view model method
        // from it.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.network.QuickSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 7 and asks for a rebind; because executeBindings acts only
     * on bit 0x2, listeners set earlier stay as they are.
     */
    @Override
    public void setViewModel(@Nullable app.network.QuickSetupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * There are no observed local fields, so no change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: after the constructor the flags are 0x2, so the first run attaches both listeners;
     * a later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so nothing is re-attached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.positiveButton.setOnClickListener(mCallback2);
            this.negativeButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int canonSource, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens; if none is set, the click does nothing.
        switch(canonSource) {
            case 2: {
                // viewModel
                app.network.QuickSetupViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.advanceStep();
                }
                break;
            }
            case 1: {
                // viewModel
                app.network.QuickSetupViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
