/*
 * Drives a v1 firmware upgrade end to end: a 1.x router is started against the broker, offered
 * newer firmware, and added to a cloud user who then signs in. Home opens the upgrade screen,
 * which first checks for firmware and then upgrades on a tap. The test ends when the success
 * dialog shows, and asserts both the router's new version and that the upgrade call came over the
 * broker.
 */
package jobs

import android.widget.TextView
import app.firmwareupgrade.FirmwareUpgradeFragment
import app.security.PasswordEncoder
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.RouterDeviceV1

/** Gen A's v1 firmware upgrade: Home opens it for a 1.x router on 1.10.1.24, which it talks to over the broker's WebSocket (own JVM). */
@RunWith(RobolectricTestRunner::class)
class GenAUpgradeV1Test {
    @Test
    fun aRouterOn1_10_1_24IsUpgradedOverWebSocketToTheOfferedFirmware() {
        val outside = Outside.start()
        // The router is started against the broker URL from `Outside`, so its calls are recorded
        // there.
        val router = RouterDeviceV1(serialNumber = "SN10000024", softwareVersion = "1.10.1.24").start(outside.brokerUrl)
        router.offerFirmware("1.10.2.0")
        outside.cloud.addUser("gina", PasswordEncoder.encode("secret1"), "gina@mail.test")
        // The vendor id is derived from the serial number, so the cloud record names this router.
        outside.cloud.addRouter("gina", router.topology().also { it.vendorUuid = "vendor-${router.serialNumber}" })
        GenA.submit(GenA.startAgreed(), "gina", "secret1")
        val upgrade = GenA.open(FirmwareUpgradeFragment::class.java)
        // Tapping update before the screen's check call has reached the router would race that
        // check.
        RouterV1.waitFor { router.receivedOf("system.upgrade.check").firstOrNull() }
        Screens.click(upgrade, R.id.update)
        val done = upgrade.getString(R.string.v1_firmware_upgrade_upgrade_success)
        // Passes only once the latest dialog is showing and its message equals the success string.
        RouterV1.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == done } }
        // The router's stored version must equal the offered firmware, not its starting version.
        assertEquals("1.10.2.0", router.setting("version")!!.get("version").asString)
        // the upgrade went over the broker (the app's only broker address on this screen is the WebSocket one)
        assertEquals(listOf("mqtt"), router.receivedOf("system.upgrade.upgrade").map { it.transport })
    }
}
