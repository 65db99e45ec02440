/*
 * Tests adding a port-forward rule for a 1.x router's client. It walks from the forwarding screen
 * to the client list and the tv's form. It picks TCP on the protocol picker and hands the picker's
 * result back by hand. It then enters ports, saves, waits for the router's restart command and
 * checks the stored rule's fields.
 */
package jobs

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingDetailActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingDeviceListActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Port forwarding on a 1.x router: a rule for a client written with advance.virtual_server.del, .add and .restart. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingV1Test {
    @Test
    fun ruleForAClientIsAddedOnTheV1Router() {
        RouterV1.openSetting(R.id.forwarding)
        val forwarding = Screens.follow(PortForwardingActivity::class.java)
        LocalRouter.tap(LocalRouter.bound(forwarding, "nextLayout"))
        val devices = Screens.follow(PortForwardingDeviceListActivity::class.java)
        val rows = LocalRouter.bound(devices, "recyclerView") as RecyclerView
        // The tv row is matched by its MAC or its name, whichever the row shows.
        val tv = RouterV1.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "3c:22:fb:00:10:03" in LocalRouter.texts(it) || "tv" in LocalRouter.texts(it) } }
        LocalRouter.tap(tv)
        val detail = Screens.follow(PortForwardingDetailActivity::class.java)
        // The form is used only after the router has been asked for its current rules.
        RouterV1.waitFor { RouterV1.router.receivedOf("advance.virtual_server.get").firstOrNull() }
        LocalRouter.tap(LocalRouter.bound(detail, "formLayout"))
        // Peeking reads the request for the picker without taking it off the queue of started
        // activities.
        val request = shadowOf(detail).peekNextStartedActivityForResult().intent
        val picker = Screens.next() as CommonTypeSelectActivity
        // The picker's radio group is found by name, and the TCP button by its label.
        val group = LocalRouter.bound(picker, "group") as RadioGroup
        val tcp = picker.getString(R.string.setting_port_forwarding_port_tcp)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == tcp }.isChecked = true
        // The picker's result is delivered to the form as RESULT_OK, with the picker's result
        // intent.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Lets the form apply the chosen protocol before ports are typed.
        Screens.idle()
        (LocalRouter.bound(detail, "internalPortNumber") as EditText).setText("8080")
        (LocalRouter.bound(detail, "externalPortNumber") as EditText).setText("8081")
        LocalRouter.tap(LocalRouter.bound(detail, "blurLayout"))
        // The restart command is the last step of the save, so once it arrives the rule has been
        // written.
        RouterV1.waitFor { RouterV1.router.receivedOf("advance.virtual_server.restart").singleOrNull() }
        val rule = RouterV1.router.setting("portForwarding")!!.getAsJsonArray("list").single().asJsonObject
        // The stored rule pairs the tv's address with inner port 8080, outer port 8081 and TCP.
        assertEquals(listOf("192.168.20.103", "8080", "8081", "TCP"), listOf("in_ipaddr", "in_port", "ex_port", "proto").map { rule.get(it).asString })
    }
}
