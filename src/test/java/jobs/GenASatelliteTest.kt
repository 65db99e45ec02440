/*
 * Opens node 1's home, a satellite, and checks its header, its firmware and location rows, and its
 * details page. Unlike a router's details, the satellite's page lists four info rows and hides the
 * hardware list.
 */
package jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mesh.detail.MasterInfoDetailFragment
import app.slaverouter.SlaveRouterHomeFragment
import com.tellato.claro.android.R
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.rowTexts
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A satellite's home (Gen A): its name, role, firmware and location, and its details page. */
@RunWith(RobolectricTestRunner::class)
class GenASatelliteTest {
    @Test
    fun aSatellitesHomeShowsItsDetails() {
        val home = GenAManage.node(1, SlaveRouterHomeFragment::class.java)
        val header = child(home, SlaveRouterHomeFragment::class.java)!!.binding!!
        // The satellite's name is awaited before the header title, firmware and location are read.
        settle { header.actionText.text.takeIf { it == "Mesh_000101" } }
        assertEquals(home.getString(R.string.app_router_slave_tag_name), header.title.text.toString())
        assertEquals(listOf("2.0.1", "Bedroom"), listOf(R.string.master_advance_firm_upgrade_curr_version, R.string.router_home_fun_location)
            .map { text(row(functions(home), it), R.id.description) })

        tap(row(functions(home), R.string.router_home_fun_details))
        val details = GenA.open(MasterInfoDetailFragment::class.java)
        val info = details.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for four rows first keeps the next assertion from reading a partly filled list.
        settle { rowTexts(info, R.id.content).takeIf { it.size == 4 } }
        assertEquals(listOf("Wi-Fi 5G", "SN20000001S1", "192.168.10.2", "02:10:18:00:01:01"), rowTexts(info, R.id.content).map { it.single() })
        // recyclerView2 holds the CPU and memory rows on a router's details page, and here it must
        // be gone.
        assertEquals(View.GONE, details.findViewById<View>(R.id.recyclerView2).visibility)
    }
}
