/*
 * Drives the DHCPv6 settings screen end to end. It waits for the screen to load the router's
 * values, then turns on the server and the local-address option. It fills in the prefix, its
 * length and the lease, and taps save. Finally it reads the dhcpv6 setting the router stored and
 * checks each field.
 */
package jobs

import android.widget.CompoundButton
import android.widget.EditText
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.dhcp.DHCPv6SettingActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The router's DHCPv6 server over the cloud broker, from the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class DhcpV6SettingTest {
    @Test
    fun dhcpV6ServerTurnedOnWithAUlaPrefixReachesTheRouter() {
        val router = Outside.start().router
        openSetting(R.id.dhcpV6Setting)
        val dhcp = Screens.follow(DHCPv6SettingActivity::class.java)
        // the screen's field names are not their roles: passwordInput is the prefix, confirmInput its length, usernameInput the lease
        val lease = bound(dhcp, "usernameInput") as EditText
        // Typing starts only once the lease field shows 86400, the value the screen reads back, so
        // the screen's own load does not replace the new entries.
        Screens.waitFor { lease.text.toString().takeIf { it == "86400" } }

        (bound(dhcp, "primarySwitch") as CompoundButton).isChecked = true
        (bound(dhcp, "useLocalAddress") as CompoundButton).isChecked = true
        (bound(dhcp, "passwordInput") as EditText).setText("fd12:3456:789a::")
        (bound(dhcp, "confirmInput") as EditText).setText("48")
        lease.setText("7200")
        // Tapping blurLayout submits the form, and the screen finishing is the sign that it was
        // accepted.
        tap(bound(dhcp, "blurLayout"))

        Screens.waitFor { dhcp.takeIf { it.isFinishing } }
        assertEquals(dhcp.getString(R.string.app_setting_success), ShadowToast.getTextOfLatestToast())
        val sent = router.setting("dhcpv6")!!
        // Both switches arrive as the string "1", and the expected list follows the key order
        // enable, ula, prefix, prefixLength, leaseTime.
        assertEquals(listOf("1", "1", "fd12:3456:789a::", "48", "7200"),
            listOf("enable", "ula", "prefix", "prefixLength", "leaseTime").map { sent[it].asString })
    }
}
