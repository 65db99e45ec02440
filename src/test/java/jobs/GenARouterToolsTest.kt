/*
 * Drives three Gen A advanced-settings screens under Robolectric against the simulated router from
 * Outside.start(), each opened from the menu that advanced(outside) returns. Actions that should
 * send a router request run inside awaiting, keyed by that request's name. The reboot and log
 * tests then check what the router stored or received, while the ping test checks the screen's
 * text.
 */
package jobs

import android.widget.TextView
import app.screen.WeekDateDialog
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import jobs.GenASettings.advanced
import jobs.GenASettings.awaiting
import jobs.GenASettings.bound
import jobs.GenASettings.giveBack
import jobs.GenASettings.open
import jobs.GenASettings.pickTime
import jobs.GenASettings.tap
import jobs.GenASettings.textView
import jobs.GenASettings.type
import ping.PingFragment
import masterlog.SystemLogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reboot.ui.MasterRebootFragment

/** Gen A advanced settings → timing reboot: turned on at 04:00 on every day but the first. */
@RunWith(RobolectricTestRunner::class)
class GenATimedRebootTest {
    @Test
    fun aTimedRebootIsSaved() {
        val outside = Outside.start()
        // a router that has no reboot days yet
        outside.router.setting("timeReboot")!!.apply { remove("weekDate") }.let { outside.router.putSetting("timeReboot", it) }
        val advanced = advanced(outside)
        // Opening the reboot screen must fetch timeReboot, which now has no weekDate.
        val reboot = awaiting(outside, "xlink.system.timeRebootGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_timing_reboot), MasterRebootFragment::class.java) }
        tap(reboot, "iconOne")
        tap(reboot, "labelFour")
        // Hour 4 is what the save check expects as restartTime 04:00.
        pickTime(4)
        tap(reboot, "labelTwo")
        val week = GenA.open(WeekDateDialog::class.java)
        // radioFour starts selected even with weekDate removed, so this tap clears it, and only
        // the first weekDate slot ends up 0.
        assertTrue(bound(week, "radioFour").isSelected)
        tap(week, "radioFour")
        tap(week, "nextButton")
        // Hands the dialog's choice back to the reboot screen before saving.
        giveBack(reboot, week)
        awaiting(outside, "xlink.system.timeRebootSet") { tap(reboot, "saveButton") }

        val saved = outside.router.setting("timeReboot")!!
        assertEquals(listOf("1", "04:00", "0,1,1,1,1,1,1"), listOf("enable", "restartTime", "weekDate").map { saved[it].asString })
    }
}

/** Gen A advanced settings → system log: the router's log lines are listed. */
@RunWith(RobolectricTestRunner::class)
class GenASystemLogTest {
    @Test
    fun theRoutersLogIsListed() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val log = awaiting(outside, "xlink.system.logGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_system_log), SystemLogFragment::class.java) }

        // Each line is waited for in turn, since the list fills only after logGet is answered.
        for (line in listOf("system boot", "wan up 10.0.0.23", "mesh node SN20000001S1 joined")) Screens.waitFor { textView(log, line) }
        // The first logGet must ask from startLine 0.
        assertEquals(0, outside.router.receivedOf("xlink.system.logGet").first().data!!.asJsonObject["startLine"].asInt)
    }
}

/** Gen A advanced settings → ping: the router pings a client and the screen shows its output. */
@RunWith(RobolectricTestRunner::class)
class GenAPingTest {
    @Test
    fun pingShowsTheRoutersOutput() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val ping = open(advanced, advanced.getString(R.string.master_advance_setting_fun_ping), PingFragment::class.java)
        type(ping, "nameInput", "192.168.10.101")
        awaiting(outside, "xlink.diagnostics.pingSet") { tap(ping, "confirmButton") }

        // The expected text repeats the typed address with 4 of 4 packets received.
        assertEquals("PING 192.168.10.101: 4 packets transmitted, 4 packets received", (bound(ping, "descText") as TextView).text.toString())
    }
}
