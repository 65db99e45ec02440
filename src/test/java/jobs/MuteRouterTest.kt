/*
 * Tests the dashboard against a router that accepts commands and never replies. The app clock is
 * advanced a second at a time until the timeout toast appears, then the master's offline state and
 * zero clients are checked, with a real-time bound showing the timeout came from the advanced
 * clock.
 */
package jobs

import android.view.View
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A router that takes commands but never answers, seen from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class MuteRouterTest {
    @Test
    fun unansweredReadsTimeOutOnTheAppsClock() {
        val outside = Outside.start()
        // Set before sign-in, so every read the app sends goes unanswered.
        outside.router.mute = true
        val home = signIn()
        val started = System.currentTimeMillis()
        val timeout = home.getString(R.string.mqtt_error_connect_time_out)
        // Each round advances the app's clock by one second before looking for the toast, so the
        // timeout fires without waiting in real time.
        Screens.waitFor(20_000) { Screens.pass(Duration.ofSeconds(1)); ShadowToast.getTextOfLatestToast()?.takeIf { it == timeout } }
        // The mesh map read was sent, so the timeout is for a request the router did get.
        assertTrue(outside.router.receivedOf("xlink.mesh.mapGet").isNotEmpty())
        // the master is shown offline, with no clients
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.onlineState).visibility)
        assertEquals("0", text(home, R.id.deviceCount))
        // Under ten real seconds even though the app timed out, proving the timeout ran on the
        // advanced clock.
        assertTrue(System.currentTimeMillis() - started < 10_000)
    }
}
