/*
 * End-to-end tests of unbinding routers through Settings' device management. The three top-level
 * helpers chain: devicesManagement walks from the dashboard to the list and waits for a row count,
 * unbindFirstRow confirms one unbind and waits for the smaller count, and unbindTheOnlyRouter
 * joins the two for a one-router account. The tests then check the effects outside the app: the
 * cloud's user record, the last device/delete request, the routers' received commands and the
 * dashboard's spinner.
 */
package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.DevicesManagementActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import standin.RouterDevice

/** From the dashboard to the management list; gives the list once it shows [count] routers. */
internal fun devicesManagement(home: HomeActivity, count: Int): RecyclerView {
    // Navigation starts only once the dashboard shows the first router's name, so the account's
    // routers have been read before Settings is opened.
    Screens.waitFor { text(home, R.id.routerName).takeIf { it == "Mesh_000001" } }
    home.findViewById<View>(R.id.setting).performClick()
    // Lets the tab switch settle before the row is clicked.
    Screens.idle()
    Screens.click(home, R.id.devicesManagement)
    val rows = Screens.follow(DevicesManagementActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
    // childCount counts bound rows, so the wait ends only when exactly [count] routers are laid
    // out, not when the first arrives.
    return Screens.waitFor { rows.takeIf { it.childCount == count } }
}

/** Unbinds the list's first router and confirms; gives the list once [left] routers are on it. */
internal fun unbindFirstRow(rows: RecyclerView, left: Int): RecyclerView {
    rows.getChildAt(0).findViewById<View>(R.id.unbind).performClick()
    // The confirmation dialog must be shown before the latest alert dialog is read and its
    // positive button pressed.
    Screens.idle()
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    return Screens.waitFor { rows.takeIf { it.childCount == left } }
}

/** From the dashboard to the management list; unbinds its one router and confirms; gives the list once it is empty. */
internal fun unbindTheOnlyRouter(home: HomeActivity): RecyclerView {
    val rows = devicesManagement(home, 1)
    // Checks that the one row is the signed-in account's router before unbinding it.
    assertEquals("Mesh_000001", text(rows.getChildAt(0), R.id.deviceName))
    return unbindFirstRow(rows, 0)
}

/** Settings' device management lists the account's routers; unbinding one takes it off the list, the account and the dashboard. */
@RunWith(RobolectricTestRunner::class)
class ManageRoutersTest {
    @Test
    fun theListShowsTheAccountsRoutersAndUnbindingOneRemovesIt() {
        val outside = Outside.start()
        val home = CloudAccount.signIn("fay", "secret6")
        unbindTheOnlyRouter(home)
        assertTrue(outside.cloud.user("fay")!!.routers.isEmpty())
        // The cloud's last device/delete request names the unbound router by its serial number in
        // the body's "id".
        assertEquals(outside.router.serialNumber, outside.cloud.lastRequest("device/delete")!!.body!!.asJsonObject.get("id").asString)
        // the dashboard hears of the unbinding and drops the router too
        Screens.waitFor { home.findViewById<Spinner>(R.id.deviceSpinner).takeIf { it.count == 0 } }
    }

    @Test
    fun twoRoutersUnboundInOneVisitEachLeaveTheAccount() {
        val outside = Outside.start()
        // A second router joins the same broker, so the account holds two.
        val second = RouterDevice("SN20000002", "02:10:18:00:00:02").start(outside.brokerUrl)
        outside.cloud.addUser("hal", PasswordEncoder.encode("secret8"), "hal@mail.test")
        outside.cloud.addRouter("hal", outside.router)
        // the cloud knows no vendor of the second: it is unbound by the router itself, which tells the cloud
        outside.cloud.addRouter("hal", second).vendorUuid = null
        outside.cloud.attach(second)
        val rows = devicesManagement(CloudAccount.signIn("hal", "secret8"), 2)
        // Rows keep the cloud's order: outside.router first, the second after it.
        assertEquals(listOf("Mesh_000001", "Mesh_000002"), (0..1).map { text(rows.getChildAt(it), R.id.deviceName) })
        unbindFirstRow(rows, 1)
        // After the first unbind the remaining row is the second router, so the first row really
        // was outside.router.
        assertEquals("Mesh_000002", text(rows.getChildAt(0), R.id.deviceName))
        unbindFirstRow(rows, 0)
        assertTrue(outside.cloud.user("hal")!!.routers.isEmpty())
        // The last device/delete still names the first router, so the second router's unbind did
        // not end in a device/delete of its own.
        assertEquals(outside.router.serialNumber, outside.cloud.lastRequest("device/delete")!!.body!!.asJsonObject.get("id").asString)
        // Exactly one unbindRouter command went to the second router and none to the first.
        assertEquals(1, second.receivedOf("xlink.cloudPlatform.unbindRouter").size)
        assertTrue(outside.router.receivedOf("xlink.cloudPlatform.unbindRouter").isEmpty())
    }
}
