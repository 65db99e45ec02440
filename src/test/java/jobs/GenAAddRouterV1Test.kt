/*
 * Adds a router that runs 1.x firmware while the phone is on that router's network. The scan leads
 * to the router's admin sign-in, the low-version tip is accepted and the v1 upgrade page opens.
 * The router must then receive an upgrade check and exactly one session login.
 */
package jobs

import app.firmwareupgrade.FirmwareUpgradeFragment
import app.router4.LoginRouterFragment
import com.tellato.claro.android.R
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a router that runs 1.x firmware: after its admin sign-in the app offers the v1 upgrade page (own JVM: the phone is on the 1.x router's network). */
@RunWith(RobolectricTestRunner::class)
class GenAAddRouterV1Test {
    @Test
    fun aRouterOn1xFirmwareIsSentToTheV1UpgradePage() {
        RouterV1.onItsNetwork()
        GenAAddRouterTest.addRouter("fay")
        // the scan finds a 1.x router: the sign-in opens for it, flagged as a v1 router
        val login = GenA.open(LoginRouterFragment::class.java)
        GenA.input(login, R.id.inputNameLayout, "admin")
        GenA.input(login, R.id.inputPasswordLayout, RouterV1.router.adminPassword)
        Screens.click(login, R.id.login)
        // button1 is the dialog's positive button, which leads on to the upgrade page.
        press(dialogWith(login.getString(R.string.v1_firmware_upgrade_low_version_tip)), android.R.id.button1)
        GenA.open(FirmwareUpgradeFragment::class.java)
        RouterV1.waitFor { RouterV1.router.receivedOf("system.upgrade.check").firstOrNull() }
        assertEquals(1, RouterV1.router.receivedOf("session.login").size)
    }
}
