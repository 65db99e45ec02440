package jobs

import android.widget.TextView
import app.guide.GuideFragment
import app.security.PasswordEncoder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.main.MainActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Gen A sign-in from LoginActivity: the first-run consent, then the cloud sign-in to the main shell. */
@RunWith(RobolectricTestRunner::class)
class GenALoginTest {
    @Test
    fun firstBootAsksForConsentOnceThenCloudSignInOpensTheMainShell() {
        val outside = Outside.start()
        outside.cloud.addUser("carol", PasswordEncoder.encode("secret1"), "carol@mail.test")
        outside.cloud.addRouter("carol", outside.router)
        val first = GenA.start()
        val guide = Screens.next() as CommonActivity
        assertTrue(GenA.fragment(guide) is GuideFragment)
        // OK without the agree box ticked only gives a hint
        Screens.click(guide, R.id.ok)
        assertEquals(guide.getString(R.string.guide_agree_conditions_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(guide.isFinishing)
        GenA.agree(guide)
        assertFalse(first.isFinishing)

        // the consent is remembered: LoginActivity started again opens no guide
        val login = GenA.start()
        assertNull(Screens.next())
        val main = GenA.submit(login, "carol", "secret1") as MainActivity
        assertTrue(login.isFinishing)
        assertEquals("carol", main.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals("carol", outside.cloud.lastRequest("loginForClaro")!!.body!!.asJsonObject["userName"].asString)
    }
}
