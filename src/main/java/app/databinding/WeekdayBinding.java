/*
 * Binds a screen of seven RadioHeadViews (ids sun to sat), an InnerBlurButton and an included
 * title bar, in ten slots that mapBindings fills from the static tables. The constructor hands
 * them to the superclass and links the title bar as a child. invalidateAll and title bar changes
 * set mDirtyFlags, and executeBindings clears them and runs only the title bar binding.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

public class WeekdayBinding extends RadioGroupBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 0 includes include_title_bar in slot 1; the seven day ids take slots 2 to 8 and ok
        // takes slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sun, 2);
        sViewsWithIds.put(R.id.mon, 3);
        sViewsWithIds.put(R.id.tue, 4);
        sViewsWithIds.put(R.id.wed, 5);
        sViewsWithIds.put(R.id.thu, 6);
        sViewsWithIds.put(R.id.fri, 7);
        sViewsWithIds.put(R.id.sat, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WeekdayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WeekdayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 7
        // (the fri id) and the title bar is seventh. A view of another type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[7]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[3]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[9]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[8]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[2]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[6]
            , (TitleBarBinding) bindings[1]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[4]
            , (com.tellato.dalrivo.view.RadioHeadView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This contained-binding link routes the title bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; 0x1 is left for title bar changes.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so both layouts are rewritten on the next pass.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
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
                        // A title bar change with fieldId 0 sets 0x1 and returns true; any other
                        // fieldId is not treated as a change.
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
