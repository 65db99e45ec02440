/*
 * End-to-end test of the ping screen. A tap with no address shows an error toast and sends
 * nothing; then an address is typed, the tap is repeated, and the router's ping answer is awaited
 * in the output view and matched against the address sent in pingSet.
 */
package jobs

import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.PingActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Settings → Ping: an empty address is refused on the screen; a given one is pinged by the router and its answer shown. */
@RunWith(RobolectricTestRunner::class)
class PingTest {
    @Test
    fun theRoutersPingAnswerIsShownAndAnEmptyAddressSendsNothing() {
        val router = Outside.start().router
        RouterSettings.open(R.id.ping)
        val ping = Screens.follow(PingActivity::class.java)
        // Pressed with the address field still empty.
        tap(bound(ping, "inputLayout"))
        assertEquals(ping.getString(R.string.ping_cannot_empty), ShadowToast.getTextOfLatestToast())
        // The empty address is refused on the screen: no pingSet reaches the router.
        assertTrue(router.receivedOf("xlink.diagnostics.pingSet").isEmpty())

        Screens.type(ping, R.id.pingAddress, "192.168.10.101")
        // One second of app clock passes between the two taps.
        Screens.pass(java.time.Duration.ofSeconds(1))
        tap(bound(ping, "inputLayout"))
        val des = bound(ping, "des") as TextView
        // The answer arrives later; output starting with "PING" marks that it has come.
        Screens.waitFor { des.text.toString().takeIf { it.startsWith("PING") } }
        assertEquals("PING 192.168.10.101: 4 packets transmitted, 4 packets received", des.text.toString())
        // Exactly one pingSet was sent, and it carries the typed address.
        assertEquals("192.168.10.101", router.receivedOf("xlink.diagnostics.pingSet").single().data!!.asJsonObject["address"].asString)
    }
}
