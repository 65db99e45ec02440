/*
 * Throttles repeated clicks on each view. Views are keyed in a weak map so they can be collected,
 * and clicks are timed with elapsedRealtime, which wall-clock changes do not move.
 */
package click

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Drops a second click on the same view that comes within [WINDOW_MS] of the last one let
 * through; also the small visibility helpers the screens use beside it.
 */
object ClickThrottle {

    private const val WINDOW_MS = 500L

    private val lastClicks = WeakHashMap<View, Long>()

    /** The view when the click may go on, null when it is dropped (or there is no view). */
    fun check(view: View?): View? {
        view ?: return null
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        // Only clicks let through are stored, so of clicks at 1000, 1300 and 1600 ms the first and
        // last pass, since 1600 is 600 after 1000.
        if (last != null && now - last in 0 until WINDOW_MS) return null
        lastClicks[view] = now
        return view
    }

    /** Runs [block] only when [check] lets the click through. */
    fun clickThrottle(view: View?, block: (View) -> Unit) {
        check(view)?.let(block)
    }

    /** Sets on every view a listener that passes throttled clicks to [block]. */
    fun setOnClickListener(views: List<View>, block: (View) -> Unit) {
        views.forEach { it.setOnClickListener { v -> clickThrottle(v, block) } }
    }

    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
