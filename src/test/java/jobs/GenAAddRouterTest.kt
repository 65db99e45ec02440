/*
 * Runs the add-router wizard for a new cloud user. addRouter signs her in with an older offline
 * router and opens the router scan. The test then signs in to the found router as admin, steps
 * through the quick-setup pages and checks that Home lists both routers. It also checks the
 * router's bound topic and its new Wi-Fi name. tap finds the wizard's unnamed buttons by their
 * visible text.
 */
package jobs

import android.view.View
import android.view.WindowManagerGlobal
import app.network.QuickSettingFragment
import app.network.QuickSetupViewModel
import app.router4.LoginRouterFragment
import app.router4.SelectRouterFragment
import app.security.PasswordEncoder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.main.MainActivity
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.view.HomeRouterSpinner
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Gen A's add-a-router wizard from the "+" popup: find the router, sign in to it, bind it, quick setup, back to Home. */
@RunWith(RobolectricTestRunner::class)
class GenAAddRouterTest {
    @Test
    fun addingARouterRunsTheWizardAndHomeShowsIt() {
        val outside = Outside.start()
        outside.cloud.attach(outside.router)
        val select = addRouter("erin")
        // the router the scan found (deviceInfoGet) is shown with its name
        Screens.waitFor { text(select, R.id.routerName).takeIf { it == outside.router.setting("deviceInfo")!!["deviceName"].asString } }
        Screens.click(select, R.id.next)

        val login = GenA.open(LoginRouterFragment::class.java)
        GenA.input(login, R.id.inputNameLayout, "admin")
        GenA.input(login, R.id.inputPasswordLayout, outside.router.adminPassword)
        Screens.click(login, R.id.login)
        val quick = GenA.open(QuickSettingFragment::class.java)
        // the wizard opens once its five settings are loaded (the loading dialog closes)
        Screens.waitFor { outside.router.receivedOf("xlink.wifi.ssidGet").isNotEmpty().takeIf { it } }
        // the five replies come back on the HTTP client's threads: the settings land in the wizard's model
        // all at once, and only then does the loading dialog close (after its 650 ms on the app's clock); a
        // tap before that is undone when the load puts the wizard back on its first page, and the time
        // zone page's Next ends the wizard while no time zone is loaded
        val model = BaseViewModel.queryViewModel(GenA.fragment(quick), QuickSetupViewModel::class.java)!!
        // takeIf turns false into null, so GenA.until keeps running the app's clock until all
        // three conditions hold in the same poll.
        GenA.until { (model.wifiInfo.value != null && model.timeZone.value != null && ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing }).takeIf { it } }
        tap(quick, "Next")
        // Each page is recognised by a view only it has: the time zone spinner, then the PPPoE
        // account, then the IPv6 switch, then the Wi-Fi name field.
        Screens.waitFor { quick.findViewById<View>(R.id.timeZoneSpinner) }
        Screens.click(quick, R.id.next)
        Screens.waitFor { quick.findViewById<View>(R.id.inputPppoeAccount) }
        Screens.click(quick, R.id.next)
        Screens.waitFor { quick.findViewById<View>(R.id.ipv6Switch) }
        Screens.click(quick, R.id.next)
        Screens.waitFor { quick.findViewById<View>(R.id.inputLowFrequencyName) }
        GenA.input(quick, R.id.inputLowFrequencyName, "Erin home")
        Screens.click(quick, R.id.done)
        // The last page shows an image and no longer has the button with id done; its Done is the
        // unnamed one tapped next.
        Screens.waitFor { quick.findViewById<View>(R.id.image)?.takeIf { quick.findViewById<View>(R.id.done) == null } }
        tap(quick, "Done")

        val home = Screens.follow(MainActivity::class.java)
        // Home's router list, reloaded from the cloud, now holds the bound router beside the older one
        val routers = home.findViewById<HomeRouterSpinner>(R.id.masterRouterSpinner)
        Screens.waitFor { routers.data.filterIsInstance<MasterRouterTopologyInfo>().map { it.mac }.takeIf { outside.router.mac in it } }
        // Two entries: the older offline router added in addRouter and the one just bound.
        assertEquals(2, routers.data.size)
        // The router keeps the topic it was bound to, and it must be this user's family topic in
        // the cloud.
        assertEquals(outside.cloud.familyTopic("erin"), outside.router.boundUserTopic)
        // The name typed into the wizard is stored as the first entry of the router's ssid list.
        assertEquals("Erin home", outside.router.setting("ssid")!!.getAsJsonArray("list")[0].asJsonObject["ssid"].asString)
    }

    companion object {
        /** Signs [user] in (she owns an older, offline router) and opens the "+" popup's add router: gives the scan screen. */
        fun addRouter(user: String): CommonActivity {
            val outside = Outside.start()
            outside.cloud.addUser(user, PasswordEncoder.encode("secret1"), "$user@mail.test")
            // The older router is offline (online = 0) and has its own MAC and topic, so it stays
            // apart from the router under test.
            outside.cloud.addRouter(user, "OLD$user", "OLD$user", "02:10:18:00:00:99", "router/OLD$user", name = "Old router", online = 0)
            val main = GenA.submit(GenA.startAgreed(), user, "secret1") as MainActivity
            // The + button is waited for until it is visible, so the click does not land before
            // the main screen shows it.
            Screens.waitFor { main.findViewById<View>(R.id.add).takeIf { it.visibility == View.VISIBLE } }
            Screens.click(main, R.id.add)
            // The popup is its own window, so its add-router item is searched in every window's
            // views; single fails unless exactly one window has it.
            val add = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.findViewById<View>(R.id.addMasterRouter) }.single()
            Screens.pass(java.time.Duration.ofSeconds(1))
            check(add.performClick())
            return GenA.open(SelectRouterFragment::class.java)
        }

        /** Taps the button of the wizard's page that shows [label] (the pages' Cancel/Next pairs have no ids). */
        fun tap(screen: android.app.Activity, label: String) {
            val button = Screens.waitFor {
                // Depth-first search: a clickable view whose texts include the label is taken,
                // otherwise its children are searched in order and the first match is returned.
                // waitFor retries while nothing matches.
                fun find(v: View): View? = if (v.isClickable && label in LocalRouter.texts(v)) v
                    else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                find(screen.findViewById(R.id.fragmentContainer))
            }
            LocalRouter.tap(button)
        }
    }
}
