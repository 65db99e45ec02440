/*
 * Signs in locally to a 1.x router and checks that its dashboard shows the router's figures after
 * a single login call.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local admin sign-in to a 1.x router: its own HTTP API in the v1 (old-style) replies, then its dashboard. */
@RunWith(RobolectricTestRunner::class)
class LocalSignInV1Test {
    @Test
    fun adminSignsInToTheV1RouterAndSeesItsDashboard() {
        // `onItsNetwork` comes first, before the sign-in screen is reached.
        RouterV1.onItsNetwork()
        val local = LocalRouter.localLogin()
        Screens.type(local, R.id.username, "admin")
        Screens.type(local, R.id.password, RouterV1.router.adminPassword)
        Screens.click(local, R.id.login)
        val home = LocalRouter.reach(HomeActivity::class.java)
        // Waits for both the device count and the upload speed, since the values arrive after Home
        // starts.
        RouterV1.waitFor { text(home, R.id.deviceCount).takeIf { it == "3" && text(home, R.id.uploadSpeed) == "512" } }
        assertEquals("DR1200M_0001", text(home, R.id.routerName))
        // Exactly one login call means no retry or repeated sign-in happened.
        assertEquals(1, RouterV1.router.receivedOf("session.login").size)
    }
}
