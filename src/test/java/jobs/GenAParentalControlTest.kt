/*
 * Seeds the router with one parental control rule, opens the rules list from the settings tab,
 * then opens that rule's detail by its description and checks what the detail binding shows. The
 * list and the detail are two different fragment classes, and each is loaded after a
 * parentalControListGet command reaches the router.
 */
package jobs

import android.widget.TextView
import app.parentalcontrol2.ParentalControlFragment
import com.google.gson.JsonParser
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenASettings.awaiting
import jobs.GenASettings.bound
import jobs.GenASettings.open
import jobs.GenASettings.settingsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A settings tab → parental controls: the router's rule for a client is listed and its detail shows it. */
@RunWith(RobolectricTestRunner::class)
class GenAParentalControlTest {
    @Test
    fun aRulesDetailShowsItsNameTimesDaysAndUrls() {
        val outside = Outside.start()
        outside.router.putSetting("parentalControl", JsonParser.parseString("""{"list":[{"description":"Homework",
            "macAddress":"3c:22:fb:00:00:01","timeStart":"20:00","endTime":"22:00","url":"games.test,video.test",
            "urlFilterMode":0,"weekDate":"1,1,1,1,1,0,0"}]}""").asJsonObject)
        val main = settingsTab()
        val list = awaiting(outside, "xlink.firewall.parentalControListGet") { open(main, main.getString(R.string.master_setting_parental_controls), ParentalControlFragment::class.java) }
        // Tapping the Homework row asks the router for the list again, so the detail page is
        // awaited on the same command.
        val detail = awaiting(outside, "xlink.firewall.parentalControListGet") { open(list, "Homework", app.parentalcontrol.ParentalControlFragment::class.java) }

        fun text(name: String) = (bound(detail, name) as TextView).text.toString()
        // timeRange must read timeStart and endTime joined by a dash. urlCount must be the number
        // of comma-separated url entries, which is two here.
        assertEquals(listOf("Homework", "20:00-22:00", "2"), listOf("deviceName", "timeRange", "urlCount").map(::text))
        // The day text is compared with the app's own formatter, so the test does not fix its
        // wording.
        assertEquals(app.util.TimeFormatter.formatWeekDate("1,1,1,1,1,0,0"), text("weekDays"))
        assertEquals(detail.getString(R.string.mac_info_detail_status_online), text("onlineStatus"))
        assertTrue(bound(detail, "parentalSwitch").isSelected)
    }
}
