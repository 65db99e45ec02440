/*
 * Binds a ConstraintLayout screen with an included title bar, a RecyclerView, a DataInitView and
 * many TextView, ImageView and divider views, filling the fields of ScheduleDetailBinding from 21
 * binding slots. onFieldChange treats local field 0 as the title bar and routes its changes to
 * onRouterChanged, which sets dirty bit 1. executeBindings clears the flags and then runs the
 * title bar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner likewise
 * reach into the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;

public class RouterDetailBinding extends ScheduleDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RouterDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public RouterDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, giving the single observed slot that onFieldChange
        // handles as localFieldId 0. The views follow their id names alphabetically, so
        // bindings[10] (bottomLine) comes first, and bindings[1], the included title bar, sits
        // between spaceLine2 and topLine.
        super(bindingComponent, root, 1,
                (View) bindings[10],
                (DataInitView) bindings[20],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (RecyclerView) bindings[19],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[3],
                (View) bindings[11],
                (View) bindings[12],
                (TitleBarBinding) bindings[1],
                (View) bindings[9], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[16]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar, taken from bindings[1], as a child binding of this
        // one.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onRouterChanged(TitleBarBinding titleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in bit 1 rather than assigning, so a value already set by invalidateAll is
                // kept. For example, 4 | 1 gives 5, which stays nonzero until executeBindings
                // resets it.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        // Any other fieldId is reported as not handled, and the flags are left unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 4, separate from bit 1 used by onRouterChanged. Either one makes
            // hasPendingBindings report true.
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onRouterChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    static {
        // Sized to all 21 slots. Slot 0, the root, includes include_title_bar at slot 1, and the
        // view ids below fill slots 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
