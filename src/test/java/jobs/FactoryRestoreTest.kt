/*
 * Checks factory restore as the router sees it. The test moves one setting off its default and
 * walks through the restore screen's confirmations. It then waits for the restore request and the
 * closing dialog, and checks that the setting is back.
 */
package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.FactoryRestoreActivity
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

/** Settings → factory restore, after its two confirmations, as the router sees it. */
@RunWith(RobolectricTestRunner::class)
class FactoryRestoreTest {
    @Test
    fun factoryRestoreAfterTwoConfirmationsPutsTheRouterBackToItsDefaults() {
        val router = Outside.start().router
        // UPnP is switched off first, so the final check of enable back at 1 shows that the
        // restore took effect.
        router.putSetting("upnp", router.setting("upnp")!!.apply { addProperty("enable", 0) })
        RouterSettings.open(R.id.restore)
        val restore = Screens.follow(FactoryRestoreActivity::class.java)
        tap(bound(restore, "blurLayout"))
        RouterSettings.confirm(R.string.backupRestore_factoryConfirmTip)
        // singleOrNull keeps the wait going until exactly one restore request has arrived; none or
        // a second one both give null.
        Screens.waitFor { router.receivedOf("xlink.system.restoreDefaultSet").singleOrNull() }
        val done = Screens.waitFor { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { shadowOf(it).message == restore.getString(R.string.backupRestore_factorySubTip) } }
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        check(restore.isFinishing)
        assertEquals(1, router.setting("upnp")!!["enable"].asInt)
    }
}
