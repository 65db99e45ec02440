/*
 * Tests turning on parental control on a 1.x router: open the setting, wait until the router has
 * been asked for the switch, tap it, then check the router's stored enable flag.
 */
package jobs

import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parental control of a 1.x router: its switch read with firewall.parent_control.get, turned on with .switch. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlV1Test {
    @Test
    fun parentalControlIsTurnedOnOnTheV1Router() {
        RouterV1.openSetting(R.id.parentControl)
        val lock = Screens.follow(ParentLockActivity::class.java)
        // The tap waits until the router has received the switch read.
        RouterV1.waitFor { RouterV1.router.receivedOf("firewall.parent_control.get").firstOrNull() }
        // Lets the screen apply that answer before the checkbox is tapped.
        Screens.idle()
        LocalRouter.tap(LocalRouter.bound(lock, "checkbox"))
        val list = LocalRouter.bound(lock, "controlList")
        // The rule list becomes visible once the switch is on.
        RouterV1.waitFor { list.takeIf { it.visibility == View.VISIBLE } }
        // The router's parentalControl setting now has enable 1.
        assertEquals(1, RouterV1.router.setting("parentalControl")!!.get("enable").asInt)
    }
}
