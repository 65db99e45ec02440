/*
 * Tests the dashboard of a 1.x router reached over the legacy broker: its name, the download rate
 * formatting, the satellite list by serial number, and the mesh map request.
 */
package jobs

import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.view.SevenForkTopologyViewV1
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard of a 1.x router, reached over the legacy broker in the v1 protocol. */
@RunWith(RobolectricTestRunner::class)
class DashboardV1Test {
    @Test
    fun dashboardShowsTheV1RoutersRatesClientsAndSatellite() {
        val home = RouterV1.signIn()
        // Waits for both the device count and the upload rate, so the rate values asserted below
        // are already in place.
        RouterV1.waitFor { text(home, R.id.deviceCount).takeIf { it == "3" && text(home, R.id.uploadSpeed) == "512" } }
        assertEquals("DR1200M_0001", text(home, R.id.routerName))
        assertEquals("2.00" to "Mbps", text(home, R.id.downloadSpeed) to text(home, R.id.downloadUnit))
        val satellites = home.findViewById<SevenForkTopologyViewV1>(R.id.forkTopologyView).itemList
        // Here the satellites are compared by serial number.
        assertEquals(listOf("SN10000001S1"), satellites!!.map { (it as SlaveRouterTopologyInfo).serialNumber })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.forkTopologyView).visibility)
        // Shows the dashboard read the mesh map through the v1 request.
        assertTrue(RouterV1.router.receivedOf("mesh.mesh_map_get").isNotEmpty())
    }
}
