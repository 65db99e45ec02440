/*
 * Runs the first start of LoginActivity through the consent guide, then a cloud sign-in into
 * MainActivity. A user and a bound router are added to the cloud first. The guide's OK is tried
 * without agreeing, and both links in its policy text are clicked so their WebActivity URLs can be
 * collected. After consent, a second start must skip the guide, and submit opens the main shell
 * with the user's name.
 */
package jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.core.ApiConfig
import com.tellato.dalrivo.ui.common.WebActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // the privacy policy and terms links open the web page
        val links = guide.findViewById<TextView>(R.id.privacyPolicyAndTermsOfService)
        // Each ClickableSpan is clicked in text order; after idling, the next started activity
        // must be WebActivity, and its url extra is collected.
        val urls = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java).map { span ->
            span.onClick(links)
            Screens.idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component!!.className) }.getStringExtra("url")
        }
        // The two spans lead to the primary and then the fallback privacy policy URL.
        assertEquals(listOf(ApiConfig.privacyPolicyUrl, ApiConfig.privacyPolicyFallbackUrl), urls)
        GenA.agree(guide)
        // Agreeing leaves the first LoginActivity running.
        assertFalse(first.isFinishing)

        // the consent is remembered: LoginActivity started again opens no guide
        val login = GenA.start()
        // null means no guide followed the second start.
        assertNull(Screens.next())
        val main = GenA.submit(login, "carol", "secret1") as MainActivity
        assertTrue(login.isFinishing)
        assertEquals("carol", main.findViewById<TextView>(R.id.userName).text.toString())
        // The cloud login request must carry the typed user name.
        assertEquals("carol", outside.cloud.lastRequest("loginForClaro")!!.body!!.asJsonObject["userName"].asString)
    }
}
