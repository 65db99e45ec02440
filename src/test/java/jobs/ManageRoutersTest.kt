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

/** From the dashboard to the management list; unbinds its one router and confirms; gives the list once it is empty. */
internal fun unbindTheOnlyRouter(home: HomeActivity): RecyclerView {
    Screens.waitFor { text(home, R.id.routerName).takeIf { it == "Mesh_000001" } }
    home.findViewById<View>(R.id.setting).performClick()
    Screens.idle()
    Screens.click(home, R.id.devicesManagement)
    val rows = Screens.follow(DevicesManagementActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
    Screens.waitFor { rows.takeIf { it.childCount == 1 } }
    assertEquals("Mesh_000001", text(rows.getChildAt(0), R.id.deviceName))
    rows.getChildAt(0).findViewById<View>(R.id.unbind).performClick()
    Screens.idle()
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    return Screens.waitFor { rows.takeIf { it.childCount == 0 } }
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
        assertEquals(outside.router.serialNumber, outside.cloud.lastRequest("device/delete")!!.body!!.asJsonObject.get("id").asString)
        // the dashboard hears of the unbinding and drops the router too
        Screens.waitFor { home.findViewById<Spinner>(R.id.deviceSpinner).takeIf { it.count == 0 } }
    }
}
