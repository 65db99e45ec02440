/*
 * Two Robolectric tests drive Gen A's network setting screens against the router that Outside
 * holds, then read back what the router kept. Every step that sends a command is wrapped in
 * awaiting, so the next step only runs once the router has had that command and the screen has
 * taken its answer in. The ssid helper reads one entry of the router's ssid list, and both tests
 * use it to check the saved bands.
 */
package jobs

import android.content.DialogInterface
import app.mesh.wan.NetworkSettingFragment
import app.mesh.wan.WifiAdvanceSettingFragment
import com.google.gson.JsonObject
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenASettings.awaiting
import jobs.GenASettings.choose
import jobs.GenASettings.dialogButton
import jobs.GenASettings.open
import jobs.GenASettings.settingsTab
import jobs.GenASettings.tap
import jobs.GenASettings.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Picks the ssid list entry whose index field equals index, not the entry at that position. first
 * throws if no entry has that index, and a missing ssid setting fails at the non-null assertion.
 */
private fun ssid(outside: Outside, index: Int): JsonObject =
    outside.router.setting("ssid")!!.getAsJsonArray("list").map { it.asJsonObject }.first { it["index"].asInt == index }

/** Gen A settings tab → network setting: a static WAN address and both Wi-Fi bands, then the restart dialog. */
@RunWith(RobolectricTestRunner::class)
class GenANetworkSettingTest {
    @Test
    fun staticWanAndWifiAreSavedAndTheRouterRestarts() {
        val outside = Outside.start()
        // The router's WAN setting gets mode 3 before any screen opens, so the page loads it with
        // that mode already in place.
        outside.router.putSetting("wanIpv4", outside.router.setting("wanIpv4")!!.apply { addProperty("mode", 3) })
        val main = settingsTab()
        val network = awaiting(outside, "xlink.wifi.ssidGet") { open(main, main.getString(R.string.master_setting_network_setting), NetworkSettingFragment::class.java) }
        type(network, "inputIpAddress", "203.0.113.9")
        type(network, "confirmEmailInput", "HomeNet")
        type(network, "confirmPasswordInput", "goodpass99")
        type(network, "addressInput", "HomeNet5")
        type(network, "passwordInput", "goodpass55")
        // Tapping cancelButton is what sends ssidSet here. awaiting returns only once the router
        // has had that command, and only then is the dialog's button pressed.
        awaiting(outside, "xlink.wifi.ssidSet") { tap(network, "cancelButton") }
        awaiting(outside, "xlink.wan.Restart") { dialogButton(DialogInterface.BUTTON_POSITIVE) }

        assertEquals("203.0.113.9", outside.router.setting("wanIpv4")!!["ipAddress"].asString)
        assertEquals(listOf("HomeNet", "goodpass99"), ssid(outside, 0).let { listOf(it["ssid"].asString, it["password"].asString) })
        assertEquals(listOf("HomeNet5", "goodpass55"), ssid(outside, 2).let { listOf(it["ssid"].asString, it["password"].asString) })
        // The positive button is awaited on wan.Restart, and this also checks that at least one
        // wifi.restart command reached the router.
        assertTrue(outside.router.receivedOf("xlink.wifi.restart").isNotEmpty())
    }
}

/** Network setting → Wi-Fi advanced: the 5G radio's bandwidth and channel and hidden SSIDs, then the restart dialog. */
@RunWith(RobolectricTestRunner::class)
class GenAWifiRadioTest {
    @Test
    fun radioParametersAndHiddenSsidsAreSaved() {
        val outside = Outside.start()
        val main = settingsTab()
        val network = awaiting(outside, "xlink.wifi.ssidGet") { open(main, main.getString(R.string.master_setting_network_setting), NetworkSettingFragment::class.java) }
        tap(network, "overlayLayout")
        // overlayLayout leads to the advanced page, whose fragment is looked up only after the
        // router has had radioGet.
        val radio = awaiting(outside, "xlink.wifi.radioGet") { GenA.open(WifiAdvanceSettingFragment::class.java) }
        choose(radio, "setting5gBandwidthSpanner", "40MHz")
        choose(radio, "setting5gChannelSpanner", "149")
        tap(radio, "hiddenSsidSwitch")
        awaiting(outside, "xlink.wifi.ssidSet") { tap(radio, "save") }
        awaiting(outside, "xlink.wifi.restart") { dialogButton(DialogInterface.BUTTON_POSITIVE) }

        // The radio list is read by position, and entry 1 must hold the 5G bandwidth and channel
        // picked above.
        val radio5g = outside.router.setting("radio")!!.getAsJsonArray("list")[1].asJsonObject
        assertEquals(listOf("40MHz", "149"), listOf(radio5g["bandwidth"].asString, radio5g["channel"].asString))
        // One tap on hiddenSsidSwitch must set ssidAdvertisementEnabled to 0 on both the index 0
        // and the index 2 ssid entries.
        assertEquals(listOf(0, 0), listOf(0, 2).map { ssid(outside, it)["ssidAdvertisementEnabled"].asInt })
    }
}
