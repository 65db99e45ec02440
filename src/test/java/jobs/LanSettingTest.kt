/*
 * Checks the LAN address screen over the cloud broker. First an address with an out-of-range octet
 * is refused with a toast and nothing reaches the router. Then a valid address is saved, and the
 * router holds it with an unchanged mask. The router's record of received calls proves that
 * exactly one set was sent.
 */
package jobs

import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.LanSetActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The router's LAN address over the cloud broker, from the Settings tab; a malformed address is refused before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class LanSettingTest {
    @Test
    fun newLanAddressReachesTheRouterWithItsMask() {
        val router = Outside.start().router
        openSetting(R.id.lanSet)
        val lan = Screens.follow(LanSetActivity::class.java)
        val address = bound(lan, "inputField") as EditText
        // Edits wait until the field shows the router's current address, so a late load cannot
        // replace them.
        Screens.waitFor { address.text.toString().takeIf { it == "192.168.10.1" } }

        // The octet 300 exceeds 255, so the input check refuses the address.
        address.setText("10.42.300.1")
        tap(bound(lan, "blurLayout"))
        assertEquals(lan.getString(R.string.app_illegal_input_hint_ip), ShadowToast.getTextOfLatestToast())
        // The refusal happens before any call: the router has received no LAN set yet.
        assertEquals(emptyList<Any>(), router.receivedOf("xlink.lan.ipSet"))

        // A second is passed between the refused save and the next one.
        Screens.pass(java.time.Duration.ofSeconds(1))
        address.setText("192.168.20.1")
        tap(bound(lan, "blurLayout"))
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == lan.getString(R.string.app_setting_success) } }
        assertEquals(listOf("192.168.20.1", "255.255.255.0"), listOf("ipAddress", "subnetMask").map { router.setting("lanIp")!![it].asString })
        // Exactly one set call arrived, so the refused attempt sent nothing.
        assertEquals(1, router.receivedOf("xlink.lan.ipSet").size)
    }
}
