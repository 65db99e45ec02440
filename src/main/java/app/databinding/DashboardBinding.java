/*
 * Abstract base binding that holds eighteen final view references for one layout: ImageViews,
 * TextViews, LinearLayouts, InnerBlurLayouts and a ConstraintLayout. A subclass resolves the views
 * and passes them to the constructor, which stores each one in its own field. The class itself
 * binds no data and observes nothing; the component, root and local field count go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class DashboardBinding extends ViewDataBinding {

    public final InnerBlurLayout next2, next1, retry, success;
    public final ImageView img1, img3, img2, successImage;
    public final LinearLayout addFail, step1, step2, step3;
    public final ConstraintLayout addSuccess;

    public final TextView message1, message2, title1, title2, title3;

    /**
     * The arguments follow the view ids in name order; since many share a type, a wrong order
     * compiles and binds the wrong view.
     */
    public DashboardBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, LinearLayout addFail, ConstraintLayout addSuccess,
                            ImageView img1,
                            ImageView img2, ImageView img3, TextView message1, TextView message2, InnerBlurLayout next1, InnerBlurLayout next2, InnerBlurLayout retry,
                            LinearLayout step1, LinearLayout step2, LinearLayout step3, InnerBlurLayout success, ImageView successImage,
                            TextView title1, TextView title2, TextView title3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFail = addFail;
        this.addSuccess = addSuccess;
        this.img1 = img1;
        this.img2 = img2;
        this.message1 = message1;
        this.message2 = message2;
        this.next1 = next1;
        this.next2 = next2;
        this.retry = retry;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.success = success;
        this.successImage = successImage;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        // img3 is assigned last instead of next to img1 and img2. The order of these assignments
        // has no effect, but each parameter must reach its own field: the fields are final, so
        // leaving one unassigned would not compile.
        this.img3 = img3;
    }
}
