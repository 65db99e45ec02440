package jobs

import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.SystemLogActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system log of a 1.x router, read page by page with common.mesh_log. */
@RunWith(RobolectricTestRunner::class)
class SystemLogV1Test {
    @Test
    fun systemLogShowsTheV1RoutersLines() {
        RouterV1.openSetting(R.id.systemLog)
        val log = Screens.follow(SystemLogActivity::class.java)
        val rows = LocalRouter.bound(log, "mRecyclerView") as RecyclerView
        RouterV1.waitFor { rows.takeIf { it.childCount >= 3 } }
        // Each row's first non-blank text is its log line; any other texts in the row are skipped.
        val lines = (0 until 3).map { LocalRouter.texts(rows.getChildAt(it)).first { t -> t.isNotBlank() } }
        assertEquals(listOf("system boot", "wan up 10.0.0.33", "mesh node SN10000001S1 joined"), lines)
    }
}
