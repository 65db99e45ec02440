/*
 * Tests the developer request log shown over the screens when the debug flag is set. A depth-first
 * view search finds the log's list and the card that toggles it; the list starts hidden and shows
 * after the card's first child is clicked. The test then finds the sign-in request in the
 * adapter's data, scrolls to its row, opens its detail dialog and waits for the body to show the
 * user name.
 */
package jobs

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.requestlog.RequestLogDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanlelix.android.dev_utils.log.LogInfo2
import com.lanlelix.android.dev_utils.log.LogViewFragment
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lanlelix.android.dev_utils.R as DevR

/**
 * Searches depth-first: the view itself first, then each child in order; gives null when nothing
 * in the tree matches [type].
 */
private fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    // The first match in child order wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}

/** The developers' request log, shown over every screen when the debug switch is on. */
@RunWith(RobolectricTestRunner::class)
class RequestLogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun debugOn() {
            // Set before any test of the class runs, so the app already sees the flag when it
            // starts.
            System.setProperty("app.debug", "true")
        }
    }

    @Test
    fun theSignInRequestShowsInTheLogWithItsBody() {
        val home = signIn()
        val overlay = home.findViewById<ViewGroup>(DevR.id.dev_utils_fragment_container)
        // The log's list is waited for until it has been added to the overlay.
        val list = Screens.waitFor { overlay.find(LogViewFragment.NoTouchRecyclerView::class.java) }
        // The list starts hidden.
        assertEquals(View.GONE, list.visibility)
        // Clicking the card's first child shows the list; check fails if no click listener handled
        // the click.
        check(overlay.find(CardView::class.java)!!.getChildAt(0).performClick())
        Screens.idle()
        assertEquals(View.VISIBLE, list.visibility)

        val entries = (list.adapter as BaseQuickAdapter<*, *>).data
        // The sign-in entry is the one whose tag ends with the login path; -1 if none.
        val login = entries.indexOfFirst { (it as LogInfo2).tag.endsWith("claroUserInfo/loginForClaro") }
        assertTrue(login >= 0)
        // RecyclerView binds only rows near the visible part, so the row is scrolled to before its
        // view holder is asked for.
        list.scrollToPosition(login)
        Screens.idle()
        val row = list.findViewHolderForAdapterPosition(login)!!.itemView
        assertTrue(text(row, DevR.id.tv_log).contains("loginForClaro"))
        check(row.performClick())
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog() as RequestLogDialog
        // The dialog's body holds the user name as a quoted JSON string, waited for until it
        // loads.
        Screens.waitFor { text(dialog.window!!.decorView, DevR.id.content).takeIf { it.contains("\"bob\"") } }
    }
}
