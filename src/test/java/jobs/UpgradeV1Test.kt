/*
 * Offers firmware 1.3.0 on the 1.x router, signs in, accepts the dashboard's upgrade prompt and
 * waits for the success dialog. Dialogs are matched by their message text. The router's kept
 * upgrade info and its request log confirm the install.
 */
package jobs

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import com.tellato.claro.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Upgrading a 1.x router's firmware from the dashboard: system.upgrade.check, .upgrade, then .status polled to the end. */
@RunWith(RobolectricTestRunner::class)
class UpgradeV1Test {
    /**
     * Null when the dialog has no standard message view.
     */
    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The prompt may be the platform AlertDialog or the AppCompat one; any other dialog is cast to
     * the AppCompat type.
     */
    private fun button(dialog: Dialog) = when (dialog) {
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun newerFirmwareIsInstalledOnTheV1RouterFromTheDashboardPrompt() {
        // Set before sign-in, so the offer is already there when the dashboard checks.
        RouterV1.router.offerFirmware("1.3.0")
        val home = RouterV1.signIn()
        val offer = home.getString(R.string.upgrade_upgradeTip, "1.3.0")
        val prompt = RouterV1.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && message(it) == offer } }
        button(prompt).performClick()
        val done = home.getString(R.string.v1_firmware_upgrade_upgrade_success)
        RouterV1.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && message(it) == done } }
        // The router reports 1.3.0 as its current version after the upgrade.
        assertEquals("1.3.0", RouterV1.router.setting("upgradeInfo")!!.get("current_fireware_version").asString)
        assertEquals(1, RouterV1.router.receivedOf("system.upgrade.upgrade").size)
    }
}
