/*
 * Runs the same flow on the 1.x router: the switch starts on and is set off directly. The router
 * must then receive one upnp_set and keep enable 0.
 */
package jobs

import android.widget.CompoundButton
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.upnp.UpnpActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UPnP of a 1.x router: read with upnp_get, switched off with upnp_set. */
@RunWith(RobolectricTestRunner::class)
class UpnpV1Test {
    @Test
    fun upnpIsSwitchedOffOnTheV1Router() {
        RouterV1.openSetting(R.id.upnp)
        val upnp = Screens.follow(UpnpActivity::class.java)
        val switch = LocalRouter.bound(upnp, "switchView") as CompoundButton
        RouterV1.waitFor { switch.takeIf { it.isChecked } }
        switch.isChecked = false
        // singleOrNull stays null while zero or several requests are logged, so the wait ends only
        // on exactly one.
        RouterV1.waitFor { RouterV1.router.receivedOf("upnp.upnp_set").singleOrNull() }
        assertEquals(0, RouterV1.router.setting("upnp")!!.get("enable").asInt)
    }
}
