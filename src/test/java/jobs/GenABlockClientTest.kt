/*
 * Blocks one client from its home screen and then allows it again, checking the router's MAC
 * access control and the Manage tabs at each step. The path runs from the allow switch to the
 * router's block list and access control switch. It then goes back to Manage's blocked tab, where
 * allow empties the list and sets the tab count to zero. Every wait goes through settle, which
 * moves the app's clock forward, so the refresh timers and the click throttle run between steps.
 */
package jobs

import android.view.View
import app.devices.BlockedDeviceFragment
import app.manage.DeviceManageFragment
import com.tellato.claro.android.R
import harness.Outside
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.rowTexts
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A client's home (Gen A): blocking its internet puts it on the blocked tab; allowing it there takes it off. */
@RunWith(RobolectricTestRunner::class)
class GenABlockClientTest {
    @Test
    fun blockingAClientListsItAsBlockedAndAllowingItReturnsIt() {
        val router = Outside.start().router
        val manage = GenAManage.open(R.id.devices)
        val home = GenAManage.client(manage, "phone-anna")
        // A function, not a value, so each call looks the switch up again in the list's current
        // rows.
        fun allow() = row(functions(home), R.string.device_home_fun_allow).findViewById<View>(R.id.funSwitch)
        assertTrue(allow().isSelected)
        tap(allow())
        // Waits until exactly one rule is stored; its entry pairs the client's MAC with its name.
        val blockList = settle { router.setting("macAccessControl")!!.getAsJsonArray("list").takeIf { it.size() == 1 } }
        assertEquals("3c:22:fb:00:00:01" to "phone-anna", blockList[0].asJsonObject.let { it["macAddress"].asString to it["deviceName"].asString })
        // the app then turns on the router's access control, after the rule is in
        settle { router.setting("macAccessControlSwitch")!!["enable"].asInt.takeIf { it == 1 } }
        settle { allow().takeIf { !it.isSelected } }
        tap(home.findViewById(R.id.back))

        val tabs = child(manage, DeviceManageFragment::class.java)!!.binding!!.tabLayout
        tap(tabs.getTabAt(2)!!.view)
        // The null-safe chain lets settle retry until the blocked fragment exists and lists the
        // client.
        val blocked = settle { child(manage, BlockedDeviceFragment::class.java)?.binding?.recyclerView?.takeIf { "phone-anna" in LocalRouter.texts(it) } }
        assertEquals(listOf(listOf("phone-anna", "00:20:00")), rowTexts(blocked, R.id.name, R.id.onlineTime))
        tap(blocked.getChildAt(0).findViewById(R.id.allow))
        settle { router.setting("macAccessControl")!!.getAsJsonArray("list").takeIf { it.isEmpty } }
        // The tab title is the blocked label, a space and the count, so " 0" shows the list
        // emptied on screen as well as on the router.
        settle { tabs.getTabAt(2)!!.text.toString().takeIf { it == manage.getString(R.string.manage_device_list_blocked) + " 0" } }
        assertEquals(listOf(manage.getString(R.string.homePage_device_is_empty)), LocalRouter.texts(blocked))
    }
}
