/*
 * Binds an action sheet card whose confirm button calls cancel on the QuickSetupViewModel set
 * through setModel. The listener is a ClickHandler created in the constructor and attached in
 * executeBindings when the full-refresh bit is set. Because it reads mModel at click time, a model
 * set later is still used without attaching the listener again.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

import app.network.QuickSetupViewModel;
import callback.ClickHandler;

public class ItemCardBinding extends ActionSheetBinding implements ClickHandler.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, and slot 1, the confirm button, is absent from the id table, so
        // mapBindings finds it by its binding tag instead.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The button and the root carried tags for mapBindings, and both are cleared once the
        // slots are filled.
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which ignores it because this class has only one
        // listener.
        clickListener = new ClickHandler(this, 1);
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
    public void setModel(QuickSetupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings acts only on 0x2, so the
            // listener is not attached again; it does not need to be, because onClick reads
            // mModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll (bit 0x2); a pass triggered only by
        // setModel leaves the button unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // local copy of the model for thread safety
        QuickSetupViewModel model = mModel;
        // With no model set, the click is ignored.
        if (model != null) {
            model.cancel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
