/*
 * Holds typed references to a row of three icons and two texts. The abstract base only stores the
 * views its constructor receives and forwards the binding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final TextView firstText;
    public final ImageView rightIcon;
    public final TextView secondText;



    /**
     * Position decides the target: icon goes to leftIcon, icon1 to centerIcon, textView to
     * firstText, imageView to rightIcon and textView1 to secondText.
     */
    public IconTextBinding(Object component, View view, int id,
                              ImageView icon, ImageView icon1, TextView textView, ImageView imageView, TextView textView1

    ) {
        super(component, view, id);
this.leftIcon=icon;
        this.centerIcon=icon1;
        this.firstText=textView;
        this.rightIcon=imageView;
        this.secondText=textView1;
    }
}
