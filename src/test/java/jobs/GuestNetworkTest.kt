/*
 * Turns on the guest Wi-Fi from the Settings tab and checks the router's stored SSID and
 * rate-limit lists. The flow goes from the wireless settings screen into a hosted
 * `GuestNetworkFragment`, whose binding is driven directly. It waits for the router's current
 * guest name before editing, then sets one name and password for both bands and the rate limits.
 * After saving, it waits for the host to finish.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import app.databinding.WifiSettingsBinding4
import app.mesh.wifi.GuestNetworkFragment
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The guest Wi-Fi, over the cloud broker, from the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class GuestNetworkTest {
    @Test
    fun guestNetworkTurnedOnWithANamePasswordAndRateLimitReachesTheRouter() {
        val outside = Outside.start()
        openSetting(R.id.guestNetwork)
        // The wireless settings screen's `secondText` view is the way into the guest form.
        tap(bound(Screens.follow(WirelessSettingActivity::class.java), "secondText"))
        val host = Screens.follow(CommonActivity::class.java) as FragmentActivity
        // `single()` fails unless the host holds exactly one guest network fragment.
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<GuestNetworkFragment>().single()
        val form = fragment.binding!!
        // The form is filled only after the router's default name, starting with "Guest_",
        // appears, so loaded values cannot overwrite the edits.
        Screens.waitFor { form.hostInput.editText.text.toString().takeIf { it.startsWith("Guest_") } }

        tap(form.icon)
        form.hostInput.editText.setText("Visitors")
        form.passwordInput24g.editText.setText("welcome123")
        tap(form.closeIcon) // the same name and password on both bands
        tap(form.extraIcon)
        // Per the assertions, `portInput` becomes `txRateLimit` (512) and `ssidInput` becomes
        // `rxRateLimit` (2048), whatever the field names say.
        form.portInput.editText.setText("512")
        form.ssidInput.editText.setText("2048")
        tap(form.saveButton)

        Screens.waitFor { host.takeIf { it.isFinishing } }
        assertEquals(host.getString(R.string.app_setting_success), ShadowToast.getTextOfLatestToast())
        // Entries 1 and 3 of the SSID list are the guest networks on the two bands; both must
        // carry the one shared name and password.
        val ssids = outside.router.setting("ssid")!!.getAsJsonArray("list").map { it.asJsonObject }
        assertEquals(listOf("1", "Visitors", "welcome123"), listOf("enable", "ssid", "password").map { ssids[1][it].asString })
        assertEquals(listOf("1", "Visitors", "welcome123"), listOf("enable", "ssid", "password").map { ssids[3][it].asString })
        val limits = outside.router.setting("interfaceLimit")!!.getAsJsonArray("list").map { it.asJsonObject }
        // Both guest interfaces must get the same enable flag and the same limits.
        for (guest in listOf(limits[1], limits[3])) {
            assertEquals(listOf(1, 512, 2048), listOf("enable", "txRateLimit", "rxRateLimit").map { guest[it].asInt })
        }
    }
}
