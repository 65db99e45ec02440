/*
 * Binds the parental control page: an included title bar plus sixteen views covering the device
 * name, online status and time, the control switch, internet time periods and a URL block list
 * count. All of them are passed to the ListPageBinding superclass. The title bar is the only
 * observed field (local field 0); a change on it sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings has no expressions of its own, so it clears the flags and reruns the title bar
 * binding. Pending checks consult both this binding and the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class ParentalControlBinding extends ListPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: 0 is the root, 1 the included title bar, and 2 to 17 the sixteen ids
        // below. The same 18 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.commit, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.nameGroup, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.onlineStatus, 7);
        sViewsWithIds.put(R.id.onlineTime, 8);
        sViewsWithIds.put(R.id.parentalControlHint, 9);
        sViewsWithIds.put(R.id.parentalControlSwitch, 10);
        sViewsWithIds.put(R.id.internetTimePeriod, 11);
        sViewsWithIds.put(R.id.startAndEndTime, 12);
        sViewsWithIds.put(R.id.cycleSetting, 13);
        sViewsWithIds.put(R.id.internetTimePeriodEnter, 14);
        sViewsWithIds.put(R.id.urlBlockListSetting, 15);
        sViewsWithIds.put(R.id.urlCount, 16);
        sViewsWithIds.put(R.id.dataInitView, 17);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ParentalControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ParentalControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching onFieldChange's one case. The
        // arguments follow the superclass parameter order, not the slot order, so the first is
        // slot 3 (commit) and the title bar comes second to last. Each cast must match the
        // layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (com.tellato.dalrivo.view.DataInitView) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.tellato.dalrivo.view.WrapToFillLinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (TitleBarBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
        );

        // 获取data binding的根布局
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // data binding包装的组件进行绑定
        setContainedBinding(titleBar);

        // 通过xml和data binding补齐的布局进行绑定
        setRootTag(root);

        // 绑定结束, 刷新data binding
        invalidateAll();
    }

    // 通知生命周期拥有者
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included title bar keeps its own lifecycle owner, so it must be set here as well as
        // on this binding.
        super.setLifecycleOwner(lifecycleOwner);
        // 通知生命周期
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // Title变化回调
    public final boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, reporting that this binding needs a
        // rebind; other ids return false.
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
            // Cleared under the lock before the title bar runs, so a change reported meanwhile
            // sets a bit again rather than being lost.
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
            // 0x2 is kept apart from the 0x1 title bar bit; either one makes hasPendingBindings
            // true until executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        // 通知每个子binding
        titleBar.invalidateAll();
        // 请求重新绑定
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted: every id returns false.
        return false;
    }
}
