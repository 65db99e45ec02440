/*
 * Drives node 0's home and checks that changes to its LED switch and its location reach the router
 * and come back to the home's rows. The LED row is looked up again on each call to led, so each
 * settle sees the view that the home shows at that moment.
 */
package jobs

import android.view.View
import app.location.LocationSettingFragment
import com.tellato.claro.android.R
import device.home.DeviceHomeFragment
import harness.Outside
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.rows
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A router node's home (Gen A): its LED is turned off and its location changed on the router. */
@RunWith(RobolectricTestRunner::class)
class GenARouterSettingsTest {
    @Test
    fun theLedIsTurnedOffAndTheLocationChanged() {
        val router = Outside.start().router
        val home = GenAManage.node(0, DeviceHomeFragment::class.java)
        fun led() = row(functions(home), R.string.router_home_fun_indicator).findViewById<View>(R.id.funSwitch)
        settle { led().takeIf { it.isSelected } }
        tap(led())
        // The router's led setting must reach enable 0 before the switch is expected to turn
        // unselected.
        settle { router.setting("led")!!["enable"].asInt.takeIf { it == 0 } }
        settle { led().takeIf { !it.isSelected } }

        tap(row(functions(home), R.string.router_home_fun_location))
        val location = child(GenA.open(LocationSettingFragment::class.java), LocationSettingFragment::class.java)!!.binding!!
        assertEquals("Living room", location.nameInput.editText.text.toString())
        // The location starts as Living room. Choosing Master bedroom and tapping addIcon must
        // save it to the first meshMap entry, and the home's location row must then show it.
        tap(rows(location.recyclerView).first { text(it, R.id.name) == "Master bedroom" })
        tap(location.addIcon)
        settle { router.setting("meshMap")!!.getAsJsonArray("list")[0].asJsonObject["meshNodeInfo"].asJsonObject["location"].asString.takeIf { it == "Master bedroom" } }
        settle { text(row(functions(home), R.string.router_home_fun_location), R.id.description).takeIf { it == "Master bedroom" } }
    }
}
