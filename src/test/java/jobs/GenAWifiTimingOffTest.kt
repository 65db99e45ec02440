/*
 * Adds one Wi-Fi timing-off task through the Gen A settings screens and checks what the router
 * stores. Each subscreen, for the name, the times and the weekdays, is opened from the edit form,
 * and its result is handed back with `giveBack` before the next field is used. Router calls are
 * wrapped in `awaiting` with the call name, so the test waits for the read on opening and for the
 * set on saving. Finally it reads the saved task list.
 */
package jobs

import android.content.DialogInterface
import app.screen.InputNameFragment
import app.screen.WeekDateDialog
import app.timing.TimingOffEditFragment
import app.timing.WifiTimingOffFragment
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenASettings.awaiting
import jobs.GenASettings.dialogButton
import jobs.GenASettings.giveBack
import jobs.GenASettings.open
import jobs.GenASettings.pickTime
import jobs.GenASettings.settingsTab
import jobs.GenASettings.tap
import jobs.GenASettings.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A settings tab → Wi-Fi timing off: a named schedule on weekdays is added and saved on the router. */
@RunWith(RobolectricTestRunner::class)
class GenAWifiTimingOffTest {
    @Test
    fun aWeekdayScheduleIsSaved() {
        val outside = Outside.start()
        val main = settingsTab()
        // Opening the Wi-Fi timing-off screen is wrapped in `awaiting` on the get call, so the
        // list is read before `addTask` is tapped.
        val timing = awaiting(outside, "xlink.wifi.GetTimeOff") { open(main, main.getString(R.string.master_setting_wifi_timing_off), WifiTimingOffFragment::class.java) }
        tap(timing, "addTask")
        val edit = GenA.open(TimingOffEditFragment::class.java)
        tap(edit, "editTaskName")
        val name = GenA.open(InputNameFragment::class.java)
        type(name, "inputLayout", "Night")
        tap(name, "okButton")
        // The typed name only reaches the edit form once the input screen's result is given back
        // to it.
        giveBack(edit, name)
        tap(edit, "startTime")
        // The picked hours appear on the router as "01:00" and "06:00", per the assertion below.
        pickTime(1)
        tap(edit, "endTime")
        pickTime(6)
        tap(edit, "cycleConfig")
        val week = GenA.open(WeekDateDialog::class.java)
        // Tapping the first and third options yields the weekday mask "1,1,1,1,1,0,0": five days
        // on, two off.
        tap(week, "radioOne")
        tap(week, "radioThree")
        tap(week, "nextButton")
        giveBack(edit, week)
        tap(edit, "save")
        // Confirms the dialog that saving the task raises, before the edit form is handed back to
        // the list.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        giveBack(timing, edit)
        awaiting(outside, "xlink.wifi.SetTimeOff") { tap(timing, "save") }

        // `single()` also requires that exactly one task is stored, so no earlier or duplicate
        // task is present.
        val task = outside.router.setting("wifiTimeOff")!!.getAsJsonArray("list").single().asJsonObject
        assertEquals(listOf("Night", "01:00", "06:00", "1,1,1,1,1,0,0"),
            listOf("description", "startTime", "endTime", "weekDate").map { task[it].asString })
    }
}
