/*
 * End-to-end test of port forwarding. A forward is added for the desktop client from the FTP
 * preset, after a bad external port is refused, then replaced with an HTTP forward, and a third is
 * saved for the tv without a protocol. The helpers work in order: form opens a client's form and
 * waits for its read of the current forward, and save picks the preset and optional protocol, taps
 * save and waits for the form to close. forwards reads back the router's stored list.
 */
package jobs

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingDetailActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingDeviceListActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Settings → port forwarding: a forward for a client from a preset service, replaced (the old one deleted) by another; a bad port sends nothing; a forward saved without picking a protocol is sent as "ALL". */
@RunWith(RobolectricTestRunner::class)
class PortForwardingTest {
    /**
     * Gives the router's stored forward list, each entry as a JSON object.
     */
    private fun forwards() = Outside.start().router.setting("portForwarding")!!.getAsJsonArray("list").map { it.asJsonObject }

    /** Opens the client [name]'s forwarding form once its current forward (if any) is read. */
    private fun form(clients: RecyclerView, reads: Int, name: String = "desktop"): PortForwardingDetailActivity {
        // Used only to count the router's received forward reads.
        val router = Outside.start().router
        // Waits until a row named [name] is bound, then taps it.
        tap(Screens.waitFor { (0 until clients.childCount).map { clients.getChildAt(it) }.firstOrNull { text(it, R.id.deviceName) == name } })
        val form = Screens.follow(PortForwardingDetailActivity::class.java)
        // [reads] is how many forward reads the router should have had so far, so the second form
        // waits for its own read rather than the first form's.
        Screens.waitFor { router.receivedOf("xlink.firewall.portForwardingGet").size.takeIf { it >= reads } }
        // Lets the form apply the read before fields are changed.
        Screens.idle()
        return form
    }

    private fun save(form: PortForwardingDetailActivity, service: Int, protocol: Int?) {
        // Picks the preset service on the screen opened from secondLabel; the preset sets the
        // ports.
        RouterSettings.choose(form, bound(form, "secondLabel"), form.getString(service))
        // A null [protocol] leaves the protocol row as it is.
        protocol?.let { RouterSettings.choose(form, bound(form, "formLayout"), form.getString(it)) }
        // One second of app clock passes before saving.
        Screens.pass(java.time.Duration.ofSeconds(1))
        tap(bound(form, "blurLayout"))
        // The form closes once its save has gone through.
        Screens.waitFor { form.takeIf { it.isFinishing } }
    }

    @Test
    fun aPresetForwardIsAddedThenReplaced() {
        val router = Outside.start().router
        RouterSettings.open(R.id.forwarding)
        val start = Screens.follow(PortForwardingActivity::class.java)
        tap(bound(start, "nextLayout"))
        val clients = bound(Screens.follow(PortForwardingDeviceListActivity::class.java), "recyclerView") as RecyclerView

        // The first form waits for one read.
        val first = form(clients, 1)
        (bound(first, "internalPortNumber") as EditText).setText("21")
        (bound(first, "externalPortNumber") as EditText).setText("70000")
        // 70000 is above 65535, the highest TCP/UDP port, so saving is refused.
        tap(bound(first, "blurLayout"))
        assertEquals(first.getString(R.string.master_advance_add_virtual_servers_external_port_format_error), ShadowToast.getTextOfLatestToast())
        // Nothing was added or deleted on the router for the refused save.
        assertTrue(router.receivedOf("xlink.firewall.portForwardingAdd").isEmpty() && router.receivedOf("xlink.firewall.portForwardingDel").isEmpty())

        // The FTP preset replaces both ports, so the stored forward has 21 outside and in, not
        // 70000.
        save(first, R.string.setting_port_forwarding_protocol_and_port_ftp, R.string.setting_port_forwarding_port_tcp)
        val ftp = mapOf("externalPort" to "21", "innerIpAddress" to "192.168.10.102", "innerPort" to "21", "protocol" to "TCP")
        // Each forward is flattened to a string map, and the list holds only the FTP forward.
        assertEquals(listOf(ftp), forwards().map { f -> f.keySet().associateWith { f[it].asString } })

        // The second form waits for two reads, the second being its own.
        val second = form(clients, 2)
        // The form shows the existing forward's inner port, so it has loaded.
        Screens.waitFor { (bound(second, "internalPortNumber") as EditText).text.toString().takeIf { it == "21" } }
        save(second, R.string.setting_port_forwarding_protocol_and_port_http, R.string.setting_port_forwarding_port_udp)
        // Replacing first deletes the old forward: the last delete carries exactly the FTP entry.
        assertEquals(ftp, router.receivedOf("xlink.firewall.portForwardingDel").last().data!!.asJsonObject.let { d -> d.keySet().associateWith { d[it].asString } })
        // One forward is left, now 80/80 over UDP, so the old one was replaced, not joined.
        assertEquals(listOf(listOf("80", "80", "UDP")), forwards().map { listOf(it["externalPort"].asString, it["innerPort"].asString, it["protocol"].asString) })

        // the tv has no forward yet: its protocol row shows TCP/UDP, and saved without picking one the forward is sent as "ALL"
        val third = form(clients, 3, "tv")
        // With no forward yet, the tv's protocol row shows TCP/UDP.
        assertEquals(third.getString(R.string.setting_port_forwarding_port_tcp_udp), (bound(third, "firstLabel") as TextView).text.toString())
        save(third, R.string.setting_port_forwarding_protocol_and_port_ftp, null)
        // The desktop's forward stays UDP while the tv's is stored with protocol "ALL"; the safe
        // call copes with an entry without a protocol.
        assertEquals(listOf("192.168.10.102" to "UDP", "192.168.10.103" to "ALL"), forwards().map { it["innerIpAddress"].asString to it["protocol"]?.asString })
    }
}
