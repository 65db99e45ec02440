/*
 * Tests the client screens reached from a mesh node. The mesh list's first node opens its detail
 * screen, and the connection row lists that node's two clients. The test checks each row's name,
 * MAC and speed, then the first client's details and finally its full information page.
 */
package jobs

import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.DeviceDetailActivity
import com.tellato.dalrivo.ui_v1.setting.DeviceInfoActivity
import com.tellato.dalrivo.ui_v1.setting.addMesh.AddNodeDeviceChooseActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A node's connected clients and one client's details, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class ClientsTest {
    @Test
    fun clientsListAndDetailsShowTheStandInsClients() {
        val home = signIn()
        // Waits until the dashboard has its device count, so the mesh list has data to read.
        Screens.until { text(home, R.id.deviceCount).takeIf { it == "3" } }
        val detail = openNode(meshListRows(home), 0, "SN20000001")
        Screens.click(detail, R.id.connectionDevice)
        val clients = Screens.follow(AddNodeDeviceChooseActivity::class.java)
        val clientRows = clients.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows appear only after the client request answers, so an empty list is polled rather
        // than asserted.
        Screens.waitFor { clientRows.takeIf { it.childCount > 0 } }
        val shown = (0 until clientRows.childCount).map { clientRows.getChildAt(it) }.map {
            // Each row gives its name, MAC and speed, in that order, to compare with the expected
            // pairs.
            listOf(R.id.deviceName, R.id.deviceMAc, R.id.speed).map { id -> text(it, id) }
        }
        assertEquals(listOf(listOf("phone-anna", "3c:22:fb:00:00:01", "866"), listOf("desktop", "3c:22:fb:00:00:02", "1000")), shown)
        // Tapping a row starts the detail screen; the idle runs the posted start before `follow`
        // reads the queue.
        check(clientRows.getChildAt(0).performClick())
        Screens.idle()
        val client = Screens.follow(DeviceDetailActivity::class.java)
        Screens.idle()
        assertEquals(listOf("phone-anna", "650", "866"), listOf(R.id.deviceName, R.id.uploadSpeed, R.id.downloadSpeed).map { text(client, it) })
        Screens.click(client, R.id.moreDetail)
        val info = Screens.follow(DeviceInfoActivity::class.java)
        // Each round passes 1 s on the app's clock, so the screen's timed refresh fires; the
        // real-time limit is 5 s.
        Screens.waitFor(5000) { Screens.pass(java.time.Duration.ofSeconds(1)); text(info, R.id.ipAddress).takeIf { it == "192.168.10.101" } }
        // The online time shows as 00:20:00 and the signal strength as -48, both read from the
        // router's client data.
        assertEquals(listOf("phone-anna", "00:20:00", "3c:22:fb:00:00:01", "-48"),
            listOf(R.id.connectionDevice, R.id.onlineDuration, R.id.macAddress, R.id.rssi).map { text(info, it) })
    }
}
