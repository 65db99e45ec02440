/*
 * Follows an upgrade from the dashboard prompt to the notification the app posts afterwards. The
 * router installs 2.1.0 and is then offered 2.2.0, so the refresh after the success push finds a
 * newer firmware. The test reads the notification's text, fires its intent and checks that the
 * firmware page shows both versions.
 */
package jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import firmware.upgrade.FirmwareUpgradeFragment
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The router's upgrade-success push (01012) makes the home page read the firmware again; a still newer
 * firmware is announced by a notification, which opens the firmware page.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareNotificationTest {
    @Test
    fun anUpgradeSuccessPushPostsTheNotificationThatOpensTheFirmwarePage() {
        val outside = Outside.start()
        val app = RuntimeEnvironment.getApplication()
        // The router starts and ends the test on its defaults, since the upgrade leaves its stored
        // version changed.
        outside.router.restoreDefaults()
        outside.router.offerFirmware("2.1.0")
        // Without this runtime permission the app could not post the notification the test waits
        // for.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = signIn()
        press(dialogWith(home.getString(R.string.upgrade_upgradeTip, "2.1.0")), android.R.id.button1)
        // while the router installs 2.1.0, its maker publishes 2.2.0
        Screens.waitFor { outside.router.receivedOf("xlink.system.appUpgradeSet").firstOrNull() }
        // Offering 2.2.0 only after the upgrade request arrives keeps the first prompt at 2.1.0
        // and gives the later check a newer firmware to find.
        outside.router.offerFirmware("2.2.0")
        dialogWith(home.getString(R.string.v1_firmware_upgrade_upgrade_success))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = Screens.waitFor { notifications.allNotifications.firstOrNull() }
        val name = outside.router.setting("deviceInfo")!!["deviceName"].asString
        assertEquals(app.getString(R.string.router_notification_firmware_upgrade_content, name, "2.2.0"),
            shadowOf(notification).contentText.toString())
        notification.contentIntent.send()
        val page = GenA.open(FirmwareUpgradeFragment::class.java)
        Screens.waitFor { text(page, R.id.newVersionName).takeIf { it == "2.2.0" } }
        // The current version reads 2.1.0 because the router installed it before 2.2.0 was
        // offered.
        assertEquals("2.1.0", text(page, R.id.currVersionName))
        outside.router.restoreDefaults()
    }
}
