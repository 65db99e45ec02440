/*
 * Tests the add-satellite wizard opened from Settings. In the success test a node is queued on the
 * router before pairing starts, and the wizard ends on its success view. One trigger request
 * reaches the router, and the mesh map grows from two to three nodes. In the timeout test pairing
 * never ends, so after the wizard's time limit on the app's clock it shows a dialog, returns home,
 * and the mesh map keeps two nodes. `pairingStep` is shared by both tests.
 */
package jobs

import android.view.View
import com.google.gson.JsonParser
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.addMesh.AddNodeDeviceActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signs in, opens Settings "addMesh" and passes the wizard's first two steps; gives step 3, which starts pairing. */
private fun pairingStep(): AddNodeDeviceActivity {
    val home = signIn()
    // Waits until the dashboard counts 3 devices, so the router's data has loaded before Settings
    // is opened.
    Screens.until { text(home, R.id.deviceCount).takeIf { it == "3" } }
    openSetting(home, R.id.addMesh)
    // Each step's Next starts a new instance of the wizard activity, hence a fresh `follow` per
    // step.
    Screens.click(Screens.follow(AddNodeDeviceActivity::class.java), R.id.next1)
    Screens.click(Screens.follow(AddNodeDeviceActivity::class.java), R.id.next2)
    // The third instance must show step 3 visible, confirming the earlier steps passed.
    return Screens.follow(AddNodeDeviceActivity::class.java).also {
        assertEquals(View.VISIBLE, it.findViewById<View>(R.id.step3).visibility)
    }
}

/** Adding a mesh satellite: a satellite waits to join and does so after the pairing starts. */
@RunWith(RobolectricTestRunner::class)
class AddNodeTest {
    @Test
    fun wizardEndsOnSuccessWhenTheSatelliteJoins() {
        val outside = Outside.start()
        // The node sits in the router's waiting list, for it to join once the app triggers
        // pairing.
        outside.router.waitingNodes.add(JsonParser.parseString("""{"deviceName":"Mesh_000102","softwareVersion":"2.0.1",
            "macAddress":"02:10:18:00:01:02","serialNumber":"SN20000001S2","ipAddress":"192.168.10.3","meshRole":1,
            "connectType":2,"onlineTime":5,"location":"Office","rssi":-60,"netState":1}""").asJsonObject)
        pairingStep()
        // The wizard reports success by starting yet another instance of itself with the success
        // view shown.
        val result = Screens.nextScreen() as AddNodeDeviceActivity
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.addSuccess).visibility)
        // Exactly one trigger: a repeated trigger on retry would fail this.
        assertEquals(1, outside.router.receivedOf("xlink.mesh.triggerSet").size)
        // Two nodes before pairing (as the timeout test keeps) plus the joined one gives three.
        assertEquals(3, outside.router.setting("meshMap")!!.getAsJsonArray("list").size())
        Screens.click(result, R.id.success)
        // The success button is expected to lead back to the home screen.
        assertTrue(Screens.nextScreen() is HomeActivity)
    }
}

/** Adding a mesh satellite when none joins: the wizard gives up after its 120 s on the app's clock. */
@RunWith(RobolectricTestRunner::class)
class AddNodeTimeoutTest {
    @Test
    fun wizardTimesOutAndReturnsHomeWhenNoSatelliteJoins() {
        val outside = Outside.start()
        // The router's pairing window never closes, so it keeps answering that it is still
        // searching.
        outside.router.pairingWindowMillis = Long.MAX_VALUE
        val step3 = pairingStep()
        // Advances the app's clock in 500 ms steps until the app has polled pairing status at
        // least twice, which shows the polling loop is running.
        Screens.waitFor { Screens.pass(Duration.ofMillis(500)); outside.router.receivedOf("xlink.mesh.status").size.takeIf { it >= 2 } }
        // the app's clock runs on while the router keeps searching
        repeat(110) { Screens.pass(Duration.ofSeconds(1)); Thread.sleep(20) }
        // The wizard must still be open, waiting on the timeout dialog rather than closing by
        // itself.
        assertTrue(!step3.isFinishing)
        val timeout = dialogWith(step3.getString(R.string.setting_add_node_device_add_time_out))
        // `button1` is the platform's id for a dialog's positive button.
        press(timeout, android.R.id.button1)
        assertTrue(Screens.nextScreen() is HomeActivity)
        // Nothing joined, so the router's mesh map still lists only its original two nodes.
        assertEquals(2, outside.router.setting("meshMap")!!.getAsJsonArray("list").size())
    }
}
