/*
 * Converts dp to pixels and reads the screen size from display metrics.
 */
package util

import android.content.res.Resources
import android.view.View

/** dp to px with the display density, and the screen size in px. */
object DimenUtil {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
     * 2.625 is 26.25 + 0.5, which truncates to 26.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** dp to px with the density of the view's own resources. */
    fun dpToPx(view: View, dp: Float): Float = dp * view.resources.displayMetrics.density

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
