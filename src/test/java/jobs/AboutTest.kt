/*
 * Tests the About screen from sign-in onwards. The app's version is shown as 1.0.0. When the store
 * reports a newer version, the update button opens the store page and shows the new-version toast.
 * When the store reports the same version, it shows the up-to-date toast and opens nothing. The
 * privacy row opens a web screen that loads the configured policy URL.
 */
package jobs

import android.content.Intent
import android.webkit.WebView
import app.core.ApiConfig
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.common.WebActivity
import com.tellato.dalrivo.ui_v1.setting.AboutUsActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** About: the app's version, the check against the store page's version (newer, then the same), and the privacy page. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutShowsTheVersionFindsTheStoresNewerOneAndOpensThePrivacyPage() {
        val outside = Outside.start()
        // 1.2.0 is newer than the shown 1.0.0, so the update check is expected to find an update.
        outside.store.version = "1.2.0"
        val home = signIn()
        openSetting(home, R.id.aboutUs)
        val about = Screens.follow(AboutUsActivity::class.java)
        assertEquals("1.0.0", text(about, R.id.currentVersion))

        Screens.click(about, R.id.versionUpdate)
        // The store intent is read straight off the start queue rather than brought up, since no
        // screen in the app handles it.
        val store = Screens.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${about.packageName}", store.dataString)
        assertEquals(about.getString(R.string.main_found_new_version), ShadowToast.getTextOfLatestToast())

        // With the store now equal to the installed version, the same button must only toast.
        outside.store.version = "1.0.0"
        Screens.click(about, R.id.versionUpdate)
        // The toast text is polled because the version check answers asynchronously; the earlier
        // toast is still the latest until then.
        Screens.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == about.getString(R.string.main_curr_is_latest_version) } }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        Screens.click(about, R.id.privacy)
        val web = Screens.follow(WebActivity::class.java)
        // The URL is read from the WebView's shadow, which records the last `loadUrl` without any
        // network.
        assertEquals(ApiConfig.privacyPolicyUrl, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
