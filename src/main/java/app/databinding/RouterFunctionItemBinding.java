/*
 * Binds one advance function row: its title text comes from the item's name resource and a click
 * on the row runs the item's callback. setAdvanceFunction stores the item and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the lock,
 * sets the title when either bit is set, and attaches the click listener only on bit 0x2. Clicks
 * land in onClick, which reads the item at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.util.ViewBindings;
import com.tellato.claro.android.R;
import com.tellato.dalrivo.entity.RouterAdvanceFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RouterFunctionItemBinding extends BaseAdvanceFunctionBinding implements ClickHandler.Listener {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.center, 2);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView titleText;
	// listeners
	@Nullable
	public final View.OnClickListener clickListener;

	public RouterFunctionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: 0 the root, 1 the title text (it has no id entry above), 2 the center
		// image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public RouterFunctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAdvanceFunction(@Nullable RouterAdvanceFunction AdvanceFunction) {
		this.advanceFunction = AdvanceFunction;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// property id of advanceFunction
		notifyPropertyChanged(3);
		// Schedules executeBindings, which applies the new item's name resource to the title.
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int AdvanceFunctionNameRes = 0;
		RouterAdvanceFunction advanceFunction = this.advanceFunction;
		// Mask 0x3 covers both bits. For example, after only setAdvanceFunction the flags are 0x1,
		// so the name resource is read and the text set but the listener is not reattached; after
		// invalidateAll with no item, the flags are 0x2 and nameRes stays 0.
		if ((dirtyFlags & 0x3L) != 0) {
				if (advanceFunction != null) {
					// read advanceFunction.nameRes
					AdvanceFunctionNameRes = advanceFunction.getNameRes();
				}
		}
		// The listener object never changes, so it is attached only on full invalidation; the item
		// it acts on is read in onClick.
		if ((dirtyFlags & 0x2L) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindings.setTextRes(this.titleText, AdvanceFunctionNameRes);
		}
	}
	@Override
	public final void onClick(int callbackArg_0, View callbackArg_1) {
		// Listener - callback1
    RouterAdvanceFunction advanceFunctionCallback = this.advanceFunction;
    // True when an item is set; and-ing with true leaves the value unchanged.
    boolean advanceFunctionCallbackNull = advanceFunctionCallback != null;
    boolean advanceFunctionCallbackNonNull = advanceFunctionCallbackNull & true;
    if (advanceFunctionCallbackNonNull) {
        // Both the item and its callback may be null; either way the click does nothing.
        Function1<View, Unit> callback = advanceFunctionCallback.getCallback();
        if (callback != null) {
            callback.invoke(callbackArg_1);
        }
    }
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): advanceFunction
	flag mapping end*/

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
