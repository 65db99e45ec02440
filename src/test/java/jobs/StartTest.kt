/*
 * Starts the app with an empty harness and follows the launch path. The splash activity, checked
 * by class name, hands over to the cloud sign-in form and finishes itself. The form must show its
 * user name, password and login views, with the user name field empty.
 */
package jobs

import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: the launcher's splash, then the cloud sign-in form when nothing is saved. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashWithNothingSavedOpensTheSignInForm() {
        Outside.start()
        val splash = Screens.startApp()
        assertEquals("com.tellato.dalrivo.ui.splash.SplashActivity", splash.javaClass.name)

        val login = Screens.nextScreen()
        assertTrue(login is RemoteLoginActivity)
        assertTrue(splash.isFinishing)
        val username = login!!.findViewById<EditText>(R.id.username)
        assertTrue(username.isShown && login.findViewById<EditText>(R.id.password).isShown)
        assertTrue(login.findViewById<android.view.View>(R.id.login).isShown)
        // Empty because nothing was saved before this start.
        assertEquals("", username.text.toString())
    }
}
