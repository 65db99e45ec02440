/*
 * Resets a cloud password through the forgot-password screen. It then checks that the cloud holds
 * the encoded new password, that the old one is refused and that the new one reaches the home
 * screen. The same RemoteLoginActivity is used again after the reset screen finishes.
 */
package jobs

import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.ForgetPasswordActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import android.app.AlertDialog
import android.content.DialogInterface
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Resetting a forgotten cloud password from the sign-in screen, then signing in with the new one. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Test
    fun resetPasswordThenOnlyTheNewOneSignsIn() {
        val outside = Outside.start()
        // The cloud's user record holds the encoded password, so the later check also compares
        // against PasswordEncoder.encode.
        outside.cloud.addUser("carol01", PasswordEncoder.encode("oldpass1"), "carol@mail.test")
        outside.cloud.addRouter("carol01", outside.router)
        Screens.startApp()
        val login = Screens.nextScreen() as RemoteLoginActivity
        Screens.click(login, R.id.forgetPassword)
        val forget = Screens.next() as ForgetPasswordActivity

        Screens.type(forget, R.id.username, "carol01")
        Screens.type(forget, R.id.password, "newpass2")
        Screens.type(forget, R.id.confirmPassword, "newpass2")
        Screens.click(forget, R.id.confirm)
        // Waits for the confirmation alert, whose positive button closes the reset screen.
        val dialog = Screens.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        assertTrue(forget.isFinishing)
        assertEquals(PasswordEncoder.encode("newpass2"), outside.cloud.users["carol01"]!!.password)

        Screens.type(login, R.id.username, "carol01")
        Screens.type(login, R.id.password, "oldpass1")
        Screens.click(login, R.id.login)
        val message = login.getString(R.string.app_empty_input_hint_username_or_password)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } }
        // No new screen opened after the refused sign-in.
        assertTrue(Screens.next() == null)

        // A second of the app's clock passes before the next Login tap, as the other sign-in
        // helpers also do before repeating a tap.
        Screens.pass(java.time.Duration.ofSeconds(1))
        Screens.type(login, R.id.password, "newpass2")
        Screens.click(login, R.id.login)
        assertTrue(Screens.nextScreen() is HomeActivity)
    }
}
