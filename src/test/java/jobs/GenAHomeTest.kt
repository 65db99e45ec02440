/*
 * Checks the Home tab's counts and WAN rates, the rate page behind them, and the chart fed from
 * cloud statistics. Rates are written into the router's wanState and three samples are added in
 * the cloud for the router's MAC, both before sign-in. The test then follows Home,
 * RouterRateFragment and MacInfoRateFragment.
 */
package jobs

import app.ui.rate.RouterRateFragment
import app.macinfo.report.MacInfoRateFragment
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A's Home tab: the router's counts and WAN rates, diagnose with its live rate, then the cloud's statistics. */
@RunWith(RobolectricTestRunner::class)
class GenAHomeTest {
    @Test
    fun homeShowsTheRoutersDataAndDiagnoseItsRatesAndCloudStatistics() {
        val outside = Outside.start()
        outside.router.setting("wanState")!!.apply { addProperty("rxRate", 2048); addProperty("txRate", 512) }
            .let { outside.router.putSetting("wanState", it) }
        // Three samples 60 seconds apart: txRate 100, 200, 300 and rxRate 300, 600, 900.
        outside.cloud.addStatistics(outside.router.mac, *(1..3).map { i ->
            JsonObject().apply { addProperty("timestamp", 1_700_000_000_000L + i * 60_000); addProperty("txRate", 100 * i); addProperty("rxRate", 300 * i) }
        }.toTypedArray())
        val main = GenA.signIn()
        // Waits for the device count to reach 3 before the other labels are read.
        GenA.until { text(main, R.id.devices).takeIf { it.endsWith(":3") } }
        assertEquals(main.getString(R.string.manage_routers_title) + ":2", text(main, R.id.routers))
        // rxRate 2048 is shown as "2.00" Mbps, while txRate 512 stays "512" Kbps.
        assertEquals("2.00" to "Mbps", text(main, R.id.downRate) to text(main, R.id.downRateUnit))
        assertEquals("512" to "Kbps", text(main, R.id.upRate) to text(main, R.id.upRateUnit))

        Screens.click(main, R.id.downRateGroup)
        val rate = GenA.open(RouterRateFragment::class.java)
        GenA.until { text(rate, R.id.downRate).takeIf { it == "2.00" } }
        assertEquals("512" to "Kbps", text(rate, R.id.upRate) to text(rate, R.id.upRateUnit))

        Screens.click(rate, R.id.moreDetail)
        val chart = GenA.open(MacInfoRateFragment::class.java).findViewById<LineChart>(R.id.lineChart)
        val sets = Screens.waitFor { chart.data?.dataSets }
        // the sent and received rates of the stand-in's three samples
        assertEquals(listOf(3, 3), sets.map { it.entryCount })
        // The two data sets span 100 to 300 and 300 to 900, the smallest and largest value of each
        // series above.
        assertEquals(listOf(100f to 300f, 300f to 900f), sets.map { it.yMin to it.yMax })
        assertEquals(outside.router.mac, outside.cloud.lastRequest("getRouterStatisticalInfos")!!.body!!.asJsonObject["mac"].asString)
    }
}
