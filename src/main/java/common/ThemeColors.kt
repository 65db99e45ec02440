/*
 * Reads colours from a context's theme and night mode from its configuration.
 */
package common

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** Colours of the context's theme. */
object ThemeColors {

    /** The colour a theme attribute resolves to (a colour value or a colour resource). */
    @ColorInt
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // An attribute the theme does not define yields 0, which as a colour is fully transparent.
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // A nonzero resourceId means the attribute points at a colour resource, which is looked up
        // through the context; otherwise data holds the colour itself.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * Only the night bits of uiMode are compared, so an undefined night mode counts as not dark.
     */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
