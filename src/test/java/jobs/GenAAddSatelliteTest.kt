/*
 * Adds mesh satellites through the Gen A wizard twice. The first time a node is already waiting
 * and pairs on the first trigger. The second time the pairing window is set to zero, so the first
 * try fails and Retry pairs a node added afterwards. Nodes are built as JSON for the router's
 * waiting list, and success is read from the serials in the router's meshMap.
 */
package jobs

import android.view.View
import android.view.WindowManagerGlobal
import app.addslave.AddSlaveRouterFragment
import com.google.gson.JsonParser
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.main.MainActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A's add-a-satellite wizard from the "+" popup: place it, pair it over MQTT, and its completion page. */
@RunWith(RobolectricTestRunner::class)
class GenAAddSatelliteTest {
    @Test
    fun addingASatelliteEndsOnItsCompletionPageWhenItJoins() {
        val outside = Outside.start()
        val main = GenA.signIn()
        val wizard = openWizard(main)
        // the satellite is plugged in and waits for the mesh trigger
        outside.router.waitingNodes.add(satellite("SN20000202", "02:10:18:00:02:02"))
        Screens.waitFor { wizard.findViewById<View>(R.id.next) }
        Screens.click(wizard, R.id.next)
        // The completion page has an image, no Next button, and a Done label among the container's
        // texts.
        Screens.waitFor { wizard.findViewById<View>(R.id.image)?.takeIf { wizard.findViewById<View>(R.id.next) == null && "Done" in LocalRouter.texts(wizard.findViewById(R.id.fragmentContainer)) } }

        assertEquals(1, outside.router.receivedOf("xlink.mesh.triggerSet").size)
        assertTrue("SN20000202" in serials(outside))
        GenAAddRouterTest.tap(wizard, "Done")
        assertTrue(wizard.isFinishing)

        // again with none waiting: the pairing fails, and the try-again page's Retry pairs the one waiting now
        outside.router.pairingWindowMillis = 0
        val again = openWizard(main)
        Screens.waitFor { again.findViewById<View>(R.id.next) }
        Screens.click(again, R.id.next)
        GenA.until { again.findViewById<View>(R.id.retry) }
        outside.router.waitingNodes.add(satellite("SN20000203", "02:10:18:00:02:03"))
        GenAAddRouterTest.tap(again, "Retry")
        Screens.waitFor { "Done".takeIf { it in LocalRouter.texts(again.findViewById(R.id.fragmentContainer)) } }
        // Three triggers in all: one from the first wizard, one from the failed try and one from
        // Retry.
        assertEquals(3, outside.router.receivedOf("xlink.mesh.triggerSet").size)
        assertTrue("SN20000203" in serials(outside))
    }

    /** Opens the wizard from the "+" popup (past the click throttle's window) and goes past its placing page. */
    private fun openWizard(main: MainActivity): CommonActivity {
        Screens.pass(Duration.ofSeconds(1))
        Screens.click(main, R.id.add)
        val add = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.findViewById<View>(R.id.addSlaveRouter) }.single()
        check(add.performClick())
        val wizard = GenA.open(AddSlaveRouterFragment::class.java)
        GenAAddRouterTest.tap(wizard, "Next")
        return wizard
    }

    /**
     * deviceName takes the serial's last six characters, so SN20000202 gives Mesh_000202; the
     * other fields are the same for every node.
     */
    private fun satellite(serialNumber: String, mac: String) = JsonParser.parseString("""{"deviceName":"Mesh_${serialNumber.takeLast(6)}",
        "macAddress":"$mac","serialNumber":"$serialNumber","meshRole":1,"connectType":2,"location":"","netState":1}""").asJsonObject

    /**
     * Reads each mesh node's serialNumber from the router's meshMap list.
     */
    private fun serials(outside: Outside) = outside.router.setting("meshMap")!!.getAsJsonArray("list")
        .map { it.asJsonObject["meshNodeInfo"].asJsonObject["serialNumber"].asString }
}
