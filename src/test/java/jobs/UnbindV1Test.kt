package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.DevicesManagementActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Unbinding a 1.x router from Device management: the legacy easymesh unbind with the user's v1 token. */
@RunWith(RobolectricTestRunner::class)
class UnbindV1Test {
    @Test
    fun unbindingTheV1RouterTakesItOffTheUsersList() {
        RouterV1.openSetting(R.id.devicesManagement)
        val manage = Screens.follow(DevicesManagementActivity::class.java)
        val rows = manage.findViewById<RecyclerView>(R.id.recyclerView)
        // One row: the owner's single router.
        RouterV1.waitFor { rows.takeIf { it.childCount == 1 } }
        Screens.click(manage, R.id.unbind)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the cloud's easymesh/user/unbind request before checking that the row is gone.
        RouterV1.waitFor { Outside.cloud.lastRequest("easymesh/user/unbind") }
        RouterV1.waitFor { rows.takeIf { it.childCount == 0 } }
        // The default owner's router list in the cloud is empty afterwards.
        assertEquals(emptyList<Any>(), Outside.cloud.user("dora")!!.routers)
    }
}
