/*
 * Binds a card layout that declares no variables. Construction maps the card's views into array
 * slots and passes them to BaseCardBinding, so executeBindings only has flags to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class CardItemBinding extends BaseCardBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots: indicate 1, name 2, contentBottom 3, time 4; slot 0 is the root
   * card.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.indicate, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.contentBottom, 3);
    sViewsWithIds.put(R.id.time, 4);
  }

  // views
  public final androidx.cardview.widget.CardView cardView;

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings clears
   * it.
   */
  public long dirtyFlags = -1;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four ids above; there are no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
  }

  public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 holds contentBottom, which becomes the barrier field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag used during mapping so the view's tag is free for other use.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
