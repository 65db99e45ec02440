/*
 * Changes the LAN address on a 1.x router and reads back what it stored under its own `lan` keys.
 */
package jobs

import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.LanSetActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LAN address of a 1.x router: read with common.lan_get, changed with common.lan_set. */
@RunWith(RobolectricTestRunner::class)
class LanV1Test {
    @Test
    fun lanAddressIsChangedOnTheV1Router() {
        RouterV1.openSetting(R.id.lanSet)
        val lan = Screens.follow(LanSetActivity::class.java)
        val field = LocalRouter.bound(lan, "inputField") as EditText
        // The field shows the router's current address once the v1 read has answered; editing
        // before that could be overwritten.
        RouterV1.waitFor { field.text.toString().takeIf { it == "192.168.20.1" } }
        field.setText("192.168.30.1")
        LocalRouter.tap(LocalRouter.bound(lan, "blurLayout"))
        // `singleOrNull` keeps waiting until exactly one set call is recorded.
        RouterV1.waitFor { RouterV1.router.receivedOf("common.lan_set").singleOrNull() }
        val held = RouterV1.router.setting("lan")!!
        // The v1 router keeps the address and mask as `ipaddr` and `netmask`.
        assertEquals("192.168.30.1" to "255.255.255.0", held.get("ipaddr").asString to held.get("netmask").asString)
    }
}
