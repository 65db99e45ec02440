package jobs

import android.widget.TextView
import app.register.RegisterFragment
import app.security.PasswordEncoder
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

/** Gen A sign-up: an e-mail verification code from the cloud, its resend countdown, then the account. */
@RunWith(RobolectricTestRunner::class)
class GenARegisterTest {
    @Test
    fun signUpWithTheMailedCodeCreatesTheAccount() {
        val outside = Outside.start()
        val login = GenA.startAgreed()
        Screens.click(login, R.id.signUp)
        val register = GenA.open(RegisterFragment::class.java)
        GenA.input(register, R.id.inputEmailLayout, "dave@mail.test")
        Screens.click(register, R.id.getVerificationCode)
        val sent = register.getString(R.string.request_success_get_verification_code)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == sent } }
        val code = outside.cloud.verificationCodes["dave@mail.test"]!!
        val button = register.findViewById<TextView>(R.id.getVerificationCode)
        val resend = { seconds: Int -> register.getString(R.string.register_get_verification_code_delay, seconds) }
        assertTrue(button.text.toString() in listOf(resend(120), resend(119)))
        // the countdown goes down each second; a tap meanwhile asks for no new code
        Screens.waitFor { button.text.toString().takeIf { it == resend(118) } }
        Screens.pass(Duration.ofSeconds(1))
        Screens.click(register, R.id.getVerificationCode)
        Screens.waitFor { button.text.toString().takeIf { it == resend(117) } }
        assertEquals(1, outside.cloud.requests.count { it.path.endsWith("getVerCode") })

        GenA.input(register, R.id.verificationCode, code)
        GenA.input(register, R.id.inputPassword1Layout, "davesecret")
        GenA.input(register, R.id.inputPassword2Layout, "davesecret")
        Screens.click(register, R.id.confirm)
        Screens.waitFor { register.isFinishing.takeIf { it } }
        assertEquals(PasswordEncoder.encode("davesecret"), outside.cloud.user("dave@mail.test")!!.password)
        assertEquals(code, outside.cloud.lastRequest("userRegisterForClaro")!!.body!!.asJsonObject["verCode"].asString)
        assertTrue(!login.isFinishing)
    }
}
