/*
 * Expires the router's sessions while quick setup waits on its time zone step, then saves that
 * step. The save call still reaches the router, but carries a session id the router no longer
 * holds. The app must show its generic request error and stay on the step.
 */
package jobs

import jobs.LocalRouter.bound
import jobs.LocalRouter.timeZoneStep
import jobs.LocalRouter.tap

import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.*
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Local mode: a call made after the router ended the session. */
@RunWith(RobolectricTestRunner::class)
class LocalSessionTest {
    @Test
    fun aCallWithAnExpiredSessionIsRefusedAndTheAppSaysSo() {
        val outside = Outside.start()
        val timeZone = timeZoneStep(outside)
        // Sessions are expired only after sign-in, so the login itself worked.
        outside.router.expireSessions()
        // The toast count taken here separates a new toast from older ones.
        val before = ShadowToast.shownToastCount()
        tap(bound(timeZone, "blurLayout"))
        val call = Screens.waitFor { outside.router.receivedOf("xlink.system.timeZoneSet").lastOrNull() }
        // The call carried a session id that is no longer live.
        assertTrue(call.sessionId!!.asString !in outside.router.sessions())
        // Polls every 50 ms until a toast newer than `before` appears, then returns its text.
        val shown = Screens.waitFor { Thread.sleep(50); ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > before } }
        assertEquals(timeZone.getString(R.string.request_other_error), shown)
        // The WAN step must not start within three seconds.
        assertTrue(Screens.nextScreen(java.time.Duration.ofSeconds(3)) !is WanConnectionSetupActivity)
        assertTrue(!timeZone.isFinishing)
    }
}
