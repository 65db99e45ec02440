/*
 * Picks a chart fragment by dataType and opens it in a CommonActivity, passing the device MAC and
 * the type, dataType and timeType numbers as arguments.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.macinfo.report.CpuTemperatureReportFragment
import app.macinfo.report.CpuUsageReportFragment
import app.macinfo.report.MacInfoMemoryUsageFragment
import app.macinfo.report.MacInfoRateFragment
import com.lanlelix.android.dev_utils.ui.CommonActivity

/** Opens the statistics chart of one device for a data type (1 CPU temperature, 2 CPU usage, 3 memory, 5 rate). */
object Navigator {

    fun start(context: Context, mac: String, type: Int, dataType: Int, timeType: Int) {
        // Any other dataType, for example 4, returns without opening a page. type and timeType are
        // passed on unchecked.
        val clazz: Class<out Fragment> = when (dataType) {
            1 -> CpuTemperatureReportFragment::class.java
            2 -> CpuUsageReportFragment::class.java
            3 -> MacInfoMemoryUsageFragment::class.java
            5 -> MacInfoRateFragment::class.java
            else -> return
        }
        CommonActivity.start(context, clazz, Bundle().apply {
            putString("mac", mac)
            putInt("type", type)
            putInt("dataType", dataType)
            putInt("timeType", timeType)
        })
    }
}
