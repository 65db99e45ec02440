/*
 * Binds a web page screen: a title text view, an included title bar and a WebView, all handed to
 * the WebPageBinding superclass. Nothing is bound to the WebView or the text here. The only
 * observed field is the title bar (local field 0, bit 0x1), and invalidateAll sets bit 0x2.
 * executeBindings clears both and reruns the title bar binding, and pending checks look at this
 * binding's flags and then at the title bar's.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class WebViewBinding extends WebPageBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;


    static {
        // Four slots: 0 is the root, 1 the included title bar, 2 the title text, and 3 the
        // WebView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty的标记(同步锁)
    public long mDirtyFlags = -1L;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Relies on mapBindings having filled slots 1 to 3. The superclass receives 1 as the count of
     * observed local fields, matching the single case in onFieldChange.
     */
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 绑定WebPageBinding
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (TitleBarBinding) bindings[1]
                , (android.webkit.WebView) bindings[3]
        );
        // 获取data binding的根布局
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // 和data binding单独包装的组件绑定
        setContainedBinding(titleBar);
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

    // Title变化回调
    public final boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other ids return false and leave the
        // flags alone.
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

    // 触发dirty的判断(确定哪一个被改变)
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: // 触发要更新的data binding的组件
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // 重新计算布局(重新绑定实际有变化的组件)
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the title bar runs, since no expression here reads the flags; a
            // change reported meanwhile sets them again.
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
            // Setting 0x2 makes hasPendingBindings true until the next executeBindings,
            // independent of the 0x1 title bar bit.
            mDirtyFlags = 0x2L;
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
