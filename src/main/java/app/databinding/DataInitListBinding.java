/*
 * Holds typed references to the views of a list-style screen: icons, a name input, a list and an
 * included title bar. The abstract base only stores the references its constructor receives; a
 * concrete subclass passes them in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class DataInitListBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ImageView arrowIcon;
    public final InputNameLayout nameInput;
    public final RecyclerView recyclerView;
    public final ImageView addIcon;
    public final TitleBarBinding itemBinding;

    /**
     * dataInitView comes second in the parameter list, but its field is declared after the
     * constructor. Being final, it is still assigned exactly once here.
     */
    public DataInitListBinding(final Object obj, final View view, final int localFieldCount, final ImageView icon, final DataInitView dataInitView, final ImageView arrowIcon, final InputNameLayout nameInput, final RecyclerView recyclerView, final ImageView addIcon, final TitleBarBinding itemBinding) {
        super(obj, view, localFieldCount);
        this.icon = icon;
        this.dataInitView = dataInitView;
        this.arrowIcon = arrowIcon;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.addIcon = addIcon;
        this.itemBinding = itemBinding;
    }

    public final DataInitView dataInitView;
}
