/*
 * Forwards clicks with a fixed source id, so one listener can serve many views and tell them
 * apart.
 */
package callback

import android.view.View

/** A click listener that tells its [Listener] which of its views (by source id) was clicked. */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun onClick(sourceId: Int, view: View)
    }

    override fun onClick(v: View) {
        listener.onClick(sourceId, v)
    }
}
