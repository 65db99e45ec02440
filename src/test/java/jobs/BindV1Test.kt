/*
 * Tests binding a 1.x router by typing its serial number. The camera permission is left ungranted,
 * so the scanner starts a permission request, and the test consumes that request and takes the
 * manual entry path. After submitting, the router must hold exactly the cloud token issued to the
 * signing-in user. The dashboard must then name the router.
 */
package jobs

import android.content.pm.PackageManager
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.AddDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.EnterSNCodeActivity
import com.tellato.dalrivo.ui_v1.setting.ScanCodeActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Binding a 1.x router by its serial number: the app hands the router the user's v1 token over the bind broker. */
@RunWith(RobolectricTestRunner::class)
class BindV1Test {
    @Test
    fun typedSerialNumberBindsTheV1RouterToTheUser() {
        // The router is attached to the cloud so that the cloud can reach it over the bind broker.
        val router = RouterV1.router.also { it.attach(Outside.start().cloud) }
        RouterV1.onItsNetwork()
        // `owner = false` signs in a user who does not yet own the router, so there is something
        // to bind.
        val home = RouterV1.signIn("fred", owner = false)
        Screens.click(home, R.id.addDevice)
        val add = Screens.follow(AddDeviceActivity::class.java)
        LocalRouter.tap(LocalRouter.bound(add, "blurLayout"))
        val scan = Screens.follow(ScanCodeActivity::class.java)
        // the scanner asks for the camera, which the host leaves ungranted: the serial number is typed in
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        Screens.click(scan, R.id.enterSN)
        val enter = Screens.follow(EnterSNCodeActivity::class.java)
        Screens.type(enter, R.id.inputSNCode, router.serialNumber)
        LocalRouter.tap(LocalRouter.bound(enter, "submitButton"))
        val again = LocalRouter.reach(HomeActivity::class.java)
        // The one token the cloud issued to this user must be the only token the router was given.
        assertEquals(listOf(Outside.cloud.tokens.entries.single { it.value == "fred" }.key), router.boundTokens)
        // Polled until the dashboard shows the router's name, which proves the bound router is now
        // read.
        RouterV1.waitFor { text(again, R.id.routerName).takeIf { it == "DR1200M_0001" } }
    }
}
