/*
 * Same walk as the mesh-nodes test, but for a 1.x router: dashboard count, mesh list, second
 * node's detail, then its "more" screen. Waits on the router go through RouterV1.waitFor, screen
 * waits through Screens.waitFor.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.mesh.MeshDeviceMoreDetailActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mesh list and a node's screens of a 1.x router: nodes, roles and MACs read from its v1 mesh map. */
@RunWith(RobolectricTestRunner::class)
class MeshNodesV1Test {
    @Test
    fun meshListAndNodeDetailShowTheV1RoutersNodes() {
        val home = RouterV1.signIn()
        // The count of three shows the v1 mesh map has been read before the list is opened.
        RouterV1.waitFor { text(home, R.id.deviceCount).takeIf { it == "3" } }
        val rows = meshListRows(home)
        val shown = (0 until 2).map { rows.getChildAt(it) }.map { text(it, R.id.deviceName) to text(it, R.id.deviceMAc) }
        // Names and MACs come from the v1 router's map: master first, then its node.
        assertEquals(listOf("DR1200M_1001" to "02:10:18:00:10:01", "DR1200M_1101" to "02:10:18:00:11:01"), shown)
        val detail = openNode(rows, 1, "SN10000001S1")
        // The node's detail loads later; its MAC is the signal that it has.
        Screens.waitFor { text(detail, R.id.macAddress).takeIf { it == "3c:22:fb:00:10:03" } }
        assertEquals(detail.getString(R.string.node_online), text(detail, R.id.status))
        assertEquals(detail.getString(R.string.node_connectedMeshDevice, "1"), text(detail, R.id.connectionCount))
        Screens.click(detail, R.id.more)
        val more = Screens.follow(MeshDeviceMoreDetailActivity::class.java)
        Screens.waitFor { text(more, R.id.ipAddress).takeIf { it == "192.168.20.2" } }
        // Firmware and WAN MAC are read only after the IP shows, since they arrive with the same
        // answer.
        assertEquals("1.2.0", text(more, R.id.firmwareVersion))
        assertEquals("02:10:18:00:11:01", text(more, R.id.wanMacAddress))
    }
}
