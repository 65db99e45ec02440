/*
 * Opens UPnP from Settings on the harness router and waits for the switch to show it as on. It
 * switches UPnP off, then checks that the router kept enable 0 after a single upnpSet.
 */
package jobs

import androidx.appcompat.widget.SwitchCompat
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.upnp.UpnpActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → UPnP: the switch shows the router's state and turning it off reaches the router. */
@RunWith(RobolectricTestRunner::class)
class UpnpTest {
    @Test
    fun switchingUpnpOffIsKeptByTheRouter() {
        val router = Outside.start().router
        RouterSettings.open(R.id.upnp)
        val upnp = Screens.follow(UpnpActivity::class.java)
        val switch = LocalRouter.bound(upnp, "switchView") as SwitchCompat
        // Both conditions must hold: the state was read from the router, and the switch shows it
        // as on.
        Screens.waitFor { switch.takeIf { router.receivedOf("xlink.firewall.upnpGet").isNotEmpty() && it.isChecked } }
        switch.performClick()
        Screens.waitFor { router.setting("upnp")!!.takeIf { it["enable"].asInt == 0 } }
        // Exactly one set request, so the click saved once.
        assertEquals(1, router.receivedOf("xlink.firewall.upnpSet").size)
    }
}
