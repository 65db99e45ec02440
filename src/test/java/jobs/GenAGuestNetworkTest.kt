/*
 * Turns on the guest network from the settings tab, then checks both guest SSIDs and their rate
 * limits on the router. The page opens with interfaceLimitGet. The switch and extra options are
 * tapped on, and the names, passwords and limits are typed. Saving is paired with wifi.restart.
 */
package jobs

import app.mesh.wifi.GuestNetworkFragment
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenASettings.awaiting
import jobs.GenASettings.open
import jobs.GenASettings.settingsTab
import jobs.GenASettings.tap
import jobs.GenASettings.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A settings tab → guest network: the guest SSIDs turned on with a rate limit on both bands. */
@RunWith(RobolectricTestRunner::class)
class GenAGuestNetworkTest {
    @Test
    fun guestNetworkIsTurnedOnWithItsRateLimits() {
        val outside = Outside.start()
        val main = settingsTab()
        val guest = awaiting(outside, "xlink.qos.interfaceLimitGet") { open(main, main.getString(R.string.master_setting_guest_network), GuestNetworkFragment::class.java) }
        tap(guest, "icon")
        type(guest, "hostInput", "Visitors")
        type(guest, "passwordInput24g", "visit1234")
        type(guest, "nameInput", "Visitors5")
        type(guest, "passwordInput", "visit5678")
        tap(guest, "extraIcon")
        type(guest, "portInput", "2048")
        type(guest, "ssidInput", "1024")
        awaiting(outside, "xlink.wifi.restart") { tap(guest, "saveButton") }

        // Entries are keyed by their index field; indexes 1 and 3 are where the two bands' typed
        // names and passwords must land.
        val ssids = outside.router.setting("ssid")!!.getAsJsonArray("list").map { it.asJsonObject }.associateBy { it["index"].asInt }
        assertEquals(listOf("1", "Visitors", "visit1234"), listOf("enable", "ssid", "password").map { ssids[1]!![it].asString })
        assertEquals(listOf("1", "Visitors5", "visit5678"), listOf("enable", "ssid", "password").map { ssids[3]!![it].asString })
        val limits = outside.router.setting("interfaceLimit")!!.getAsJsonArray("list").map { it.asJsonObject }.associateBy { it["index"].asInt }
        // Both indexes get the same limits: 2048 typed into portInput as txRateLimit and 1024 into
        // ssidInput as rxRateLimit.
        for (index in listOf(1, 3)) {
            assertEquals(listOf(1, 2048, 1024), listOf("enable", "txRateLimit", "rxRateLimit").map { limits[index]!![it].asInt })
        }
    }
}
