package jobs

import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Cloud sign-in from the program's start, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun wrongPasswordShowsTheServersMessageThenTheRightOneOpensHome() {
        val outside = Outside.start()
        outside.cloud.addUser("alice", PasswordEncoder.encode("secret1"), "alice@mail.test")
        outside.cloud.addRouter("alice", outside.router)
        Screens.startApp()
        val login = Screens.nextScreen() as RemoteLoginActivity

        Screens.type(login, R.id.username, "alice")
        Screens.type(login, R.id.password, "wrong")
        Screens.click(login, R.id.login)
        Screens.click(login, R.id.login)
        val message = login.getString(R.string.app_empty_input_hint_username_or_password)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } }
        // No next screen was started and the form is still open, so the failed attempt stayed on
        // the form.
        assertTrue(!login.isFinishing && Screens.next() == null)
        // the second tap inside the click throttle's window sends nothing
        assertEquals(1, outside.cloud.requests.count { it.path.endsWith("loginForClaro") })

        // One second of app time takes the next tap past the click throttle's window, so this tap
        // sends a request.
        Screens.pass(java.time.Duration.ofSeconds(1))
        Screens.type(login, R.id.password, "secret1")
        Screens.click(login, R.id.login)
        val home = Screens.nextScreen()
        assertTrue(home is HomeActivity)
        assertTrue(login.isFinishing)
        // The last login request's JSON body carries the typed user name under userName.
        assertEquals("alice", outside.cloud.lastRequest("loginForClaro")!!.body!!.asJsonObject["userName"].asString)
    }
}
