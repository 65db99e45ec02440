/*
 * End-to-end test of the mesh list and one node's detail and "more" screens, reached from the
 * dashboard. It waits for the client count, reads the first two list rows, opens the second and
 * follows its "more" button, checking each screen's values as they load.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.mesh.MeshDeviceMoreDetailActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mesh list and a node's screens, reached from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class MeshNodesTest {
    @Test
    fun meshListAndNodeDetailShowTheStandInsValues() {
        val home = signIn()
        // Three clients on the dashboard means the router's data has arrived over MQTT before the
        // mesh list is opened.
        Screens.until { text(home, R.id.deviceCount).takeIf { it == "3" } }
        val rows = meshListRows(home)
        // Only the first two rows are read: the master and its one node, as name and MAC pairs.
        val shown = (0 until 2).map { rows.getChildAt(it) }.map {
            text(it, R.id.deviceName) to text(it, R.id.deviceMAc)
        }
        assertEquals(listOf("Mesh_000001" to "02:10:18:00:00:01", "Mesh_000101" to "02:10:18:00:01:01"), shown)
        // Row 1 is the node after the master.
        val detail = openNode(rows, 1, "SN20000001S1")
        // The detail screen fills in after its own read, so its MAC is waited for before the other
        // fields are checked.
        Screens.waitFor { text(detail, R.id.macAddress).takeIf { it == "3c:22:fb:00:00:03" } }
        assertEquals(detail.getString(R.string.node_online), text(detail, R.id.status))
        assertEquals(detail.getString(R.string.node_connectedMeshDevice, "1"), text(detail, R.id.connectionCount))
        Screens.click(detail, R.id.more)
        val more = Screens.follow(MeshDeviceMoreDetailActivity::class.java)
        // The "more" screen also loads later, so its IP address is awaited before firmware and WAN
        // MAC are read.
        Screens.waitFor { text(more, R.id.ipAddress).takeIf { it == "192.168.10.2" } }
        assertEquals("2.0.1", text(more, R.id.firmwareVersion))
        assertEquals("02:10:18:00:01:01", text(more, R.id.wanMacAddress))
    }
}
