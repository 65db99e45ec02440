/*
 * Drives the Gen A advanced settings pages under Robolectric and checks what the router ends up
 * holding. Each test starts Outside and opens the advanced screen, then reaches one page through
 * open. It fills fields by their binding names with type, choose or tap. Each step is paired
 * through awaiting with the name of the router call it should produce. The results are read back
 * from outside.router's setting groups, mostly through the setting helper.
 */
package jobs

import android.view.View
import app.dhcp.AddDhcpReservationFragment
import app.dhcp.DhcpReservationFragment
import app.dhcpsetting.MasterDhcpSettingFragment
import app.portforward.PortForwardingFragment
import app.portforward.VirtualServersFragment
import lansetting.AdvanceLanSettingFragment
import com.tellato.claro.android.R
import com.tellato.dalrivo.view.InputNameLayout
import dmz.DmzHostFragment
import harness.Outside
import harness.Screens
import jobs.GenASettings.advanced
import jobs.GenASettings.awaiting
import jobs.GenASettings.bound
import jobs.GenASettings.choose
import jobs.GenASettings.giveBack
import jobs.GenASettings.open
import jobs.GenASettings.tap
import jobs.GenASettings.textView
import jobs.GenASettings.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reads the named keys of one router setting group as strings, in the order given;
 * setting(outside, "lanIp", "ipAddress", "subnetMask") gives a two-item list. The !! throws when
 * the group is absent, so the test fails here instead of in the assertion.
 */
private fun setting(outside: Outside, group: String, vararg keys: String) = outside.router.setting(group)!!.let { s -> keys.map { s[it].asString } }

/** Gen A advanced settings: the UPnP and LED switches turn both off on the router. */
@RunWith(RobolectricTestRunner::class)
class GenAUpnpLedTest {
    @Test
    fun upnpAndLedSwitchesTurnThemOff() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val upnp = advanced.findViewById<View>(R.id.upnpSwitch)
        val led = advanced.findViewById<View>(R.id.indicatorSwitch)
        // takeIf { it } turns false into null, so waitFor keeps polling until both switches show
        // on; each click below then turns one off.
        Screens.waitFor { (upnp.isSelected && led.isSelected).takeIf { it } }
        awaiting(outside, "xlink.firewall.upnpSet") { check(upnp.performClick()) }
        awaiting(outside, "xlink.system.ledSet") { check(led.performClick()) }

        // The two single-key lists are joined, so listOf("0", "0") means both enable values were
        // written as off.
        assertEquals(listOf("0", "0"), setting(outside, "upnp", "enable") + setting(outside, "led", "enable"))
        assertFalse(upnp.isSelected || led.isSelected)
    }
}

/** Gen A advanced settings → LAN setting: a new LAN address and mask. */
@RunWith(RobolectricTestRunner::class)
class GenALanIpTest {
    @Test
    fun lanAddressIsSaved() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        // Opening the LAN page is paired with dhcpReservationGet, and the page it returns is the
        // one that type and tap work on below.
        val lan = awaiting(outside, "xlink.lan.dhcpReservationGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_lan_setting), AdvanceLanSettingFragment::class.java) }
        // The address goes into nameLayout and the mask into passwordLayout; the assertion maps
        // them to ipAddress and subnetMask.
        type(lan, "nameLayout", "192.168.20.1")
        type(lan, "passwordLayout", "255.255.0.0")
        awaiting(outside, "xlink.lan.ipSet") { tap(lan, "button") }

        assertEquals(listOf("192.168.20.1", "255.255.0.0"), setting(outside, "lanIp", "ipAddress", "subnetMask"))
    }
}

/** Gen A advanced settings → DHCP server: the pool's range and lease time. */
@RunWith(RobolectricTestRunner::class)
class GenADhcpPoolTest {
    @Test
    fun dhcpPoolIsSaved() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        // The pool page opens with dhcpPoolGet; its start address is typed into emailInput and its
        // end address into nameInput.
        val pool = awaiting(outside, "xlink.lan.dhcpPoolGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_dhcp_server), MasterDhcpSettingFragment::class.java) }
        type(pool, "emailInput", "192.168.10.50")
        type(pool, "nameInput", "192.168.10.150")
        // The six-hour entry is chosen by its displayed string and stored as "6h"; enable is
        // expected as "1" though the test never touches it.
        choose(pool, "spinner", pool.getString(R.string.master_advance_dhcp_setting_lease_time_6_hour))
        awaiting(outside, "xlink.lan.dhcpPoolSet") { tap(pool, "saveButton") }

        assertEquals(listOf("1", "192.168.10.50", "192.168.10.150", "6h"),
            setting(outside, "dhcpPool", "enable", "ipAddressStart", "ipAddressEnd", "leaseTime"))
    }
}

/** Gen A advanced settings → DHCP reservation: an added address is kept by the router and listed; digits typed after the prefilled prefix end the address. */
@RunWith(RobolectricTestRunner::class)
class GenADhcpReservationTest {
    @Test
    fun aReservationIsAddedAndListed() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val list = awaiting(outside, "xlink.lan.dhcpReservationGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_dhcp_reservation), DhcpReservationFragment::class.java) }
        tap(list, "iconImage")
        val add = GenA.open(AddDhcpReservationFragment::class.java)
        type(add, "ipAddressInputLayout", "192.168.10.150")
        type(add, "macInputLayout", "3c:22:fb:00:00:09")
        awaiting(outside, "xlink.lan.dhcpReservationAdd") { tap(add, "save") }
        // giveBack returns from the add screen to the list, paired with the dhcpReservationGet
        // that follows.
        awaiting(outside, "xlink.lan.dhcpReservationGet") { giveBack(list, add) }

        // single() fails unless exactly one reservation is stored, so a duplicate add fails here.
        val entry = outside.router.setting("dhcpReservation")!!.getAsJsonArray("list").single().asJsonObject
        assertEquals(listOf("192.168.10.150", "3c:22:fb:00:00:09"), listOf(entry["ipAddress"].asString, entry["macAddress"].asString))
        // The expected row text comes from the app's own format string with the saved address
        // filled in.
        Screens.waitFor { textView(list, list.getString(R.string.master_advance_dhcp_reservation_ip_address, "192.168.10.150")) }

        tap(list, "iconImage")
        val next = GenA.open(AddDhcpReservationFragment::class.java)
        val ip = (bound(next, "ipAddressInputLayout") as InputNameLayout).editText
        ip.text.insert(ip.selectionStart, "23")
        assertEquals("192.168.10.23", ip.text.toString())
        type(next, "macInputLayout", "3c:22:fb:00:00:0a")
        awaiting(outside, "xlink.lan.dhcpReservationAdd") { tap(next, "save") }
        awaiting(outside, "xlink.lan.dhcpReservationGet") { giveBack(list, next) }

        // Keyed by MAC address, so the check holds whatever order the router lists the two entries
        // in.
        val saved = outside.router.setting("dhcpReservation")!!.getAsJsonArray("list").map { it.asJsonObject }
            .associate { it["macAddress"].asString to it["ipAddress"].asString }
        assertEquals(mapOf("3c:22:fb:00:00:09" to "192.168.10.150", "3c:22:fb:00:00:0a" to "192.168.10.23"), saved)
    }
}

/** Gen A advanced settings → virtual servers: a port forwarding is added and listed. */
@RunWith(RobolectricTestRunner::class)
class GenAVirtualServerTest {
    @Test
    fun aVirtualServerIsAddedAndListed() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val list = awaiting(outside, "xlink.firewall.portForwardingGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_virtual_servers), VirtualServersFragment::class.java) }
        tap(list, "icon")
        val add = awaiting(outside, "xlink.lan.ipGet") { GenA.open(PortForwardingFragment::class.java) }
        // inputThree takes the inner address, inputOne the external port 8080 and inputTwo the
        // inner port 80, as the stored keys below show.
        type(add, "inputThree", "192.168.10.102")
        type(add, "inputOne", "8080")
        type(add, "inputTwo", "80")
        choose(add, "spinnerOne", "TCP")
        awaiting(outside, "xlink.firewall.portForwardingAdd") { tap(add, "submitButton") }
        awaiting(outside, "xlink.firewall.portForwardingGet") { giveBack(list, add) }

        val entry = outside.router.setting("portForwarding")!!.getAsJsonArray("list").single().asJsonObject
        assertEquals(listOf("192.168.10.102", "8080", "80", "TCP"), listOf("innerIpAddress", "externalPort", "innerPort", "protocol").map { entry[it].asString })
        // The listed row puts the inner port before the arrow and the external port after it: 80
        // -> 8080.
        Screens.waitFor { textView(list, "192.168.10.102 80 -> 8080 TCP") }
    }
}

/** Gen A advanced settings → DMZ host: turned on for a client's address. */
@RunWith(RobolectricTestRunner::class)
class GenADmzTest {
    @Test
    fun dmzHostIsSaved() {
        val outside = Outside.start()
        val advanced = advanced(outside)
        val dmz = awaiting(outside, "xlink.firewall.dmzGet") { open(advanced, advanced.getString(R.string.master_advance_setting_fun_dmz_host), DmzHostFragment::class.java) }
        // iconImage switches DMZ on before the address is typed, so enable is stored as "1".
        tap(dmz, "iconImage")
        type(dmz, "inputLayout", "192.168.10.102")
        awaiting(outside, "xlink.firewall.dmzSet") { tap(dmz, "actionButton") }

        assertEquals(listOf("1", "192.168.10.102"), setting(outside, "dmz", "enable", "ipAddress"))
    }
}
