/*
 * Binds the router detail screen: twenty-one slots holding static info, download, upload and total
 * flow text, a list, a data initialization view and an included title bar at slot 1. The
 * constructor hands twenty views to RouterStatusBinding and registers the title bar as a contained
 * binding. Each pass, invalidation, lifecycle owner change and pending check is forwarded to that
 * title bar after the local flags are handled; no data values are bound here.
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

public class RouterDetailBinding3 extends RouterStatusBinding {
    /**
     * Size 21 covers slot 0 for the root, slot 1 for the included title bar and slots 2 to 20 from
     * viewIds below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        includes.setIncludes(0, 
                new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.routerStaticInfo, 3);
        viewIds.put(R.id.icon, 4);
        viewIds.put(R.id.ipAddress, 5);
        viewIds.put(R.id.mac, 6);
        viewIds.put(R.id.onlineTime, 7);
        viewIds.put(R.id.routerDynamicInfo, 8);
        viewIds.put(R.id.topLine, 9);
        viewIds.put(R.id.bottomLine, 10);
        viewIds.put(R.id.spaceLine1, 11);
        viewIds.put(R.id.spaceLine2, 12);
        viewIds.put(R.id.download, 13);
        viewIds.put(R.id.downloadRate, 14);
        viewIds.put(R.id.upload, 15);
        viewIds.put(R.id.uploadRate, 16);
        viewIds.put(R.id.totalFlow, 17);
        viewIds.put(R.id.totalFlowValue, 18);
        viewIds.put(R.id.recyclerView, 19);
        viewIds.put(R.id.dataInitView, 20);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public RouterDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    public RouterDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow RouterStatusBinding's parameter order, not slot order: bindings[10]
        // (bottomLine) comes first, and the title bar binding from slot 1 is fifteenth.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (DataInitView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[19]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[11]
            , (View) bindings[12]
            , (TitleBarBinding) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // toolbarBinding is set by the superclass constructor, so it can be registered as
        // contained only after super returns.
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The local pass has nothing to bind, so only the title bar's pending work runs.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, so callers get one answer for
        // both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner, so its observers follow this
        // screen's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 and then invalidates the title bar, so both are rebound by the rebind
                // requested next.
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
                        // A title bar change of field 0 sets bit 0x1; other field ids return false
                        // without touching the flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
