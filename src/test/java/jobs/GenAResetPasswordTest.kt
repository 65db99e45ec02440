/*
 * Registers a cloud user with a router, then resets her password from Gen A's login screen. The
 * first confirm carries a code that cannot be the mailed one; it must leave the screen open and
 * the stored password as it was. The second confirm, with the mailed code, must finish the screen
 * and let the new password sign in.
 */
package jobs

import app.login.forget.ForgetPasswordFragment
import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.main.MainActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Gen A password reset: a wrong verification code is refused, the mailed one sets the new password. */
@RunWith(RobolectricTestRunner::class)
class GenAResetPasswordTest {
    @Test
    fun aWrongCodeIsRefusedTheMailedOneResetsThePassword() {
        val outside = Outside.start()
        outside.cloud.addUser("erin@mail.test", PasswordEncoder.encode("secret1"), "erin@mail.test")
        outside.cloud.addRouter("erin@mail.test", outside.router)
        val login = GenA.startAgreed()
        Screens.click(login, R.id.forgetPassword)
        val reset = GenA.open(ForgetPasswordFragment::class.java)
        GenA.input(reset, R.id.inputEmailLayout, "erin@mail.test")
        Screens.click(reset, R.id.getVerificationCode)
        val sent = reset.getString(R.string.request_success_get_verification_code)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == sent } }
        val code = outside.cloud.verificationCodes["erin@mail.test"]!!
        // The code request must carry its type as the string 3.
        assertEquals("3", outside.cloud.lastRequest("getVerCode")!!.body!!.asJsonObject["type"].asString)

        // Picks a code sure to differ from the mailed one: if the cloud mailed 123456 the test
        // types 654321, and otherwise it types 123456.
        GenA.input(reset, R.id.verificationCode, if (code == "123456") "654321" else "123456")
        GenA.input(reset, R.id.inputPassword1Layout, "newsecret")
        GenA.input(reset, R.id.inputPassword2Layout, "newsecret")
        Screens.click(reset, R.id.confirm)
        // the cloud's own message is shown
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "wrong verification code" } }
        assertFalse(reset.isFinishing)
        // The stored hash is still that of the old password, so the refused confirm changed
        // nothing.
        assertEquals(PasswordEncoder.encode("secret1"), outside.cloud.user("erin@mail.test")!!.password)

        Screens.pass(Duration.ofSeconds(1))
        GenA.input(reset, R.id.verificationCode, code)
        Screens.click(reset, R.id.confirm)
        Screens.waitFor { reset.isFinishing.takeIf { it } }
        assertEquals(PasswordEncoder.encode("newsecret"), outside.cloud.user("erin@mail.test")!!.password)
        // Signing in on the login screen, which is still open, with the new password must reach
        // MainActivity.
        assertTrue(GenA.submit(login, "erin@mail.test", "newsecret") is MainActivity)
    }
}
