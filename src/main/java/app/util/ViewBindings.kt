/*
 * Static setters for resource ids; 0 clears the image or text instead of looking up a resource,
 * and JvmStatic lets Java binding code call them without an instance.
 */
package app.util

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Resource setters for the binding classes; resource id 0 clears the view. */
object ViewBindings {

    @JvmStatic
    fun setImageRes(view: ImageView, @DrawableRes resId: Int) {
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }

    @JvmStatic
    fun setTextRes(view: TextView, @StringRes resId: Int) {
        if (resId == 0) view.text = null else view.setText(resId)
    }
}
