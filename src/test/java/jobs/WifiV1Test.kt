/*
 * Saves a new 2.4 GHz name and password on the 1.x router from Wi-Fi settings. It then checks that
 * the router's hostWifi setting holds them in its 2g fields.
 */
package jobs

import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.CompleteSettingActivity
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingActivity
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingParamsActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wi-Fi settings of a 1.x router: read from ssidkey_get, saved with ssidkey_set. */
@RunWith(RobolectricTestRunner::class)
class WifiV1Test {
    @Test
    fun wifiNameAndPasswordAreSavedOnTheV1Router() {
        RouterV1.openSetting(R.id.wifiSetting)
        val bands = Screens.follow(WirelessSettingActivity::class.java)
        // secondText leads to the 2.4 GHz band here too.
        LocalRouter.tap(LocalRouter.bound(bands, "secondText"))
        val params = Screens.follow(WirelessSettingParamsActivity::class.java)
        val name = LocalRouter.bound(params, "wifiName") as EditText
        // Waits for the name the 1.x router serves before editing.
        RouterV1.waitFor { name.text.toString().takeIf { it == "DR1200M_0001" } }
        name.setText("Home24")
        (LocalRouter.bound(params, "wifiPassword") as EditText).setText("newpass123")
        LocalRouter.tap(LocalRouter.bound(params, "saveButton"))
        // The screen after saving must be the completion screen; any other activity fails the
        // cast.
        RouterV1.waitFor { Screens.next()?.let { it as CompleteSettingActivity } }
        val wifi = RouterV1.router.setting("hostWifi")!!
        // The 2.4 GHz values are kept under ssid_2g and key_2g.
        assertEquals("Home24" to "newpass123", wifi.get("ssid_2g").asString to wifi.get("key_2g").asString)
    }
}
