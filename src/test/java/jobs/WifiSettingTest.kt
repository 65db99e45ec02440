/*
 * Changes one band's Wi-Fi settings over the cloud broker and checks what the harness router
 * keeps. openSetting reaches the Settings tab. pick opens a list screen from a row, checks the
 * radio button with the wanted text and feeds the list's result back to the calling screen. The 5
 * GHz test saves a new name, password and WPA3 security and expects a Wi-Fi restart. The 2.4 GHz
 * test saves an open network with an empty password and no password warning. Both read the saved
 * entry from the router's ssid list by its index.
 */
package jobs

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingActivity
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingParamsActivity
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.CompleteSettingActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.reach
import jobs.LocalRouter.tap
import jobs.LocalRouter.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signs in to the cloud, opens the Settings tab once the dashboard has read the router and taps [row]. */
internal fun openSetting(row: Int): HomeActivity = RouterSettings.open(row)

/** Taps the row at [path] of [screen]'s binding, picks [choice] on the list screen it opens and hands the pick back. */
internal fun pick(screen: Activity, choice: String, vararg path: String) {
    // The row's tap starts the list screen for a result.
    tap(bound(screen, *path))
    val list = Screens.follow(CommonTypeSelectActivity::class.java)
    val group = bound(list, "group") as RadioGroup
    (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == choice }.isChecked = true
    val result = shadowOf(list)
    // The list screen's result code and intent go back to the screen that started it, matched to
    // the intent it started.
    shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
    // Lets the screen handle the result before the caller reads it.
    Screens.idle()
}

/** The Wi-Fi settings of one band, over the cloud broker, from the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingTest {
    @Test
    fun newSsidPasswordAndSecurityOfThe5GhzBandReachTheRouter() {
        val outside = Outside.start()
        openSetting(R.id.wifiSetting)
        val bands = Screens.follow(WirelessSettingActivity::class.java)
        tap(bound(bands, "firstText"))
        val params = Screens.follow(WirelessSettingParamsActivity::class.java)
        val name = bound(params, "wifiName") as EditText
        // A name ending in _5G shows the 5 GHz band's settings have loaded.
        Screens.waitFor { name.text.toString().takeIf { it.endsWith("_5G") } }
        name.setText("Home5")
        (bound(params, "wifiPassword") as EditText).setText("fivepass55")
        pick(params, "WPA3-SAE(AES)", "securityLayout")
        assertEquals("WPA3-SAE(AES)", (bound(params, "selectSecurity") as TextView).text.toString())
        tap(bound(params, "saveButton"))

        // After saving, the completion screen lists the new name and password.
        val complete = reach(CompleteSettingActivity::class.java)
        assertTrue(texts(complete.window.decorView).containsAll(listOf("Home5", "fivepass55")))
        // The 5 GHz entry is the one with index 2 in the router's list.
        val ssid = outside.router.setting("ssid")!!.getAsJsonArray("list").map { it.asJsonObject }.first { it["index"].asInt == 2 }
        // The WPA3 choice is kept as authenticationMode 6.
        assertEquals(listOf("Home5", "fivepass55", "6"), listOf("ssid", "password", "authenticationMode").map { ssid[it].asString })
        // Saving also restarts the router's Wi-Fi.
        assertTrue(outside.router.receivedOf("xlink.wifi.restart").isNotEmpty())
        // Tapping the info area leads back to home.
        tap(bound(complete, "infoLayout"))
        reach(HomeActivity::class.java)
    }

    @Test
    fun anOpenNetworkOnThe24GhzBandIsSavedWithoutAPassword() {
        val outside = Outside.start()
        openSetting(R.id.wifiSetting)
        // secondText opens the 2.4 GHz band.
        tap(bound(Screens.follow(WirelessSettingActivity::class.java), "secondText"))
        val params = Screens.follow(WirelessSettingParamsActivity::class.java)
        val name = bound(params, "wifiName") as EditText
        // Waits for the name the router holds, which starts with Mesh_.
        Screens.waitFor { name.text.toString().takeIf { it.startsWith("Mesh_") } }
        name.setText("OpenHome")
        pick(params, "None", "securityLayout")
        (bound(params, "wifiPassword") as EditText).setText("")
        tap(bound(params, "saveButton"))
        // An empty password on an open network raises no invalid-password toast.
        assertFalse(ShadowToast.showedToast(params.getString(R.string.app_illegal_input_hint_wifi_password)))

        reach(CompleteSettingActivity::class.java)
        // The 2.4 GHz entry has index 0, and the open network is kept with authenticationMode 0.
        val ssid = outside.router.setting("ssid")!!.getAsJsonArray("list").map { it.asJsonObject }.first { it["index"].asInt == 0 }
        assertEquals(listOf("OpenHome", "", "0"), listOf("ssid", "password", "authenticationMode").map { ssid[it].asString })
    }
}
