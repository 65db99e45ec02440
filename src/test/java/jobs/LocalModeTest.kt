package jobs

import jobs.LocalRouter.localLogin
import jobs.LocalRouter.texts

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Local mode: signing in to the router over its HTTP API, against the router stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocalModeTest {
    @Test
    fun wrongAdminPasswordStaysThenTheRightOneOpensHomeWithTheRouter() {
        val outside = Outside.start()
        // Expiring first means every session counted later was made by this test.
        outside.router.expireSessions()
        val local = localLogin()

        Screens.type(local, R.id.username, "admin")
        Screens.type(local, R.id.password, "wrong")
        Screens.click(local, R.id.login)
        // A wrong password raises this hint string, the one named for empty input.
        val message = local.getString(R.string.app_empty_input_hint_username_or_password)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } }
        // The router saw the password exactly as typed.
        assertEquals("wrong", outside.router.receivedOf("session.login").last().data!!.asJsonObject["password"].asString)
        // The sign-in screen stays and no new screen is started.
        assertTrue(!local.isFinishing && Screens.next() == null)
        assertTrue(outside.router.sessions().isEmpty())

        // A second is passed before the second attempt.
        Screens.pass(java.time.Duration.ofSeconds(1))
        Screens.type(local, R.id.password, outside.router.adminPassword)
        Screens.click(local, R.id.login)
        val home = Screens.nextScreen() as HomeActivity
        assertTrue(local.isFinishing)
        assertTrue(outside.router.sessions().isNotEmpty())
        val name = outside.router.setting("deviceInfo")!!["deviceName"].asString
        // Waits until Home's texts include the router's name, then reuses that same snapshot to
        // look for the satellite.
        val shown = Screens.waitFor { texts(home.window.decorView).takeIf { name in it } }
        val satellite = outside.router.topology().slaves.first().name
        assertTrue(satellite in shown)
    }
}
