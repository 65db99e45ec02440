/*
 * Holds the helpers the local-mode tests share. `localLogin` walks from app start to the local
 * sign-in form, and `timeZoneStep` continues into quick setup. `reach` skips over other started
 * screens until one of the wanted type appears. `bound` reads private binding fields by
 * reflection, and `tap` clicks and then idles, so every step sees a settled screen. `texts`
 * flattens a view tree's texts.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.LocalLoginActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.QuickSetupActivity
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.TimeZoneActivity
import com.tellato.dalrivo.view.CustomSpinner
import harness.Outside
import harness.Screens
import org.robolectric.RuntimeEnvironment

/** What the local-mode tests share: the way to the local sign-in form and reading the screens' bindings. */
object LocalRouter {
    /**
     * Depth-first, in child order, so the texts come out in layout order. Views that are neither
     * text views nor groups add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** From the program's start, with Wi-Fi on, to the local sign-in form. */
    fun localLogin(): LocalLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        Screens.startApp()
        val remote = Screens.nextScreen() as RemoteLoginActivity
        // The `loginModel` control on the remote sign-in screen switches to local sign-in.
        Screens.click(remote, R.id.loginModel)
        return Screens.next() as LocalLoginActivity
    }

    /** The next screen of [type] the app starts, passing over other starts (e.g. a repeated home). */
    fun <A : Activity> reach(type: Class<A>): A {
        // At most five screen starts are examined, each waited on for up to 60 seconds. A start of
        // another type, or a null, still uses up one of the five.
        repeat(5) { Screens.nextScreen(java.time.Duration.ofSeconds(60))?.let { if (type.isInstance(it)) return type.cast(it) } }
        throw AssertionError("${type.simpleName} not reached")
    }

    /** A view of the screen's own data binding, reached by the binding's field names. */
    fun bound(activity: Activity, vararg path: String): View {
        // Walks up the superclasses until one declares `dataBinding`. If none does, `type!!`
        // throws.
        var type: Class<*>? = activity.javaClass
        while (type!!.declaredFields.none { it.name == "dataBinding" }) type = type.superclass
        var value: Any = type.getDeclaredField("dataBinding").apply { isAccessible = true }.get(activity)!!
        // Each name is looked up on the current value's class or a superclass, so inherited
        // binding fields are found. A null field fails on `!!`.
        for (name in path) {
            var t: Class<*>? = value.javaClass
            while (t!!.declaredFields.none { it.name == name }) t = t.superclass
            value = t.getDeclaredField(name).apply { isAccessible = true }.get(value)!!
        }
        // The last field on the path must be a `View`, or the cast throws.
        return value as View
    }

    /** Signs in locally with the router's admin password and opens quick setup from Settings; gives its time zone step once the zones are in. */
    fun timeZoneStep(outside: Outside): TimeZoneActivity {
        val local = localLogin()
        Screens.type(local, R.id.username, "admin")
        Screens.type(local, R.id.password, outside.router.adminPassword)
        Screens.click(local, R.id.login)
        val home = reach(HomeActivity::class.java)
        home.findViewById<RadioButton>(R.id.setting).performClick()
        // Idling after switching tabs lets the Settings tab lay out before `quickSetting` is
        // clicked.
        Screens.idle()
        Screens.click(home, R.id.quickSetting)
        tap(bound(reach(QuickSetupActivity::class.java), "innerBlurLayout"))
        val timeZone = reach(TimeZoneActivity::class.java)
        val zones = bound(timeZone, "timeZoneSpinner") as CustomSpinner
        // Returns only after the spinner holds the router's zone list.
        Screens.waitFor { zones.data.takeIf { it.isNotEmpty() } }
        return timeZone
    }

    /**
     * Fails with `IllegalStateException` when the view has no click listener, then idles so the
     * click's effects are settled.
     */
    fun tap(view: View) {
        check(view.performClick())
        Screens.idle()
    }
}
