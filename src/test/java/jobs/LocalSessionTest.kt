package jobs

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.*
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.LocalLoginActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Local mode: a call made after the router ended the session. */
@RunWith(RobolectricTestRunner::class)
class LocalSessionTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun localLogin(): LocalLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        Screens.startApp()
        val remote = Screens.nextScreen() as RemoteLoginActivity
        Screens.click(remote, R.id.loginModel)
        return Screens.next() as LocalLoginActivity
    }

    /** The next screen of [type] the app starts, passing over other starts (e.g. a repeated home). */
    private fun <A : Activity> reach(type: Class<A>): A {
        repeat(5) { Screens.nextScreen(java.time.Duration.ofSeconds(60))?.let { if (type.isInstance(it)) return type.cast(it) } }
        throw AssertionError("${type.simpleName} not reached")
    }

    /** A view of the screen's own data binding, reached by the binding's field names. */
    private fun bound(activity: Activity, vararg path: String): View {
        var type: Class<*>? = activity.javaClass
        while (type!!.declaredFields.none { it.name == "dataBinding" }) type = type.superclass
        var value: Any = type.getDeclaredField("dataBinding").apply { isAccessible = true }.get(activity)!!
        for (name in path) {
            var t: Class<*>? = value.javaClass
            while (t!!.declaredFields.none { it.name == name }) t = t.superclass
            value = t.getDeclaredField(name).apply { isAccessible = true }.get(value)!!
        }
        return value as View
    }

    private fun tap(view: View) {
        check(view.performClick())
        Screens.idle()
    }

    @Test
    fun aCallWithAnExpiredSessionIsRefusedAndTheAppSaysSo() {
        val outside = Outside.start()
        val local = localLogin()
        Screens.type(local, R.id.username, "admin")
        Screens.type(local, R.id.password, outside.router.adminPassword)
        Screens.click(local, R.id.login)
        val home = reach(HomeActivity::class.java)
        home.findViewById<RadioButton>(R.id.setting).performClick()
        Screens.idle()
        Screens.click(home, R.id.quickSetting)
        val quick = reach(QuickSetupActivity::class.java)
        tap(bound(quick, "innerBlurLayout"))
        val timeZone = reach(TimeZoneActivity::class.java)
        Screens.waitFor { outside.router.receivedOf("xlink.system.timeZoneGet").size.takeIf { it > 0 } }
        Screens.waitFor { Thread.sleep(300); Screens.idle(); timeZone.window.decorView }
        outside.router.expireSessions()
        val before = ShadowToast.shownToastCount()
        tap(bound(timeZone, "blurLayout"))
        val call = Screens.waitFor { outside.router.receivedOf("xlink.system.timeZoneSet").lastOrNull() }
        assertTrue(call.sessionId!!.asString !in outside.router.sessions())
        val shown = Screens.waitFor { Thread.sleep(50); ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > before } }
        assertEquals(timeZone.getString(R.string.request_other_error), shown)
        assertTrue(Screens.nextScreen(java.time.Duration.ofSeconds(3)) !is WanConnectionSetupActivity)
        assertTrue(!timeZone.isFinishing)
    }
}
