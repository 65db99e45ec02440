/*
 * Tests renaming a node's location. The master's detail screen is opened from the mesh list, and
 * the rename form, prefilled with the current location, sends the new one. The test checks that
 * set_location reached the router and changed its mesh map. It then checks that the dashboard's
 * next timed map read, sent after the rename, shows the new name.
 */
package jobs

import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.mesh.MeshDeviceRenameActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Renaming a mesh node's location, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RenameNodeTest {
    @Test
    fun newLocationReachesTheRouterAndIsReadBack() {
        val outside = Outside.start()
        val home = signIn()
        // Waits until the dashboard has read the master's location.
        Screens.waitFor { text(home, R.id.location).takeIf { it == "Living room" } }
        // Row 0 is the master.
        val detail = openNode(meshListRows(home), 0, "SN20000001")
        Screens.click(detail, R.id.rename)
        val rename = Screens.follow(MeshDeviceRenameActivity::class.java)
        // The form starts with the current location.
        assertEquals("Living room", rename.findViewById<EditText>(R.id.location).text.toString())

        Screens.type(rename, R.id.location, "Kitchen")
        Screens.click(rename, R.id.save)
        // The form closes once its save has gone through.
        Screens.waitFor { rename.takeIf { it.isFinishing } }
        // Exactly one set_location was sent, carrying the new location.
        val sent = outside.router.receivedOf("xlink.mesh.set_location").single()
        assertEquals("Kitchen", sent.data!!.asJsonObject["location"].asString)
        // The first entry of the router's mesh map is the master; its node info now holds the new
        // location.
        val master = outside.router.setting("meshMap")!!.getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("meshNodeInfo")
        assertEquals("Kitchen", master["location"].asString)
        // the dashboard's next timed read shows it
        Screens.waitFor { Screens.pass(Duration.ofSeconds(1)); text(home, R.id.location).takeIf { it == "Kitchen" } }
        // The last map read came after the rename in the router's received order, so the dashboard
        // read it back rather than keeping its own copy.
        assertTrue(outside.router.receivedOf("xlink.mesh.mapGet").last().let { outside.router.received.indexOf(it) > outside.router.received.indexOf(sent) })
    }
}
