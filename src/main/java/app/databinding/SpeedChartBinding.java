/*
 * Binds a speed chart layout: twelve slots hold the root, an included title bar, upload and
 * download rate views, a LineChart, a detail button and a DataInitView, all handed to the
 * superclass. No variables are bound, so each rebind clears dirtyFlags and reruns the title bar
 * binding held in titleBarBinding. A title bar change for field id 0 sets bit 0x1, and
 * hasPendingBindings also reports work pending inside the title bar itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.LineChart;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public class SpeedChartBinding extends BaseChartBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        // Twelve slots: the root at 0, the included title bar binding at 1, and ids at 2 to 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBottom, 2);
        viewsWithIds.put(R.id.upRateIcon, 3);
        viewsWithIds.put(R.id.upRate, 4);
        viewsWithIds.put(R.id.upRateUnit, 5);
        viewsWithIds.put(R.id.downBarrier, 6);
        viewsWithIds.put(R.id.downRate, 7);
        viewsWithIds.put(R.id.downRateUnit, 8);
        viewsWithIds.put(R.id.lineChart, 9);
        viewsWithIds.put(R.id.moreDetail, 10);
        viewsWithIds.put(R.id.dataInitView, 11);
    }

    /**
     * Overwritten with 0x2 by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public SpeedChartBinding(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar_, int fieldId) {
        // Other field ids return false and leave the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar(
                        (TitleBarBinding) object
                        , fieldId
                );
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // The flags are cleared without being read, so the title bar is rebound on every pass.
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        // Pending work in the title bar alone is enough to report true.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, dropping a pending 0x1.
            dirtyFlags = 0x2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    public SpeedChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as a plain View, so the titleBottom element may be any view type. The
        // other casts must match the layout's actual classes, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1, (DataInitView) bindings[11], (Barrier) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (LineChart) bindings[9], (InnerBlurButton) bindings[10],
                (TitleBarBinding) bindings[1], (View) bindings[2], (TextView) bindings[4], (ImageView) bindings[3],
                (TextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registered before invalidateAll so the first rebind reaches the included title bar.
        setContainedBinding(titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
