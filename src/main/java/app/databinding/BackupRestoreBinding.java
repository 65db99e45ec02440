/*
 * Binds the backup-and-restore layout: it finds fifteen views by id plus an included title bar in
 * the inflated root and passes them to the superclass. No variables are bound, so each rebind only
 * clears dirtyFlags and reruns the title bar's bindings. Title bar changes arrive through
 * onFieldChange and set a dirty bit, which hasPendingBindings reports until the next
 * executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public class BackupRestoreBinding extends MeshListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        // Sized to the 17 slots mapBindings fills. The include sits inside the root at slot 0 and
        // its binding goes to slot 1, so slot 1 has no id entry below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(
                0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.deleteEnable, 2);
        viewsWithIds.put(R.id.contentTitle, 3);
        viewsWithIds.put(R.id.contentList, 4);
        viewsWithIds.put(R.id.ssidIndicator, 5);
        viewsWithIds.put(R.id.ssidContent, 6);
        viewsWithIds.put(R.id.internetIndicator, 7);
        viewsWithIds.put(R.id.internetContent, 8);
        viewsWithIds.put(R.id.adminIndicator, 9);
        viewsWithIds.put(R.id.adminContent, 10);
        viewsWithIds.put(R.id.delete, 11);
        viewsWithIds.put(R.id.backup, 12);
        viewsWithIds.put(R.id.restore, 13);
        viewsWithIds.put(R.id.bottomButtonsTop, 14);
        viewsWithIds.put(R.id.recyclerView, 15);
        viewsWithIds.put(R.id.dataInitView, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * construction ends.
     */
    public long dirtyFlags = -1L;

    public BackupRestoreBinding(
            DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar follows the same lifecycle as this screen.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar_, int fieldId) {
        // Only title bar field id 0 marks this binding dirty; other ids return false and change
        // nothing.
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
            // No bit is read before clearing, since the layout has no expressions of its own.
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        // A change pending only in the title bar still counts, even with dirtyFlags at zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any partial bits, then invalidates the title
            // bar so both rebind together.
            dirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    public BackupRestoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[10], (ImageView) bindings[9],
                (InnerBlurButton) bindings[12], (Barrier) bindings[14], (ConstraintLayout) bindings[4],
                (TextView) bindings[3], (DataInitView) bindings[16], (InnerBlurButton) bindings[11],
                (ImageView) bindings[2], (TextView) bindings[8], (ImageView) bindings[7],
                (RecyclerView) bindings[15], (InnerBlurButton) bindings[13], (TextView) bindings[6],
                (ImageView) bindings[5], (TitleBarBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the title bar as a child binding before invalidateAll requests the first
        // rebind.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
