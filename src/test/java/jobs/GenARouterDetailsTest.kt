/*
 * Opens node 0's home, checks its name, then reads the details page and the CPU and memory pages
 * reached through rows 0 and 1 of its hardware list. Values that arrive after a page opens are
 * awaited with settle before any assertion reads them.
 */
package jobs

import androidx.recyclerview.widget.RecyclerView
import app.cpu.CpuInfoFragment
import app.macinfo.memory.MemoryInfoFragment
import app.mesh.detail.MasterInfoDetailFragment
import com.tellato.claro.android.R
import device.home.DeviceHomeFragment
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

/** A router node's home (Gen A): its details, then its CPU and memory pages with the router's performance values. */
@RunWith(RobolectricTestRunner::class)
class GenARouterDetailsTest {
    @Test
    fun detailsCpuAndMemoryPagesShowTheRoutersValues() {
        val home = GenAManage.node(0, DeviceHomeFragment::class.java)
        val name = child(home, DeviceHomeFragment::class.java)!!.binding!!.actionText
        settle { name.text.toString().takeIf { it == "Mesh_000001" } }
        tap(row(functions(home), R.string.router_home_fun_details))
        val details = GenA.open(MasterInfoDetailFragment::class.java)
        val hardware = details.findViewById<RecyclerView>(R.id.recyclerView2)
        // The hardware list must hold two rows of one content text each, CPU first and memory
        // second; the info list below holds four.
        settle { rowTexts(hardware, R.id.content).takeIf { it == listOf(listOf("ARMv8"), listOf("128M")) } }
        assertEquals(listOf("Wired", "SN20000001", "192.168.10.1", "02:10:18:00:00:01"),
            rowTexts(details.findViewById(R.id.recyclerView), R.id.content).map { it.single() })

        tap(hardware.getChildAt(0))
        val cpu = child(GenA.open(CpuInfoFragment::class.java), CpuInfoFragment::class.java)!!.binding!!
        // The title must show 12 percent in use, which is also the second slice of the pie. The
        // first slice holds the remaining 88.
        settle { cpu.titleText.text.takeIf { it == details.getString(R.string.mac_info_cpu_usage_use_percent, 12) } }
        // Only the digits of the center text are compared, so any sign or unit around 48 is
        // ignored.
        assertEquals("48", cpu.pieChart.centerText.toString().filter { it.isDigit() })
        assertEquals(listOf(88f, 12f), cpu.pieChart.data.dataSets.single().entries.map { it.y })

        tap(hardware.getChildAt(1))
        val memory = child(GenA.open(MemoryInfoFragment::class.java), MemoryInfoFragment::class.java)!!.binding!!
        settle { memory.summaryText.text.takeIf { it == details.getString(R.string.mac_info_memory_use_percent, 35) } }
    }
}
