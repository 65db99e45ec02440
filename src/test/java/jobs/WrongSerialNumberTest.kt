/*
 * Signs in as a user with no routers, types a serial number that isn't the harness router's, and
 * submits it. Several checks together show that nothing was bound: the wrong-SN toast, a single
 * crash report naming the bind API, the router still unbound, the user's empty list and no new
 * screen.
 */
package jobs

import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.EnterSNCodeActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A serial number typed in by hand that is not the router's: the wrong-SN message, nothing bound, the error reported. */
@RunWith(RobolectricTestRunner::class)
class WrongSerialNumberTest {
    @Test
    fun aWrongSerialNumberShowsTheWrongSnMessageAndBindsNothing() {
        val outside = Outside.start()
        // The router is attached to the cloud but owned by no user, so only the typed serial
        // number decides the bind.
        outside.cloud.attach(outside.router)
        outside.cloud.addUser("erin", PasswordEncoder.encode("secret5"), "erin@mail.test")
        val home = CloudAccount.signIn("erin", "secret5")

        // enterSN on the scanner screen leads to manual serial entry.
        Screens.click(openScanner(home), R.id.enterSN)
        val enterSN = Screens.follow(EnterSNCodeActivity::class.java)
        Screens.type(enterSN, R.id.inputSNCode, "SN29999999")
        Screens.click(enterSN, R.id.submitButton)

        val message = enterSN.getString(R.string.addMesh_sn_error)
        Screens.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } }
        // Waits for the first crash report before the assertions read the report list.
        Screens.waitFor { outside.cloud.crashReports.firstOrNull() }
        assertEquals("xlink.system.qr_bindRouter", outside.cloud.crashReports.single().get("apiName").asString)
        // The router holds no user topic, so no binding reached it.
        assertNull(outside.router.boundUserTopic)
        assertTrue(outside.cloud.user("erin")!!.routers.isEmpty())
        // The failed submit opens no other screen.
        assertNull(Screens.next())
    }
}
