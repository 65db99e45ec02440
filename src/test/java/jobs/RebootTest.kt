/*
 * Tests reboot from Settings: the confirmation is accepted, then the router's reboot command and
 * its uptime reset are awaited while the dashboard stays open.
 */
package jobs

import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → reboot, after its confirmation, as the router sees it. */
@RunWith(RobolectricTestRunner::class)
class RebootTest {
    @Test
    fun rebootIsConfirmedAndTheRouterRestarts() {
        val router = Outside.start().router
        val home = RouterSettings.open(R.id.reboot)
        // The dialog's message must be the reboot tip before it is confirmed.
        RouterSettings.confirm(R.string.reboot_tip)
        Screens.waitFor { router.receivedOf("xlink.system.reboot").singleOrNull() }
        // An uptime of 0 in the router's device info shows it restarted.
        Screens.waitFor { router.setting("deviceInfo")!!["uptime"].asInt.takeIf { it == 0 } }
        // The dashboard stays open through the reboot.
        check(!home.isFinishing)
    }
}
