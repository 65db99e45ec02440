/*
 * Binds a schedule settings screen: mapBindings fills fifteen slots from the static include and id
 * tables, and the constructor hands them to the superclass and links the included title bar
 * binding as a child. Refreshing runs on mDirtyFlags: invalidateAll and title bar changes set
 * bits, requestRebind schedules executeBindings, and that clears the bits and runs only the title
 * bar's bindings, as no view of this layout gets bound values.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

import reboot.ui.RebootViewModel;

public class CycleScheduleBinding extends ChannelSettingsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 0, the root, holds one include: the include_title_bar layout, whose binding lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceLine1, 2);
        sViewsWithIds.put(R.id.spaceLine2, 3);
        sViewsWithIds.put(R.id.spaceLine3, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.funSwitch, 6);
        sViewsWithIds.put(R.id.periodSetting, 7);
        sViewsWithIds.put(R.id.startTime, 8);
        sViewsWithIds.put(R.id.cycleSetting, 9);
        sViewsWithIds.put(R.id.cycleName, 10);
        sViewsWithIds.put(R.id.enterCycle, 11);
        sViewsWithIds.put(R.id.cycleDesc, 12);
        sViewsWithIds.put(R.id.save, 13);
        sViewsWithIds.put(R.id.dataInitView, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CycleScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 is the slot count: the root, the title bar and the thirteen id entries in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CycleScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must fit
        // the view at that slot or construction fails with ClassCastException; the 1 sizes the
        // local field observers for the one title bar field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.tellato.dalrivo.view.DataInitView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests run through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags is all ones until this
        // call sets it to 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RebootViewModel ViewModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, so this
        // triggers no view update.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a title bar change; only fieldId 0 sets it and reports
                        // true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
