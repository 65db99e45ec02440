/*
 * Binds a card row with a title, a description, an image and an action button, and routes button
 * taps to the AddSlaveViewModel. executeBindings attaches the click listener only when bit 0x2 is
 * set, and only invalidateAll sets that bit; setModel sets bit 0x1 instead. A tap then reaches
 * onClick, which advances the model's step if a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.addslave.AddSlaveViewModel;
import com.tellato.claro.android.R;

public class ItemCardBinding2 extends ActionButtonBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    // 按钮的点击监听器
    public final android.view.View.OnClickListener clickListener;

    static {
        // No included layouts. The five slots are 0 for the root, 1 for the action button, which
        // has no entry in the id map, and 2 to 4 for the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ItemCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Passes this binding to a ClickHandler as its listener with callback id 1, which onClick does
     * not inspect. The handler is attached to the button later by executeBindings, not here.
     */
    public ItemCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.tellato.dalrivo.view.InnerBlurButton) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        // 获取data binding的根布局
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        // 绑定关系
        setRootTag(root);
        // 监听器
        clickListener = new ClickHandler(this, 1);
        // 绑定结束, 刷新data binding
        invalidateAll();
    }

    // 设置model
    @Override
    public void setModel(AddSlaveViewModel Model) {
        this.mModel = Model;

        // 通知设置完成
        synchronized (this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings acts only on 0x2, so a
            // new model does not reattach the listener. onClick reads mModel at tap time, so it
            // still sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // 刷新data binding
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // model对象
        AddSlaveViewModel modelv = mModel;

        // 是否触发
        boolean modelJavaLangObjectNull = false;

        // A null model makes the tap a no-op.
        modelJavaLangObjectNull = (modelv) != (null);
        // 判断是否触发
        if (modelJavaLangObjectNull) {
            modelv.advanceStep();
        }
    }

    // 重新计算布局(重新绑定mDirtyFlags改变的组件)
    @Override
    public void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so the first run attaches the listener. A
        // later setModel leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlag & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);

        }
    }

    // 是否有待执行的绑定
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 重新加载dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // 请求重新绑定
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
