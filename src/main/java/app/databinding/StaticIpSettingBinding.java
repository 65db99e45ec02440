/*
 * Binds the WAN setting screen with its static IP and PPPoE panels: twenty-six slots, with the
 * title bar included at slot 5. Four RadioHeadView choices get click listeners built on
 * ClickHandler, and a click reaches onClick with that handler's id and sets an IPv4 mode on the
 * WanViewModel. The listeners are attached in the pass that follows invalidateAll. Each pass then
 * forwards to the title bar, which also receives this binding's lifecycle owner, invalidation and
 * pending checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;
import dalrivo.wan.WanViewModel;

public class StaticIpSettingBinding extends WifiSettingBinding implements ClickHandler.Listener {
    /**
     * Slot 5 holds the included title bar, slots 1 to 4 are the radio heads (which have no viewIds
     * entry), and slots 6 to 25 come from the table below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        includes.setIncludes(0, 
                new String[] {"include_title_bar"},
                new int[] {5},
                new int[] {R.layout.include_title_bar});
        viewIds.put(R.id.ipv6Switch, 6);
        viewIds.put(R.id.staticIpSettingPlane, 7);
        viewIds.put(R.id.ipAddress, 8);
        viewIds.put(R.id.inputIpAddress, 9);
        viewIds.put(R.id.gateway, 10);
        viewIds.put(R.id.inputGateway, 11);
        viewIds.put(R.id.dns1, 12);
        viewIds.put(R.id.inputDns1, 13);
        viewIds.put(R.id.dns2, 14);
        viewIds.put(R.id.inputDns2, 15);
        viewIds.put(R.id.pppoeSettingPlane, 16);
        viewIds.put(R.id.pppoeAccount, 17);
        viewIds.put(R.id.inputPppoeAccount, 18);
        viewIds.put(R.id.pppoePassword, 19);
        viewIds.put(R.id.inputPppoePassword, 20);
        viewIds.put(R.id.advancedSetting, 21);
        viewIds.put(R.id.spaceLine1, 22);
        viewIds.put(R.id.lanSetting, 23);
        viewIds.put(R.id.save, 24);
        viewIds.put(R.id.dataInitView, 25);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener lanClickListener;
    public final View.OnClickListener wanClickListener;
    public final View.OnClickListener routeClickListener;
    public final View.OnClickListener modeClickListener;

    public StaticIpSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIds));
    }
    public StaticIpSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to WifiSettingBinding in its parameter order; the radio heads come from
        // slots 4, 1, 3 and 2, in that order.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[21]
            , (RadioHeadView) bindings[4]
            , (DataInitView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (RadioHeadView) bindings[1]
            , (TextView) bindings[10]
            , (InputNameLayout) bindings[13]
            , (InputNameLayout) bindings[15]
            , (InputNameLayout) bindings[11]
            , (InputNameLayout) bindings[9]
            , (InputNameLayout) bindings[18]
            , (InputPasswordLayout) bindings[20]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[23]
            , (RadioHeadView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[16]
            , (InnerBlurButton) bindings[24]
            , (View) bindings[22]
            , (RadioHeadView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TitleBarBinding) bindings[5]
            );
        // The radio heads are not looked up by id, so the tags that located them are cleared once
        // the fields hold them.
        this.radioHead.setTag(null);
        this.radioHeadSecondary.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioHeadTertiary.setTag(null);
        this.radioHeadQuaternary.setTag(null);
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        // listeners
        lanClickListener = new ClickHandler(this, 4);
        wanClickListener = new ClickHandler(this, 2);
        routeClickListener = new ClickHandler(this, 3);
        modeClickListener = new ClickHandler(this, 1);
        // invalidateAll comes after all four listeners exist, so the pass it schedules never
        // attaches a null listener.
        invalidateAll();
    }

    // Maps each click source id to the mode passed to the view model
    @Override
    public final void onClick(int type, View view) {
        switch(type) {
            case 1: {
                WanViewModel viewModel = this.viewModel;
                // A click before any view model is set does nothing.
                if (viewModel != null) {
                    viewModel.setIpv4Mode(0);
                }
                break;
            }
            case 2: {
                WanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setIpv4Mode(3);
                }
                break;
            }
            case 3: {
                WanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setIpv4Mode(1);
                }
                break;
            }
            case 4: {
                WanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setIpv4Mode(2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // For example, a tap on radioHead runs lanClickListener, id 4, which sets IPv4 mode 2;
            // radioHeadSecondary gives mode 0, radioHeadTertiary mode 1 and radioHeadQuaternary
            // mode 3.
            this.radioHead.setOnClickListener(lanClickListener);
            this.radioHeadSecondary.setOnClickListener(modeClickListener);
            this.radioHeadTertiary.setOnClickListener(routeClickListener);
            this.radioHeadQuaternary.setOnClickListener(wanClickListener);
        }
        // The title bar's pending bindings run on every pass, including a pass triggered only by
        // bit 0x1.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so this returns false only when both
        // are clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the title bar keeps its observers on this screen's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners, so invalidateAll is what rewires
                // the four radio heads.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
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

    public final boolean onViewModelChanged(TitleBarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // A title bar change sets only 0x1, which rebinds the title bar but leaves
                        // the click listeners as they are.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the view model is not set through this path.
        return false;
    }
}
