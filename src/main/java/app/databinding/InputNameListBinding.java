/*
 * Holds typed references to a name-entry screen that also shows a list, with an icon, a title, an
 * add icon and an included title bar. The abstract base only stores the views its constructor
 * receives and forwards the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.InputNameLayout;

public abstract class InputNameListBinding extends ViewDataBinding {
    public final ImageView icon;
    public final InputNameLayout nameInput;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ImageView addIcon;


    public final TitleBarBinding itemBinding;


    /**
     * Arguments are stored in the field of the same name, in this order, with itemBinding last.
     */
    public InputNameListBinding(final Object obj, final View view, final int localFieldCount, final ImageView icon, final InputNameLayout nameInput, final TextView titleText, final RecyclerView recyclerView, final ImageView addIcon, TitleBarBinding itemBinding) {
        super(obj, view, localFieldCount);
        this.icon = icon;
        this.nameInput = nameInput;
        this.titleText=titleText;
        this.recyclerView = recyclerView;
        this.addIcon = addIcon;
        this.itemBinding=itemBinding;

    }
}
