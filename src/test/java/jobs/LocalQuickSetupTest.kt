/*
 * Runs the local quick-setup wizard twice, once with PPPoE and once with a static address, each in
 * its own test class. Both go through `wanThenWireless`: time zone, WAN choice, WAN form, then the
 * wireless step and the completion screen. `wanLoaded` paces each step by how many IPv6 WAN reads
 * the router has received, so forms are filled only after their data has arrived. Each test then
 * checks the stored WAN values.
 */
package jobs

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.*
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.timeZoneStep
import jobs.LocalRouter.reach
import jobs.LocalRouter.tap
import jobs.LocalRouter.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Waits until the router has answered the [count]th WAN read, so the screen holds its settings before it is used. */
private fun wanLoaded(outside: Outside, count: Int) {
    // The IPv6 WAN read count is the readiness marker: each wizard step that loads WAN settings
    // adds one.
    Screens.waitFor { outside.router.receivedOf("xlink.wan.ipv6Get").size.takeIf { it >= count } }
    // The 300 ms pause and idle let the reply reach the screen after the call is recorded.
    Screens.waitFor { Thread.sleep(300); Screens.idle(); Unit }
}

/** Passes the time zone step, chooses [option] on the WAN step, fills its form of [type] once the router's settings are in it, saves, and passes the wireless step. */
private fun <A : Activity> wanThenWireless(outside: Outside, option: Int, type: Class<A>, fill: (A) -> Unit) {
    // Saving the time zone step moves on to the WAN choice.
    tap(bound(timeZoneStep(outside), "blurLayout"))
    val wan = reach(WanConnectionSetupActivity::class.java)
    wanLoaded(outside, 1)
    // `option` is the radio id for the connection type, for example `R.id.pppoe`.
    wan.findViewById<RadioButton>(option).performClick()
    tap(bound(wan, "blurLayout"))
    val form = reach(type)
    // The form step makes the second read, and the wireless step below makes the third.
    wanLoaded(outside, 2)
    fill(form)
    finishWireless(outside)
}

/** Sets the Wi-Fi on the wireless step and checks the completion screen and the router's SSID and time zone. */
private fun finishWireless(outside: Outside) {
    val wireless = reach(SetWirelessActivity::class.java)
    wanLoaded(outside, 3)
    val oldSsid = outside.router.setting("ssid")!!.getAsJsonArray("list")[0].asJsonObject["ssid"].asString
    // Waits until the name field shows the router's current SSID before overwriting it.
    Screens.waitFor { (bound(wireless, "wifiName") as EditText).text.takeIf { it.toString() == oldSsid } }
    (bound(wireless, "wifiName") as EditText).setText("HomeNet")
    (bound(wireless, "wifiPassword") as EditText).setText("goodpass99")
    tap(bound(wireless, "saveButton"))
    val complete = reach(CompleteSettingActivity::class.java)
    // The completion screen must show the new name and password.
    assertTrue(texts(complete.window.decorView).containsAll(listOf("HomeNet", "goodpass99")))
    // The stored settings are read only after at least two IPv4 WAN set calls have been recorded.
    Screens.waitFor { outside.router.receivedOf("xlink.wan.ipv4Set").size.takeIf { it >= 2 } }
    val ssid = outside.router.setting("ssid")!!.getAsJsonArray("list")[0].asJsonObject
    assertEquals("HomeNet", ssid["ssid"].asString)
    assertEquals("goodpass99", ssid["password"].asString)
    // `single()` requires exactly one time zone set, and the stored index must equal the one sent.
    val zone = outside.router.receivedOf("xlink.system.timeZoneSet").single().data!!.asJsonObject["index"].asInt
    assertEquals(zone, outside.router.setting("timeZone")!!["index"].asInt)
}

/** Local mode: the quick-setup wizard with PPPoE, against the router stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocalQuickSetupTest {
    @Test
    fun quickSetupWithPppoeEndsOnTheCompletionScreenAndTheRouterHoldsTheSettings() {
        val outside = Outside.start()
        wanThenWireless(outside, R.id.pppoe, PPPOEActivity::class.java) { pppoe ->
            (bound(pppoe, "innerBinding", "pppoeUsername") as EditText).setText("isp-user")
            (bound(pppoe, "innerBinding", "pppoePassword") as EditText).setText("isp-pass")
            // `blurPanel` saves this form; the static IP form below uses `blurLayout`.
            tap(bound(pppoe, "blurPanel"))
        }

        val wanIpv4 = outside.router.setting("wanIpv4")!!
        // PPPoE is stored as mode 1.
        assertEquals(1, wanIpv4["mode"].asInt)
        assertEquals("isp-user", wanIpv4["pppUsername"].asString)
        assertEquals("isp-pass", wanIpv4["pppPassword"].asString)
    }
}

/** Local mode: the quick-setup wizard with a static IP (its own class, so its own JVM and app state). */
@RunWith(RobolectricTestRunner::class)
class LocalStaticIpSetupTest {
    @Test
    fun quickSetupWithAStaticIpEndsOnTheCompletionScreenAndTheRouterHoldsTheAddresses() {
        val outside = Outside.start()
        val fields = listOf("ipAddress" to "203.0.113.7", "subMask" to "255.255.255.0", "defaultGateway" to "203.0.113.1",
            "primaryDns" to "203.0.113.53", "secondaryDns" to "")
        wanThenWireless(outside, R.id.staticIP, StaticIPActivity::class.java) { static ->
            fields.forEach { (name, value) -> (bound(static, "staticIpInclude", name) as EditText).setText(value) }
            tap(bound(static, "blurLayout"))
        }

        val wanIpv4 = outside.router.setting("wanIpv4")!!
        // A static address is stored as mode 3.
        assertEquals(3, wanIpv4["mode"].asInt)
        assertEquals(listOf("203.0.113.7", "255.255.255.0", "203.0.113.1", "203.0.113.53"),
            listOf("ipAddress", "subnetMask", "gateway", "primaryDNS").map { wanIpv4[it].asString })
    }
}
