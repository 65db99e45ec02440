/*
 * Abstract data binding base that stores eleven references from its constructor: image, text and
 * edit views, a button group, a RecyclerView and an InnerBlurLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class ListInputBinding extends ViewDataBinding {

    public final ImageView delete;

    public final TextView mTitle;

    public final EditText mNameInput;

    public final TextView mDescription;

    public final EditText macAddress;

    public final LinearLayout mButtonGroup;

    public final RecyclerView mRecyclerView;

    public final InnerBlurLayout mBlurLayout;

    public final TextView mSubtitle;

    public final TextView mFooter;

    public final EditText mExtraInput;

    /**
     * Arguments are stored by position, and two land in fields of another name: icon goes to
     * delete and passwordInput to macAddress, so callers must follow this parameter order rather
     * than the field names.
     */
    public ListInputBinding(Object component, View v, int count, ImageView icon, TextView title, EditText nameInput, TextView description, EditText passwordInput, LinearLayout buttonGroup, RecyclerView recyclerView, InnerBlurLayout blurLayout, TextView subtitle, TextView footer, EditText extraInput) {
        super(component, v, count);
        this.delete = icon;
        this.mTitle = title;
        this.mNameInput = nameInput;
        this.mDescription = description;
        this.macAddress = passwordInput;
        this.mButtonGroup = buttonGroup;
        this.mRecyclerView = recyclerView;
        this.mBlurLayout = blurLayout;
        this.mSubtitle = subtitle;
        this.mFooter = footer;
        this.mExtraInput = extraInput;
    }

}
