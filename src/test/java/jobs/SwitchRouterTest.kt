/*
 * Binds two routers to one account and switches the dashboard to the second one through the
 * spinner. The app is then restarted to see that the choice was kept. The router name on the
 * dashboard tells which router is shown, and the second router's own request log proves the app
 * talks to it after the switch.
 */
package jobs

import android.widget.Spinner
import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RouterDevice

/** Two routers on the account: the spinner switches the dashboard, and the choice outlives a restart. */
@RunWith(RobolectricTestRunner::class)
class SwitchRouterTest {
    @Test
    fun choosingTheOtherRouterShowsItAndIsRememberedAfterRestart() {
        val outside = Outside.start()
        val second = RouterDevice("SN20000002", "02:10:18:00:00:02").start(outside.brokerUrl)
        outside.cloud.addUser("carol", PasswordEncoder.encode("secret3"), "carol@mail.test")
        outside.cloud.addRouter("carol", outside.router)
        outside.cloud.addRouter("carol", second)
        val home = CloudAccount.signIn("carol", "secret3")
        val spinner = home.findViewById<Spinner>(R.id.deviceSpinner)
        Screens.waitFor { spinner.takeIf { it.count == 2 && text(home, R.id.routerName) == "Mesh_000001" } }
        assertTrue(spinner.isEnabled)

        spinner.setSelection(1)
        Screens.waitFor { text(home, R.id.routerName).takeIf { it == "Mesh_000002" } }
        // Waits for the second router to receive a WAN state read, so the switch has reached it
        // before the screen closes.
        Screens.until { second.receivedOf("xlink.wan.stateGet").takeIf { it.isNotEmpty() } }
        home.finish()
        Screens.idle()

        // The restart goes straight to home, not to the sign-in form, because the earlier sign-in
        // is kept.
        Screens.startApp()
        val again = Screens.nextScreen() as HomeActivity
        Screens.waitFor { again.findViewById<Spinner>(R.id.deviceSpinner).takeIf { it.count == 2 } }
        Screens.waitFor { text(again, R.id.routerName).takeIf { it == "Mesh_000002" } }
        assertEquals(1, again.findViewById<Spinner>(R.id.deviceSpinner).selectedItemPosition)
    }
}
