/*
 * Binds the router topology detail page. It maps twenty views plus an included title bar into the
 * DetailBinding superclass, and binds one text, the router's name, from the view model's
 * routerInfo LiveData into upLabelText. Two local fields are observed: the LiveData as field 0
 * (bit 0x1) and the title bar as field 1 (bit 0x2). invalidateAll sets bit 0x8. executeBindings
 * copies and clears the flags, re-registers the LiveData and sets the name when any of bits 0x1,
 * 0x4 or 0x8 is set, then reruns the title bar.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo;

public class RouterTopologyBinding3 extends DetailBinding {
    // 取得data binding 所包装的组件集合
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // 取得data binding 所包装组件的View ID集合
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // data binding 所包装组件的View
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The title bar is included at slot 2 because slot 1 is upLabelText, the one view that has
        // a binding expression and no entry in the id map.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        // data binding 所包装组件的View ID
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.routerStaticInfo, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.ipAddress, 5);
        sViewsWithIds.put(R.id.mac, 6);
        sViewsWithIds.put(R.id.onlineTime, 7);
        sViewsWithIds.put(R.id.routerDynamicInfo, 8);
        sViewsWithIds.put(R.id.topLine, 9);
        sViewsWithIds.put(R.id.bottomLine, 10);
        sViewsWithIds.put(R.id.spaceLine1, 11);
        sViewsWithIds.put(R.id.spaceLine2, 12);
        sViewsWithIds.put(R.id.download, 13);
        sViewsWithIds.put(R.id.downloadRate, 14);
        sViewsWithIds.put(R.id.upload, 15);
        sViewsWithIds.put(R.id.uploadRate, 16);
        sViewsWithIds.put(R.id.totalFlow, 17);
        sViewsWithIds.put(R.id.totalFlowValue, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.dataInitView, 20);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty的标记(同步锁)
    public long mDirtyFlags = -1L;

    public RouterTopologyBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public RouterTopologyBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the two cases in onFieldChange. The
        // arguments follow the superclass parameter order, not the slot order, and each cast must
        // match the layout's view type.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[10], (com.tellato.dalrivo.view.DataInitView) bindings[20], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[11], (android.view.View) bindings[12], (TitleBarBinding) bindings[2]
                , (android.view.View) bindings[9], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16]
        );

        // 获取data binding的根布局
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // upLabelText's tag is cleared just as the root's is; it is the view that executeBindings
        // writes to.
        this.upLabelText.setTag(null);
        // 和data binding单独包装的组件绑定
        setContainedBinding(titleBarBinding);
        // 和xml布局进行绑定
        setRootTag(root);
        // 绑定结束, 刷新data binding
        invalidateAll();
    }

    // 通知生命周期拥有者
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // 通知生命周期
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Title变化回调
    public final boolean onChangeSettings(TitleBarBinding titleBarBinding, int fieldId) {
        // Field id 0 from the title bar sets bit 0x2. That bit lies outside the 0xd mask, so it
        // makes only the title bar rerun, not the name lookup.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    // LiveData变化回调(路由器拓扑信息)
    public final boolean onChangeTopologyData(androidx.lifecycle.MutableLiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo> MutableLiveData, int fieldId) {
        // Field id 0 on the topology LiveData sets bit 0x1, which lies inside the 0xd mask and so
        // makes executeBindings read the name again.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L; // 0x1L二进制是1，左移0位
                }
                return true;
            default:
                return false;
        }
    }

    // 触发dirty的判断(确定哪一个被改变)
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: // 触发值为0(mDirtyFlags |= 0x1L;)
                return onChangeTopologyData((androidx.lifecycle.MutableLiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo>) object, fieldId);
            case 1: // 触发值为1(mDirtyFlags |= 0x2L;)
                return onChangeSettings((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // 重新计算布局(重新绑定mDirtyFlags改变的组件)
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock, so each set bit is handled by one run;
        // bits set while this run is going wait for the next.
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        app.router3.RouterDetailViewModel viewModelDataSettings = this.mViewModel;

        java.lang.String viewModelDataSettingsGetRouterInfo = null;
        // 0xd is 0x1 | 0x4 | 0x8. Example: after construction the flags are 0x8, and 0x8 & 0xd is
        // 8, so the name is bound. A title bar change alone gives 0x2, and 0x2 & 0xd is 0, so this
        // block is skipped.
        if ((dirtyFlag & 0xdL) != 0) {
            // 从ViewModel取值
            androidx.lifecycle.LiveData<com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo> routerTopoInfo = null;

            // The registration that follows runs on every pass through this block, so the observer
            // follows whichever LiveData the current view model holds; slot 0 matches case 0 in
            // onFieldChange.
            if (viewModelDataSettings != null) {
                // 取得路由器拓扑信息
                routerTopoInfo = viewModelDataSettings.routerInfo;

            }
            // 注册LiveData监听
            updateLiveDataRegistration(0, routerTopoInfo);

            SlaveRouterTopologyInfo topologyInfo = null;
            if (routerTopoInfo != null) {
                topologyInfo = routerTopoInfo.getValue();
            }
            // A missing view model, LiveData or value leaves the name null, and that null is what
            // gets passed to setText.
            if (topologyInfo != null) {
                // 取得名称
                viewModelDataSettingsGetRouterInfo = topologyInfo.getName();

            }
        }

        // 和xml布局绑定
        if ((dirtyFlag & 0xdL) != 0) {


            // TextView绑定
            TextBindingAdapter.setText(this.upLabelText, viewModelDataSettingsGetRouterInfo);

        }


        // 更新包装的子Binding类
        executeBindingsOn(titleBarBinding);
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
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 重新加载dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // 通知每个子binding
        titleBarBinding.invalidateAll();
        // 请求重新绑定
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
