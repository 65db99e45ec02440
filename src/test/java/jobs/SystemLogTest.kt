/*
 * Fills the harness router's system log with 25 lines, opens the log screen from Settings and
 * scrolls the list to its end until every line is loaded. The adapter's data shows what was
 * loaded. The router's record of logGet requests shows which pages were asked for.
 */
package jobs

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.LogInfo
import com.tellato.dalrivo.ui_v1.setting.SystemLogActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → system log: the router's log comes in pages of ten as the list is scrolled to its end. */
@RunWith(RobolectricTestRunner::class)
class SystemLogTest {
    @Test
    fun theLogIsReadPageByPageToItsEnd() {
        val router = Outside.start().router
        val lines = (1..25).map { "event $it" }
        router.putSetting("systemLog", JsonObject().apply { add("log", JsonArray().apply { lines.forEach { add(it) } }) })
        RouterSettings.open(R.id.systemLog)
        val log = Screens.follow(SystemLogActivity::class.java)
        val list = bound(log, "mRecyclerView") as RecyclerView
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<LogInfo, *>
        // The first page alone gives 10 rows.
        Screens.waitFor { adapter.data.takeIf { it.size == 10 } }
        Screens.waitFor {
            // Scrolling to the last row on each poll makes the list ask for the next page; 25
            // lines take three requests of 10, 10 and 5 lines.
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.data.takeIf { it.size == 25 && router.receivedOf("xlink.system.logGet").size == 3 }
        }
        assertEquals(lines, adapter.data.map { it.info })
        val pages = router.receivedOf("xlink.system.logGet").map { it.data!!.asJsonObject.let { d -> d["startLine"].asInt to d["endLine"].asInt } }
        assertEquals(listOf(0 to 9, 10 to 19, 20 to 29), pages)
        list.scrollToPosition(0)
        Screens.idle()
        // After scrolling back, the first visible row shows the first line.
        assertEquals("event 1", text(list.getChildAt(0), R.id.log))
    }
}
