/*
 * Binds a LinearLayout root holding an ImageView, four TextViews, three EditTexts, a LinearLayout,
 * a RecyclerView and an InnerBlurLayout, passing these eleven views to ListInputBinding without
 * binding any data into them. The constructor maps twelve slots, keeps the root and marks the
 * binding dirty. The overrides then only set, clear and read that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InnerBlurLayout;

public class WebsiteLimitBinding extends ListInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public WebsiteLimitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public WebsiteLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the id names alphabetically: delete (2), endTime (6), hostName (3),
        // limitMode (9), macAddress (4), officialWebsite (8), recyclerView (7), save (11),
        // startTime (5), title (1), websiteLimitKeyword (10). With three EditTexts and four
        // TextViews, swapping two indices of the same type compiles but binds the wrong view.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (TextView) bindings[6], (EditText) bindings[3],
                (TextView) bindings[9], (EditText) bindings[4], (LinearLayout) bindings[8],
                (RecyclerView) bindings[7], (InnerBlurLayout) bindings[11], (TextView) bindings[5],
                (TextView) bindings[1], (EditText) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Each id's number is its slot in the bindings array. The root takes slot 0, so slots 1 to
        // 11 fill the rest of the array of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.hostName, 3);
        sViewsWithIds.put(R.id.macAddress, 4);
        sViewsWithIds.put(R.id.startTime, 5);
        sViewsWithIds.put(R.id.endTime, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.officialWebsite, 8);
        sViewsWithIds.put(R.id.limitMode, 9);
        sViewsWithIds.put(R.id.websiteLimitKeyword, 10);
        sViewsWithIds.put(R.id.save, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
