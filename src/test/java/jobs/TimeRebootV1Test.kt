/*
 * Opens timed reboot on the 1.x router and waits for its 03:00 time. It turns the switch on and
 * saves, then checks for a single set request and the fields the router kept.
 */
package jobs

import android.widget.CompoundButton
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.TimeRebootActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Timed reboot of a 1.x router: read with control.reboot.get, turned on with control.reboot.set in the v1 fields. */
@RunWith(RobolectricTestRunner::class)
class TimeRebootV1Test {
    @Test
    fun timedRebootIsTurnedOnOnTheV1Router() {
        RouterV1.openSetting(R.id.timeReboot)
        val reboot = Screens.follow(TimeRebootActivity::class.java)
        RouterV1.waitFor { (LocalRouter.bound(reboot, "statusText") as TextView).text.toString().takeIf { it == "03:00" } }
        (LocalRouter.bound(reboot, "secondSwitch") as CompoundButton).isChecked = true
        LocalRouter.tap(LocalRouter.bound(reboot, "blurLayout"))
        RouterV1.waitFor { RouterV1.router.receivedOf("control.reboot.set").singleOrNull() }
        val held = RouterV1.router.setting("timeReboot")!!
        // start_time keeps the 03:00 read earlier, enable becomes 1, and type is expected to be 0.
        assertEquals(listOf("1", "03:00", "0"), listOf("enable", "start_time", "type").map { held.get(it).asString })
    }
}
