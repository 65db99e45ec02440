/*
 * Abstract binding that keeps final references to an icon, a title, an action button, a data init
 * view and an included title bar binding, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class DataInitBinding3 extends ViewDataBinding {

    public final ImageView icon;

    public final InnerBlurButton actionButton;

    public final DataInitView dataInitView;

    public final TitleBarBinding titleBar;

    public final TextView title;

    /**
     * dataInitView comes first here even though it is the third field declared; the order matters
     * for subclasses that pass views positionally.
     */
    public DataInitBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        DataInitView dataInitView, ImageView icon, TextView title, TitleBarBinding titleBar,
        InnerBlurButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.icon = icon;
        this.title = title;
        this.titleBar = titleBar;
        this.actionButton = actionButton;
    }
}
