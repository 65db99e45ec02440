/*
 * Binds a screen made of an included title bar above a FrameLayout that holds fragments. The frame
 * and the title bar binding go to the ModelFrameBinding superclass, which exposes the title bar as
 * titleBar. Only the title bar is observed, as local field 0: a change on it sets bit 0x1,
 * invalidateAll sets 0x4, and executeBindings clears both and reruns the title bar. The model is
 * stored but no binding expression here reads it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.network.QuickSetupViewModel;
import com.tellato.claro.android.R;

public class FragmentContainerBinding3 extends ModelFrameBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included title bar, and 2 the fragment container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (TitleBarBinding) bindings[1]
        );

        // 获取data binding的根布局
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // 和data binding单独包装的组件绑定
        setContainedBinding(this.titleBar);
        // 和xml布局进行绑定
        setRootTag(root);
        // 绑定结束, 刷新data binding
        invalidateAll();
    }

    // 通知生命周期拥有者
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // 通知生命周期
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // 设置model
    @Override
    public void setModel(QuickSetupViewModel Model) {
        // Only stores the model. No dirty bit is set and no rebind is requested, since
        // executeBindings never reads mModel.
        this.mModel = Model;
    }

    // Title变化回调
    public final boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 from the title bar marks this binding dirty (bit 0x1) and returns true;
        // any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    // 触发dirty的判断(实际界面的值/实际界面的数据集合...)
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // 重新计算布局(重新绑定mDirtyFlags改变的组件)
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock first, so a change reported while the title bar runs marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }

        // 更新包装的子Binding类
        executeBindingsOn(titleBar);
    }

    // 是否有待执行的绑定
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // 遍历所有子Binding，是否发生视图变化
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 重新加载dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is kept apart from the 0x1 title bar bit, so the two causes stay distinct;
            // hasPendingBindings reports true for either until the next run.
            mDirtyFlags = 0x4L;
        }
        // 通知每个子binding
        titleBar.invalidateAll();
        // 请求重新绑定
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
