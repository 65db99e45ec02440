/*
 * Checks two Gen A tabs, each reached by signing in and switching tab through `GenA`, then reading
 * lists once they have rows. The Tools test checks the tile count and the first four tile
 * captions. The Messages test reads the first router record, counts day headings, then switches
 * the period spinner and waits for the longer period's headings. Both tests rely on
 * `Screens.waitFor` returning the first non-null value of its block.
 */
package jobs

import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tellato.claro.android.R
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A's Tools and Messages tabs. */
@RunWith(RobolectricTestRunner::class)
class GenATabsTest {
    @Test
    fun toolsListsItsSixTiles() {
        val main = GenA.signIn()
        GenA.tab(main, R.id.tools)
        // Waits until the list has laid out at least one child, because `getChildAt` below reads
        // laid-out views, not adapter items.
        val tiles = Screens.waitFor { main.findViewById<ViewGroup>(R.id.fragmentContainer).findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        assertEquals(6, tiles.adapter!!.itemCount)
        val names = listOf(R.string.tools_speed_test, R.string.tools_channel, R.string.tools_game_mode, R.string.tools_network_diagnosis)
        // Only the first four tiles have expected captions. Each must hold exactly one text, since
        // `texts` is compared with a one-element list.
        assertEquals(names.map { listOf(main.getString(it)) }, (0 until 4).map { LocalRouter.texts(tiles.getChildAt(it)) })
    }

    @Test
    fun messagesListRouterRecordsForTheChosenPeriod() {
        val main = GenA.signIn()
        GenA.tab(main, R.id.message)
        val pager = Screens.waitFor { main.findViewById<ViewPager>(R.id.viewPager) }
        // `childCount > 1` is needed because the record is read from child 1, with child 0 taken
        // as a day heading.
        val records = Screens.waitFor { pager.getChildAt(0)?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 1 } }
        val first = LocalRouter.texts(records.getChildAt(1))[0]
        // The record may show either the online or the offline wording for the same device name.
        assertTrue(first in listOf(main.getString(R.string.message_is_online, "test 0"), main.getString(R.string.message_is_offline, "test 0")))
        // Recounts the adapter's items of type 0, the day headings, on every call, so it can be
        // polled after the period changes.
        val days = { (records.adapter as BaseQuickAdapter<*, *>).data.count { (it as MultiItemEntity).itemType == 0 } }
        // one day's records fall on at most two dates; a month's on about thirty
        assertTrue(days() <= 2)
        // Spinner position 2 is the month period that the comment above expects.
        main.findViewById<ViewGroup>(R.id.timeLengthSpinner).findViewById<Spinner>(R.id.spinner).setSelection(2)
        Screens.waitFor { days().takeIf { it >= 30 } }
        // Total items minus day headings leaves 101 records, whatever the number of headings.
        assertEquals(101, records.adapter!!.itemCount - days())
    }
}
