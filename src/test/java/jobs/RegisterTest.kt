/*
 * End-to-end test of account creation. From the sign-in screen it opens registration and fills and
 * submits the form. It checks the confirmation toast, that the form closed, and the stored user in
 * the cloud. Then it signs in with the new account on the same sign-in screen, which must lead to
 * Home.
 */
package jobs

import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.RegisterActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Creating a cloud account from the sign-in screen, then signing in with it. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Test
    fun signUpThenSignInWithTheNewAccountOpensHome() {
        val outside = Outside.start()
        Screens.startApp()
        // The app starts on the sign-in screen.
        val login = Screens.nextScreen() as RemoteLoginActivity
        Screens.click(login, R.id.signUp)
        val register = Screens.next() as RegisterActivity

        Screens.type(register, R.id.username, "bobby01")
        // The field's id is spelled emial.
        Screens.type(register, R.id.emial, "bobby@mail.test")
        Screens.type(register, R.id.password, "secret2")
        Screens.type(register, R.id.confirmPassword, "secret2")
        Screens.click(register, R.id.register)
        val message = register.getString(R.string.register_mail_confirm_message)
        // The toast saying a confirmation mail was sent marks that the registration succeeded.
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } }
        assertTrue(register.isFinishing)
        val user = outside.cloud.users["bobby01"]!!
        assertEquals("bobby@mail.test", user.email)
        // The cloud stores the password's encoded form, equal to what PasswordEncoder gives for
        // the same text.
        assertEquals(PasswordEncoder.encode("secret2"), user.password)

        // The sign-in screen is still open under the closed registration screen and is reused.
        Screens.type(login, R.id.username, "bobby01")
        Screens.type(login, R.id.password, "secret2")
        Screens.click(login, R.id.login)
        assertTrue(Screens.nextScreen() is HomeActivity)
        // Signing in also closes the sign-in screen.
        assertTrue(login.isFinishing)
    }
}
