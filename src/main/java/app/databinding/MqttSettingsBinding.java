/*
 * Binds a screen of three LinearLayout groups and seven TextViews under an included title bar,
 * using twelve slots that mapBindings fills from the static tables. Refreshing is flag-driven:
 * invalidateAll sets 0x2, a title bar field change sets 0x1, and executeBindings clears both and
 * runs the title bar binding, since nothing else in the layout has bound values.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

public class MqttSettingsBinding extends DeviceInfoBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0 includes include_title_bar, stored in slot 1; the id table fills slots 2 to 11,
        // making 12 slots in total.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appConfigGroup, 2);
        sViewsWithIds.put(R.id.mqttIp, 3);
        sViewsWithIds.put(R.id.mqttPort, 4);
        sViewsWithIds.put(R.id.localUserGroup, 5);
        sViewsWithIds.put(R.id.localSession, 6);
        sViewsWithIds.put(R.id.localUsername, 7);
        sViewsWithIds.put(R.id.remoteUserGroup, 8);
        sViewsWithIds.put(R.id.remoteId, 9);
        sViewsWithIds.put(R.id.remoteUserTopic, 10);
        sViewsWithIds.put(R.id.remoteAuthorization, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MqttSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MqttSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: the first argument is slot 2 (a
        // LinearLayout) and the last is the title bar from slot 1. If the view at a slot has
        // another type, construction fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title bar becomes a contained binding, so its rebind requests are handled by this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x2, one above the 0x1 used for title bar changes.
                mDirtyFlags = 0x2L;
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
        // A pending title bar counts as pending for the whole screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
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
                        // Only fieldId 0 from the title bar sets 0x1 and reports a change; other
                        // ids return false.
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
