/*
 * Sets a timed reboot from Settings, then reopens the screen to check that it is read back from
 * the router. open() follows to the reboot screen and waits for its time text. The test sets the
 * time, turns the switch on, toggles two weekdays and saves. The router's stored timeReboot
 * setting is then compared field by field.
 */
package jobs

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.TimeRebootActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → timed reboot: a time from the picker, the switch and weekdays reach the router and are read back. */
@RunWith(RobolectricTestRunner::class)
class TimeRebootTest {
    private fun open(): Pair<TimeRebootActivity, TextView> {
        val screen = Screens.follow(TimeRebootActivity::class.java)
        val time = bound(screen, "statusText") as TextView
        // Waiting for a colon in the time text lets the router's setting arrive before the test
        // reads it.
        Screens.waitFor { time.text.toString().takeIf { it.contains(":") } }
        return screen to time
    }

    @Test
    fun aTimedRebootIsSavedAndReadBack() {
        val router = Outside.start().router
        val home = RouterSettings.open(R.id.timeReboot)
        val (screen, time) = open()
        // 03:00 is what the router holds before the test changes it.
        assertEquals("03:00", time.text.toString())
        RouterSettings.pickTime(time, 4, 30)
        assertEquals("04:30", time.text.toString())
        (bound(screen, "secondSwitch") as SwitchCompat).performClick()
        val days = bound(screen, "listView") as RecyclerView
        // Tapping the day views at positions 1 and 5 clears them: the saved weekDate below has 0
        // in exactly those two of its seven places.
        listOf(1, 5).forEach { tap(days.getChildAt(it).findViewById(R.id.daily)) }
        tap(bound(screen, "blurLayout"))
        // Waits for one timeRebootSet and an enabled setting, so the values compared are the saved
        // ones.
        val saved = Screens.waitFor { router.setting("timeReboot")!!.takeIf { router.receivedOf("xlink.system.timeRebootSet").size == 1 && it["enable"].asInt == 1 } }
        assertEquals(listOf("1", "04:30", "1,0,1,1,1,0,1"), listOf(saved["enable"].asString, saved["restartTime"].asString, saved["weekDate"].asString))

        screen.finish()
        Screens.idle()
        Screens.click(home, R.id.timeReboot)
        val (again, shown) = open()
        assertEquals("04:30", shown.text.toString())
        check((bound(again, "secondSwitch") as SwitchCompat).isChecked)
        val againDays = bound(again, "listView") as RecyclerView
        // The seven day flags read back match the saved string, one per position.
        assertEquals(listOf(true, false, true, true, true, false, true), (0 until 7).map { againDays.getChildAt(it).findViewById<TextView>(R.id.daily).isSelected })
    }
}
