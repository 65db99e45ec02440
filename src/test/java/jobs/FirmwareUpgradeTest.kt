/*
 * Holds the dialog and settings helpers the tests share, plus two firmware-upgrade test classes.
 * dialogWith steps the app's clock until a matching dialog shows, press clicks a button and
 * settles the looper, and openSetting reaches a Settings row. The dashboard tests check the
 * prompt, the upgrade and the refresh after the router's report, or that no prompt appears. The
 * Settings test picks a mesh node and sees the router's failure.
 */
package jobs

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mqtt.MqttConnectionManager
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.FirmwareMeshListActivity
import com.tellato.dalrivo.ui_v1.setting.FirmwareUpgradeActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Lets the app's clock run until a dialog showing [text] (as message or title) is up; gives it. */
internal fun dialogWith(text: String): Dialog = Screens.waitFor {
    // Each try advances the app's clock by 250 ms so delayed dialogs can appear, then takes the
    // newest showing dialog whose message or alert title equals the text.
    Screens.pass(Duration.ofMillis(250))
    ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && listOf(android.R.id.message, androidx.appcompat.R.id.alertTitle)
            .any { d.findViewById<TextView>(it)?.text?.toString() == text }
    }
}

internal fun press(dialog: Dialog, button: Int) {
    // performClick returns false when no click listener handles the button, so check fails the
    // test instead of going on silently.
    check(dialog.findViewById<View>(button).performClick())
    Screens.idle()
}

/** Opens the Settings tab of the home screen and taps [row]. */
internal fun openSetting(home: HomeActivity, row: Int) {
    home.findViewById<View>(R.id.setting).performClick()
    // Idling lets the Settings page lay out before the row is looked up.
    Screens.idle()
    Screens.click(home, row)
}

/** The dashboard's firmware prompt for a 2.x router, the upgrade it starts and the router's report of it; no prompt without a newer firmware. */
@RunWith(RobolectricTestRunner::class)
class DashboardUpgradeTest {
    @Test
    fun dashboardPromptsForNewerFirmwareAndUpgradingEndsInSuccess() {
        val outside = Outside.start()
        outside.router.offerFirmware("2.1.0")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = signIn()
        press(dialogWith(home.getString(R.string.upgrade_upgradeTip, "2.1.0")), android.R.id.button1)
        dialogWith(home.getString(R.string.v1_firmware_upgrade_upgrade_success))
        // Exactly one upgrade request must have reached the router, and its stored version now
        // reads 2.1.0.
        assertEquals(1, outside.router.receivedOf("xlink.system.appUpgradeSet").size)
        assertEquals("2.1.0", outside.router.setting("deviceInfo")!!["softwareVersion"].asString)
        // the router's upgrade report (01012) makes the home page read the firmware again
        val received = outside.router.received
        Screens.waitFor {
            // indexOfLast gives -1 when no match exists. The wait ends once a firmware read comes
            // after the last status read: with the status read at index 5 and a firmware read at
            // 7, it returns 7.
            received.indexOfLast { it.path == "xlink.system.firmwareInfoGet" }
                .takeIf { it > received.indexOfLast { r -> r.path == "xlink.system.appUpgradeStatusGet" } }
        }
        assertTrue(outside.router.published.any { it.second.contains("\"01012\"") })
    }

    @Test
    fun dashboardDoesNotPromptWhenTheRouterHasNoNewerFirmware() {
        val outside = Outside.start()
        outside.router.restoreDefaults()
        outside.router.setting("firmwareInfo")!!.apply { addProperty("lastFirmwareVersion", "") }
            .let { outside.router.putSetting("firmwareInfo", it) }
        // Counting the earlier firmware reads lets getOrNull(asked) pick the first read made by
        // this sign-in.
        val asked = outside.router.receivedOf("xlink.system.firmwareInfoGet").size
        val earlier = ShadowDialog.getShownDialogs().toList()
        val home = signIn()
        val request = Screens.until { outside.router.receivedOf("xlink.system.firmwareInfoGet").getOrNull(asked) }
        // The request's sessionId finds its pending MQTT task, and the wait ends once that task is
        // gone.
        Screens.waitFor { Unit.takeIf { MqttConnectionManager.findTask(request.sessionId!!.asInt) == null } }
        // Twenty rounds of 250 ms move the app's clock on 5 seconds, with short real sleeps for
        // work on other threads, so a late prompt has time to show.
        repeat(20) { Screens.pass(Duration.ofMillis(250)); Thread.sleep(50) }

        // Formatting the tip with a NUL character and cutting there leaves the fixed text before
        // the version, so a prompt for any version matches startsWith.
        val prompt = home.getString(R.string.upgrade_upgradeTip, "\u0000").substringBefore("\u0000")
        // Only dialogs shown since sign-in and still showing are searched.
        assertEquals(emptyList<String>(), (ShadowDialog.getShownDialogs() - earlier).filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }.filter { it.startsWith(prompt) })
    }
}

/** Upgrading from Settings for a node chosen in the mesh list; the router fails this upgrade. */
@RunWith(RobolectricTestRunner::class)
class SettingsUpgradeTest {
    @Test
    fun upgradeScreenShowsTheChosenNodesVersionsAndTheRoutersFailure() {
        val outside = Outside.start()
        outside.router.offerFirmware("2.1.0")
        // The router will report failure for the next upgrade, so its stored version must stay at
        // 2.0.1.
        outside.router.failNextUpgrade = true
        val home = signIn()
        // the dashboard asks first; this user declines there
        press(dialogWith(home.getString(R.string.upgrade_upgradeTip, "2.1.0")), android.R.id.button2)
        openSetting(home, R.id.upgrade)
        val rows = Screens.follow(FirmwareMeshListActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows are expected, and the second one, index 1, is the node chosen.
        Screens.waitFor { rows.takeIf { it.childCount == 2 } }
        assertEquals("02:10:18:00:01:01", text(rows.getChildAt(1), R.id.deviceMAc))
        check(rows.getChildAt(1).performClick())
        Screens.idle()
        val upgrade = Screens.follow(FirmwareUpgradeActivity::class.java)
        Screens.waitFor { text(upgrade, R.id.latestVersion).takeIf { it == "2.1.0" } }
        assertEquals(upgrade.getString(R.string.upgrade_version, "2.0.1"), text(upgrade, R.id.currentVersion))
        Screens.click(upgrade, R.id.upgrade)
        press(dialogWith(upgrade.getString(R.string.upgrade_upgradeTip, "2.1.0")), android.R.id.button1)
        dialogWith(upgrade.getString(R.string.master_advance_firm_upgrade_update_failure))
        assertEquals(1, outside.router.receivedOf("xlink.system.appUpgradeSet").size)
        assertEquals("2.0.1", outside.router.setting("deviceInfo")!!["softwareVersion"].asString)
    }
}
