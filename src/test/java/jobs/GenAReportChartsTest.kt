/*
 * Seeds the cloud with three statistics for the router's mac, then goes from the router's home
 * through its details to the CPU and memory pages and on to their report charts. Each chart must
 * plot its series in the seeded order. The last statistics request must carry the type that its
 * page asks with.
 */
package jobs

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cpu.CpuInfoFragment
import app.macinfo.memory.MemoryInfoFragment
import app.macinfo.report.CpuTemperatureReportFragment
import app.macinfo.report.MacInfoMemoryUsageFragment
import app.mesh.detail.MasterInfoDetailFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonObject
import com.tellato.claro.android.R
import device.home.DeviceHomeFragment
import harness.Outside
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report charts (Gen A) behind a router's CPU and memory pages plot the cloud's statistics of the router. */
@RunWith(RobolectricTestRunner::class)
class GenAReportChartsTest {
    @Test
    fun cpuTemperatureAndMemoryChartsPlotTheCloudStatistics() {
        val outside = Outside.start()
        // Three pairs of CPU temperature and RAM occupancy, one minute apart: the first at
        // 1_700_000_000_000 ms and the third at 1_700_000_120_000 ms.
        outside.cloud.addStatistics(outside.router.mac, *listOf(45 to 30, 51 to 42, 47 to 38).mapIndexed { i, (celsius, ram) ->
            JsonObject().apply {
                addProperty("timestamp", 1_700_000_000_000L + i * 60_000); addProperty("cpuTemperature", celsius); addProperty("ramOccupancyRate", ram)
            }
        }.toTypedArray())
        val home = GenAManage.node(0, DeviceHomeFragment::class.java)
        tap(row(functions(home), R.string.router_home_fun_details))
        val hardware = GenA.open(MasterInfoDetailFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView2)
        // Row 0 of the hardware list leads to the CPU page and row 1 to the memory page, so both
        // rows must be laid out before either is tapped.
        settle { hardware.takeIf { it.childCount == 2 } }
        // Opens a report fragment and settles on its chart's single data set, giving the y values
        // in entry order.
        fun plotted(type: Class<out Fragment>) = GenA.open(type).findViewById<LineChart>(R.id.lineChart).let { chart ->
            settle { chart.data?.dataSets?.single()?.let { set -> (set as LineDataSet).entries.map { it.y } } }
        }

        tap(hardware.getChildAt(0))
        tap(child(GenA.open(CpuInfoFragment::class.java), CpuInfoFragment::class.java)!!.binding!!.actionButton)
        assertEquals(listOf(45f, 51f, 47f), plotted(CpuTemperatureReportFragment::class.java))
        // The CPU temperature chart must ask with type 1, and the memory chart below with type 3.
        assertEquals(1, outside.cloud.lastRequest("getRouterStatisticalInfos")!!.body!!.asJsonObject["type"].asInt)

        tap(hardware.getChildAt(1))
        tap(child(GenA.open(MemoryInfoFragment::class.java), MemoryInfoFragment::class.java)!!.binding!!.actionButton)
        assertEquals(listOf(30f, 42f, 38f), plotted(MacInfoMemoryUsageFragment::class.java))
        assertEquals(3, outside.cloud.lastRequest("getRouterStatisticalInfos")!!.body!!.asJsonObject["type"].asInt)
    }
}
