/*
 * Binds an intro page layout with a title, description, image and next button and no binding
 * expressions. mapBindings fills five slots, the constructor hands slots 1 to 4 to
 * BaseChartPanelBinding and tags the root, and invalidateAll schedules a pass whose
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.addslave.AddSlaveViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurButton;

public class IntroPageBinding extends BaseChartPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.next, 4);
    }

    public final ConstraintLayout mRoot;

    public IntroPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IntroPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (InnerBlurButton) bindings[4]
                , (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; executeBindings clears it without binding anything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPanelModel(AddSlaveViewModel panelModel) {
        this.mPanelModel = panelModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
