/*
 * Tests the ping screen on a 1.x router: an address on its LAN is entered, the ping is started,
 * and the output line is awaited and matched.
 */
package jobs

import android.widget.EditText
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.PingActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ping from a 1.x router (sdmc.network.ping): a client on its LAN answers, the result is shown. */
@RunWith(RobolectricTestRunner::class)
class PingV1Test {
    @Test
    fun pingFromTheV1RouterShowsItsOutput() {
        RouterV1.openSetting(R.id.ping)
        val ping = Screens.follow(PingActivity::class.java)
        (LocalRouter.bound(ping, "pingAddress") as EditText).setText("192.168.20.103")
        LocalRouter.tap(LocalRouter.bound(ping, "inputLayout"))
        val out = LocalRouter.bound(ping, "des") as TextView
        // The result is written once the router answers; its "PING" prefix is the signal.
        RouterV1.waitFor { out.text.toString().takeIf { it.startsWith("PING") } }
        // Four packets sent and four received: the LAN client answered every one.
        assertEquals("PING 192.168.20.103: 4 packets transmitted, 4 packets received", out.text.toString())
    }
}
