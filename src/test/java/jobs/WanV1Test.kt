/*
 * Drives the 1.x router's internet settings through two saves. First IPv6 is switched on and its
 * mode set to SLAAC through the type picker, whose result is handed back to the internet screen by
 * hand; that save must reach the router as waninfo.wan_set. The restart dialog that follows must
 * end in the not-supported toast. Then IPv6 is switched off, and a second wan_set must leave
 * ipmode 0.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import callback.ApiError
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** WAN settings of a 1.x router: IPv6 turned on with SLAAC, a mode only 1.x routers offer, saved with waninfo.wan_set; the router restart it can't do shows its error; IPv6 off again saves IPv4 alone. */
@RunWith(RobolectricTestRunner::class)
class WanV1Test {
    @Test
    fun ipv6WithSlaacIsSavedOnTheV1Router() {
        RouterV1.openSetting(R.id.internetSetting)
        val internet = internetScreen()
        // The mode text sits inside a nested binding, reached through the two names in turn.
        val mode = LocalRouter.bound(internet, "wan6ModelParent", "wan6ModeText") as TextView
        // Non-empty once the router's WAN settings have been read.
        RouterV1.waitFor { mode.text.toString().takeIf { it.isNotEmpty() } }
        (LocalRouter.bound(internet, "switchControl") as CompoundButton).isChecked = true
        LocalRouter.tap(mode)
        // The intent the tap started for a result, kept so the picker's answer can be delivered
        // against it.
        val request = shadowOf(internet).peekNextStartedActivityForResult().intent
        val picker = Screens.next() as CommonTypeSelectActivity
        val group = LocalRouter.bound(picker, "group") as RadioGroup
        val slaac = picker.getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_slaac)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == slaac }.isChecked = true
        // The picker's result intent is delivered to the internet screen with RESULT_OK, as if the
        // picker had returned it.
        shadowOf(internet).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        Screens.idle()
        assertEquals(slaac, mode.text.toString())
        LocalRouter.tap(LocalRouter.bound(internet, "blurLayout"))
        RouterV1.waitFor { RouterV1.router.receivedOf("waninfo.wan_set").lastOrNull() }
        val wan = RouterV1.router.setting("wan")!!
        // For IPv6 on with SLAAC, the router keeps ipmode 1 and type6 3.
        assertEquals("1" to "3", wan.get("ipmode").asString to wan.get("type6").asString)
        // the 1.x router can't restart its WAN: "Restart now" shows that error
        val restart = Screens.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == ApiError.NOT_SUPPORTED.message } }

        (LocalRouter.bound(internet, "switchControl") as CompoundButton).isChecked = false
        LocalRouter.tap(LocalRouter.bound(internet, "blurLayout"))
        // Size 2 counts both saves, so this waits for the second wan_set.
        RouterV1.waitFor { RouterV1.router.receivedOf("waninfo.wan_set").takeIf { it.size == 2 } }
        assertEquals("0", RouterV1.router.setting("wan")!!.get("ipmode").asString)
    }
}
