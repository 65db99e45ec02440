/*
 * Binds a schedule time layout: an included title bar, a title, description and commit control,
 * and start time, end time and repeat rows, each a LinearLayout with TextViews and a setting
 * ImageView. mapBindings fills sixteen slots, and the constructor casts them for BaseItemsBinding,
 * registers the include as local field 0 and calls invalidateAll. No view here has a binding
 * expression; each executeBindings pass clears mDirtyFlags and runs the title bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class ScheduleTimeBinding extends BaseItemsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots; include_title_bar sits in the root, slot 0, and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        // Ids for slots 2 to 15, so every slot besides the root and the include comes from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.commit, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.startTimeGroup, 5);
        sViewsWithIds.put(R.id.startTimeHint, 6);
        sViewsWithIds.put(R.id.startTime, 7);
        sViewsWithIds.put(R.id.startTimeSetting, 8);
        sViewsWithIds.put(R.id.endTimeGroup, 9);
        sViewsWithIds.put(R.id.endTimeHint, 10);
        sViewsWithIds.put(R.id.endTime, 11);
        sViewsWithIds.put(R.id.endTimeSetting, 12);
        sViewsWithIds.put(R.id.repeatGroup, 13);
        sViewsWithIds.put(R.id.repeatTime, 14);
        sViewsWithIds.put(R.id.repeatTimeSetting, 15);
    }

    public final ConstraintLayout mRoot;

    public ScheduleTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ScheduleTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (commit) comes
        // first, slot 2 (title) second to last and the include last, and each cast must match the
        // view type in that slot.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[15]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TitleBarBinding) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.titleBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and include changes set 0x1; both only mark the binding
            // as pending.
            mDirtyFlags = 0x2L;
        }
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while own bits are set or the title bar include still has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner so its observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and returns true, asking for a rebind; other field ids change nothing.
     */
    public final boolean onChangeIncludeTitleBar(TitleBarBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being tested since nothing here depends on them; the include's
        // bindings run every time.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarInclude);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
