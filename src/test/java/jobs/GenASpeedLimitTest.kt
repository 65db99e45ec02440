/*
 * Opens a client's home from the devices tab and sets a speed limit on its page. It then checks
 * what the router's macLimit list kept, and opens the page again to see the same values read back.
 * The limit row is looked up afresh on each use through limitRow.
 */
package jobs

import app.mesh.speedlimit.MacSpeedLimitFragment
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A client's speed limit (Gen A): set on its page, kept by the router, read back when the page opens again. */
@RunWith(RobolectricTestRunner::class)
class GenASpeedLimitTest {
    @Test
    fun aSpeedLimitIsSavedAndReadBack() {
        val router = Outside.start().router
        val home = GenAManage.client(GenAManage.open(R.id.devices), "phone-anna")
        val limitRow = { row(functions(home), R.string.device_home_fun_speed_limit) }
        assertEquals(home.getString(R.string.device_home_fun_speed_limit_no_setting), text(limitRow(), R.id.description))
        tap(limitRow())
        var page = GenA.open(MacSpeedLimitFragment::class.java)
        // With no limit set, the first input shows 0, and the test waits for that before touching
        // the page.
        var limit = settle { child(page, MacSpeedLimitFragment::class.java)!!.binding!!.takeIf { it.firstNameInput.editText.text.toString() == "0" } }
        // iconImage turns the limit on: the router must keep enable 1, and the icon must be
        // selected when the page reopens.
        tap(limit.iconImage)
        limit.secondNameInput.editText.setText("300")
        limit.firstNameInput.editText.setText("500")
        tap(limit.submitButton)
        // The second input must be saved as txRateLimit and the first as rxRateLimit, both as
        // typed.
        val saved = settle { router.setting("macLimit")!!.getAsJsonArray("list").firstOrNull()?.asJsonObject }
        assertEquals(listOf("3c:22:fb:00:00:01", "1", "300", "500"), listOf("macAddress", "enable", "txRateLimit", "rxRateLimit").map { saved[it].asString })
        Screens.waitFor { page.isFinishing.takeIf { it } }
        // After saving, the row's description is empty instead of showing the no setting text.
        settle { text(limitRow(), R.id.description).takeIf { it.isEmpty() } }

        tap(limitRow())
        page = GenA.open(MacSpeedLimitFragment::class.java)
        // On reopening, the page is awaited until the first input shows the saved 500.
        limit = settle { child(page, MacSpeedLimitFragment::class.java)!!.binding!!.takeIf { it.firstNameInput.editText.text.toString() == "500" } }
        assertEquals("300", limit.secondNameInput.editText.text.toString())
        assertTrue(limit.iconImage.isSelected)
    }
}
