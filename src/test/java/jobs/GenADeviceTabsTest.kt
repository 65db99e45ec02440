/*
 * Seeds the router's client data and block list, then checks the titles and rows of Manage's three
 * device tabs. The third station in staInfo is marked as a guest and a one-entry block list is
 * stored before Manage opens. The tabs should therefore read 2 connected, 1 guest and 1 blocked.
 * Each tab is then selected in turn, and the name and online time texts of its rows are compared.
 */
package jobs

import app.devices.BlockedDeviceFragment
import app.devices.ConnectedDeviceFragment
import app.devices.HostDeviceFragment
import app.manage.DeviceManageFragment
import com.google.gson.JsonParser
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenAManage.child
import jobs.GenAManage.rowTexts
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Manage devices (Gen A): the connected, guest and blocked tabs list the stand-in router's clients. */
@RunWith(RobolectricTestRunner::class)
class GenADeviceTabsTest {
    @Test
    fun tabsListTheConnectedClientsTheGuestsAndTheBlockedDevices() {
        val router = Outside.start().router
        // the tv is on the guest network; a laptop is on the router's block list
        router.putSetting("staInfo", router.setting("staInfo")!!.apply { getAsJsonArray("list")[2].asJsonObject.addProperty("isGuestSTA", 1) })
        router.putSetting("macAccessControl", JsonParser.parseString("""{"list":[{"deviceName":"laptop","macAddress":"3c:22:fb:00:00:09"}]}""").asJsonObject)
        val manage = GenAManage.open(R.id.devices)
        val tabs = child(manage, DeviceManageFragment::class.java)!!.binding!!.tabLayout
        val titles = listOf(R.string.manage_device_list_host_network, R.string.manage_device_list_guest_network, R.string.manage_device_list_blocked)
            .zip(listOf(2, 1, 1)) { label, count -> manage.getString(label) + " $count" }
        settle { (0..2).map { tabs.getTabAt(it)!!.text.toString() }.takeIf { it == titles } }
        val connected = child(manage, ConnectedDeviceFragment::class.java)!!.binding!!.recyclerView
        assertEquals(listOf(listOf("phone-anna", "00:20:00"), listOf("desktop", "00:56:40")), rowTexts(connected, R.id.name, R.id.onlineTime))

        tap(tabs.getTabAt(1)!!.view)
        val guests = child(manage, HostDeviceFragment::class.java)!!.binding!!.recyclerView
        assertEquals(listOf(listOf("tv", "00:10:00")), rowTexts(guests, R.id.name, R.id.onlineTime))

        tap(tabs.getTabAt(2)!!.view)
        // settle retries until the blocked fragment exists and its list shows the laptop.
        val blocked = settle { child(manage, BlockedDeviceFragment::class.java)?.binding?.recyclerView?.takeIf { "laptop" in LocalRouter.texts(it) } }
        assertEquals(listOf(listOf("laptop")), rowTexts(blocked, R.id.name))
    }
}
