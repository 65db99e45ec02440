/*
 * Holds the dashboard helpers shared by the tests and the test of a 2.x router's dashboard.
 * `signIn` goes through `CloudAccount` with a fixed user. `meshListRows` and `openNode` move from
 * the dashboard into the mesh list and a node's detail screen, waiting on the app's clock for the
 * timed broker reads. The two `text` helpers read a TextView's text from an activity or a view.
 * The test sets the router's WAN rates and checks how the dashboard formats them, along with the
 * name, the online state and the satellite list.
 */
package jobs

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.view.SevenForkTopologyViewV1
import androidx.recyclerview.widget.RecyclerView
import com.tellato.dalrivo.ui_v1.mesh.MeshDeviceDetailActivity
import com.tellato.dalrivo.ui_v1.mesh.MeshListActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signs in from the program's start as a cloud user owning the stand-in router; gives the home screen. */
internal fun signIn(): HomeActivity = CloudAccount.signIn("bob", "secret1")

/** Opens the mesh list from the dashboard; gives its rows once both nodes are listed (read over the broker on the screen's timer). */
internal fun meshListRows(home: HomeActivity): RecyclerView {
    // The click also idles, so the mesh list's start is queued before `follow` reads it.
    Screens.click(home, R.id.meshList)
    val rows = Screens.follow(MeshListActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
    // The rows fill only after the screen's timer reads the mesh over the broker, so the wait runs
    // the app's clock until both nodes are listed.
    Screens.until { rows.takeIf { it.childCount == 2 } }
    return rows
}

/** Taps the node at [index] of the mesh list; gives its detail screen once it shows [serialNumber]. */
internal fun openNode(rows: RecyclerView, index: Int, serialNumber: String): MeshDeviceDetailActivity {
    // `getChildAt` indexes laid-out rows, so `index` must be one already on screen.
    check(rows.getChildAt(index).performClick())
    Screens.idle()
    val detail = Screens.follow(MeshDeviceDetailActivity::class.java)
    // The detail screen fills after its own request, so the wait ends once the serial number
    // matches.
    Screens.until { text(detail, R.id.snCode).takeIf { it == serialNumber } }
    return detail
}

/**
 * Fails with a null pointer error if the id is missing from the activity's layout.
 */
internal fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

internal fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

/** The mesh dashboard of a 2.x router reached over the cloud broker, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Test
    fun dashboardShowsTheRoutersNameStateRatesClientsAndSatellites() {
        val outside = Outside.start()
        // Sets download 2048 and upload 512 on the router's WAN state before sign-in, so the first
        // read already carries them.
        outside.router.setting("wanState")!!.apply { addProperty("rxRate", 2048); addProperty("txRate", 512) }
            .let { outside.router.putSetting("wanState", it) }
        val home = signIn()
        // Waiting on the upload rate too makes sure the WAN read has landed, not just the device
        // count.
        Screens.until { text(home, R.id.deviceCount).takeIf { it == "3" && text(home, R.id.uploadSpeed) == "512" } }
        val spinner = home.findViewById<Spinner>(R.id.deviceSpinner)
        assertEquals("Mesh_000001", spinner.selectedView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Mesh_000001", text(home, R.id.routerName))
        // The online state view is expected hidden while the router is reachable.
        assertEquals(View.GONE, home.findViewById<View>(R.id.onlineState).visibility)
        // 2048 in Kbps is shown scaled: 2048 / 1024 = 2.00 Mbps, with two decimals.
        assertEquals("2.00" to "Mbps", text(home, R.id.downloadSpeed) to text(home, R.id.downloadUnit))
        // 512 stays below 1024, so it is shown unscaled, as a whole number in Kbps.
        assertEquals("512" to "Kbps", text(home, R.id.uploadSpeed) to text(home, R.id.uploadUnit))
        val satellites = home.findViewById<SevenForkTopologyViewV1>(R.id.forkTopologyView).itemList
        // The topology view lists only the satellite, not the main node.
        assertEquals(listOf("Mesh_000101"), satellites!!.map { (it as SlaveRouterTopologyInfo).name })
        // The dashboard must have asked the router for its WAN state at least once.
        assertTrue(outside.router.receivedOf("xlink.wan.stateGet").isNotEmpty())
    }
}
