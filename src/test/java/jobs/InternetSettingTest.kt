/*
 * Changes the WAN settings twice through the internet settings screen and checks the router's
 * stored values. `internetScreen` waits until the screen's own loading dialog has closed and its
 * title is filled, so edits are not overwritten by the router's reply. `saveAndRestart` taps save,
 * confirms the restart dialog, checks the success text and waits for the screen to finish. The
 * test therefore reopens the screen from Home for its second change.
 */
package jobs

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.InternetSettingActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The internet settings screen the Settings tab opened, once it shows the router's WAN settings. */
internal fun internetScreen(): InternetSettingActivity {
    // Takes the internet settings screen that the Settings tab started.
    val wan = Screens.follow(InternetSettingActivity::class.java)
    // the screen's loading dialog closes once the router's WAN settings are read; edits before that are overwritten
    val loading = Screens.waitFor {
        // A dialog's context may be wrapped several times. The `baseContext` chain is followed
        // until it reaches `wan`, so only this screen's loading dialog is taken.
        ShadowDialog.getShownDialogs().lastOrNull { d -> d is LoadingDialog && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === wan } }
    }
    // Both conditions must hold: a non-empty title and a closed loading dialog.
    Screens.until { (bound(wan, "titleText") as TextView).text.toString().takeIf { it.isNotEmpty() && !loading.isShowing } }
    return wan
}

/** Saves, restarts the router from the dialog and confirms the success message; the screen closes. */
private fun saveAndRestart(wan: Activity) {
    // `blurLayout` is the save control; saving first raises the restart confirmation.
    tap(bound(wan, "blurLayout"))
    val restart = Screens.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
    restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // The latest alert dialog, not the restart one, carries the success message.
    val success = Screens.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
    assertEquals(wan.getString(R.string.internetSet_successtip), shadowOf(success).message.toString())
    success.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Returns only once the screen is finishing, so the caller can open it again from Home.
    Screens.waitFor { wan.takeIf { it.isFinishing } }
}

/** The internet (WAN) settings over the cloud broker: PPPoE, then a static address with a static IPv6. */
@RunWith(RobolectricTestRunner::class)
class InternetSettingTest {
    @Test
    fun pppoeThenStaticIpWithIpv6ReachTheRouter() {
        val router = Outside.start().router
        val home = openSetting(R.id.internetSetting)
        val pppoe = internetScreen()
        // The connection type is picked by its displayed string on the `titleText` control.
        pick(pppoe, pppoe.getString(R.string.setting_internet_setting_connection_type_pppoe), "titleText")
        (bound(pppoe, "pppoeParent", "pppoeUsername") as EditText).setText("isp-user")
        (bound(pppoe, "pppoeParent", "pppoePassword") as EditText).setText("isp-pass")
        saveAndRestart(pppoe)
        // On the router, PPPoE is stored as mode "1", alongside the typed credentials.
        assertEquals(listOf("1", "isp-user", "isp-pass"), listOf("mode", "pppUsername", "pppPassword").map { router.setting("wanIpv4")!![it].asString })

        // The settings screen closed after saving, so it is opened again from the same Home
        // screen.
        Screens.click(home, R.id.internetSetting)
        val static = internetScreen()
        pick(static, static.getString(R.string.setting_internet_setting_connection_type_state_ip), "titleText")
        listOf("ipAddress" to "203.0.113.7", "subMask" to "255.255.255.0", "defaultGateway" to "203.0.113.1", "primaryDns" to "203.0.113.53")
            .forEach { (name, value) -> (bound(static, "staticIpParent", name) as EditText).setText(value) }
        (bound(static, "switchControl") as CompoundButton).isChecked = true
        // Here the IPv6 mode is picked through the nested `wan6ModelParent` picker rather than the
        // title.
        pick(static, static.getString(R.string.setting_internet_setting_wan6_mode_state_ip), "wan6ModelParent", "wan6ModeText")
        listOf("ipAddress" to "2001:db8::7", "prefixLength" to "64", "defaultGateway" to "2001:db8::1", "primaryDns" to "2001:db8::53")
            .forEach { (name, value) -> (bound(static, "wan6ModelParent", "staticIpInclude", name) as EditText).setText(value) }
        saveAndRestart(static)

        // The static IPv4 settings are stored with mode "3" and renamed keys, such as `subMask`
        // becoming `subnetMask`.
        val ipv4 = router.setting("wanIpv4")!!
        assertEquals(listOf("3", "203.0.113.7", "255.255.255.0", "203.0.113.1", "203.0.113.53"),
            listOf("mode", "ipAddress", "subnetMask", "gateway", "primaryDNS").map { ipv4[it].asString })
        val ipv6 = router.setting("wanIpv6")!!
        // IPv6 stores the static mode as "3", and the prefix field as `prefixLen`.
        assertEquals(listOf("1", "3", "2001:db8::7", "64", "2001:db8::1", "2001:db8::53"),
            listOf("enable", "mode", "ipAddress", "prefixLen", "gateway", "primaryDNS").map { ipv6[it].asString })
    }
}
