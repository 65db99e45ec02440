/*
 * Tests DHCP reservations from Settings. The list activity is built directly so the test controls
 * its pause and resume around the edit screen. The local `add` waits for the list's LAN address,
 * taps Add and fills the edit screen for each MAC. It checks that every MAC but the last is
 * refused with a toast and nothing sent, then resumes the list once the edit screen finishes. Two
 * entries are added, one is deleted, and a third is added with a trailing space. The router must
 * store the MAC without it.
 */
package jobs

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dhcp.ReservationViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.ui_v1.setting.dhcp.DHCPv6ReservationActivity
import com.tellato.dalrivo.ui_v1.setting.dhcp.DHCPv6ReservationEditActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** DHCP address reservations over the cloud broker, from the Settings tab: a bad MAC, two added, one deleted; typed spaces are not saved. */
@RunWith(RobolectricTestRunner::class)
class DhcpReservationTest {
    @Test
    fun twoReservationsAddedAndOneDeletedAfterAMalformedMacIsRefused() {
        val router = Outside.start().router
        // The settings row starts the reservation list, whose intent is taken from the queue below
        // instead of brought up.
        openSetting(R.id.dhcpReservation)
        // the list screen is driven here, so that it pauses under the edit screen and resumes after, as in the host
        val start = Screens.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Built outside `Screens.up`, so it is never torn down automatically, and its lifecycle
        // calls here are the only ones it gets.
        val screen = Robolectric.buildActivity(DHCPv6ReservationActivity::class.java, start).setup()
        val list = screen.get()
        @Suppress("UNCHECKED_CAST")
        val rows = (bound(list, "recyclerView") as RecyclerView).adapter as BaseQuickAdapter<MeshDHCPReservation, *>

        /** Adds [ip] with each of [macs] in turn: those before the last are refused with a message, nothing sent. */
        fun add(ip: String, vararg macs: String) {
            // the list hands the router's LAN address on to the edit screen: tap Add once its load is in, as the loading overlay makes a person wait
            Screens.waitFor { ViewModelProvider(list)[ReservationViewModel::class.java].lanIp.value }
            // Pausing before the tap mirrors the host, where the list pauses as the edit screen
            // covers it.
            screen.pause()
            tap(bound(list, "add"))
            val edit = Screens.follow(DHCPv6ReservationEditActivity::class.java)
            // The edit screen loads the current reservations before saving is meaningful.
            Screens.waitFor { edit.viewModel.reservations.value }
            // The IP field starts with the first part of the LAN address the list passed on.
            assertEquals("192", (bound(edit, "ipAddress") as EditText).text.toString())
            for (mac in macs) {
                (bound(edit, "ipAddress") as EditText).setText(ip)
                (bound(edit, "macAddress") as EditText).setText(mac)
                tap(bound(edit, "saveLayout"))
                // Stops at the first MAC equal to the last one, so the refused MACs must differ
                // from the final one.
                if (mac == macs.last()) break
                assertEquals(list.getString(R.string.app_illegal_input_hint_mac), ShadowToast.getTextOfLatestToast())
                assertTrue(router.receivedOf("xlink.lan.dhcpReservationAdd").isEmpty())
            }
            // A saved entry finishes the edit screen; the wait ends then.
            Screens.waitFor { edit.takeIf { it.isFinishing } }
            // Resuming the list makes it reload, so the new entry appears in its rows.
            screen.resume()
        }

        // The first MAC holds non-hex characters and must be refused before the second one is
        // saved.
        add("192.168.10.50", "3c:22:fb:00:00:zz", "3c:22:fb:00:00:01")
        add("192.168.10.51", "3c:22:fb:00:00:02")
        Screens.waitFor { rows.data.takeIf { it.size == 2 } }
        assertEquals(listOf("192.168.10.50", "192.168.10.51"), rows.data.map { it.ipAddress })

        val first = (bound(list, "recyclerView") as RecyclerView).getChildAt(0)
        tap(first.findViewById(R.id.delete))
        Screens.waitFor { rows.data.takeIf { it.size == 1 } }
        // The router's stored list must match what the screen shows after the delete.
        val kept = router.setting("dhcpReservation")!!.getAsJsonArray("list").map { it.asJsonObject["macAddress"].asString }
        assertEquals(listOf("3c:22:fb:00:00:02"), kept)
        assertEquals(listOf("3c:22:fb:00:00:02"), rows.data.map { it.macAddress })

        // A trailing space after the MAC tests that typed spaces are dropped before saving.
        add("192.168.10.52", "3c:22:fb:00:00:03 ")
        Screens.waitFor { rows.data.takeIf { it.size == 2 } }
        val saved = router.setting("dhcpReservation")!!.getAsJsonArray("list").map { it.asJsonObject }
            .associate { it["macAddress"].asString to it["ipAddress"].asString }
        // Both remaining entries are stored with the space-free MAC, each keyed to its own
        // address.
        assertEquals(mapOf("3c:22:fb:00:00:02" to "192.168.10.51", "3c:22:fb:00:00:03" to "192.168.10.52"), saved)
    }
}
