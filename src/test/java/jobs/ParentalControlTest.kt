/*
 * End-to-end test of parental control. The switch is turned on, a rule is built through the client
 * list and the rule form, and the rule's fields are checked in the router's stored setting. Then
 * the rule is found in the list, reopened and deleted. The private rules helper opens the rule
 * list from the lock screen and is called twice, because the list is reopened after saving to see
 * the new rule.
 */
package jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockDeviceListActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockSettingDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentalControlListActivity
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → parental control: the switch, a rule for a client with times, weekdays, URLs and a white list, listed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {
    /**
     * Opens the rule list from the lock screen and gives its RecyclerView; each call starts a new
     * list screen.
     */
    private fun rules(lock: ParentLockActivity): RecyclerView {
        tap(bound(lock, "controlList"))
        val list = Screens.follow(ParentalControlListActivity::class.java)
        return bound(list, "recyclerView") as RecyclerView
    }

    @Test
    fun aRuleIsAddedListedAndDeleted() {
        val router = Outside.start().router
        RouterSettings.open(R.id.parentControl)
        val lock = Screens.follow(ParentLockActivity::class.java)
        // The switch is tapped only after the router has been asked for its current switch state.
        Screens.waitFor { router.receivedOf("xlink.firewall.parentalControlSwitchGet").singleOrNull() }
        tap(bound(lock, "checkbox"))
        Screens.waitFor { bound(lock, "controlList").takeIf { it.visibility == View.VISIBLE } }
        // The tap reaches the router: its parentalControlSwitch setting now has enable 1.
        assertEquals(1, router.setting("parentalControlSwitch")!!["enable"].asInt)

        val list = rules(lock)
        tap(bound(list.context as ParentalControlListActivity, "icon"))
        val devices = bound(Screens.follow(ParentLockDeviceListActivity::class.java), "recyclerView") as RecyclerView
        // Searches the bound rows for the one named "phone-anna", giving null (and so waiting)
        // until that row is laid out; the safe calls skip rows without a name view.
        val anna = Screens.waitFor { (0 until devices.childCount).map { devices.getChildAt(it) }.firstOrNull { v -> v.findViewById<TextView>(R.id.deviceName)?.text?.toString() == "phone-anna" } }
        tap(anna)
        val rule = Screens.follow(ParentLockSettingDeviceActivity::class.java)
        val name = bound(rule, "mNameInput") as EditText
        // The rule form prefills the client's name; waiting for it means the form has finished
        // loading.
        Screens.waitFor { name.text.toString().takeIf { it == "phone-anna" } }
        // mSubtitle sets the start time and mTitle the end, stored as timeStart "08:00" and
        // endTime "20:30".
        RouterSettings.pickTime(bound(rule, "mSubtitle"), 8, 0)
        RouterSettings.pickTime(bound(rule, "mTitle"), 20, 30)
        val days = bound(rule, "mRecyclerView") as RecyclerView
        // Tapping day rows 1 and 3 sets those positions in weekDate, giving "0,1,0,1,0,0,0".
        listOf(1, 3).forEach { tap(days.getChildAt(it).findViewById(R.id.daily)) }
        (bound(rule, "mExtraInput") as EditText).setText("video.example,games.example")
        // Choosing the white list is stored as urlFilterMode 2.
        RouterSettings.choose(rule, bound(rule, "mDescription"), rule.getString(R.string.parentControl_whiteList))
        tap(bound(rule, "mBlurLayout"))
        // The form closes itself once the save has gone through.
        Screens.waitFor { rule.takeIf { it.isFinishing } }
        // single() also checks that exactly one rule was stored.
        val saved = router.setting("parentalControl")!!.getAsJsonArray("list").single().asJsonObject
        assertEquals(listOf("3c:22:fb:00:00:01", "phone-anna", "08:00", "20:30", "0,1,0,1,0,0,0", "video.example,games.example"),
            listOf("macAddress", "description", "timeStart", "endTime", "weekDate", "url").map { saved[it].asString })
        assertEquals(2, saved["urlFilterMode"].asInt)

        val listed = rules(lock)
        // The reopened list may fill in later; it is ready when its first row shows the client's
        // MAC.
        Screens.waitFor { listed.getChildAt(0)?.takeIf { text(it, R.id.deviceMAc) == "3c:22:fb:00:00:01" } }
        assertEquals("phone-anna", text(listed.getChildAt(0), R.id.deviceName))
        tap(listed.getChildAt(0))
        val existing = Screens.follow(ParentLockSettingDeviceActivity::class.java)
        // The end time showing "20:30" proves the existing rule was loaded into the form before it
        // is deleted.
        Screens.waitFor { (bound(existing, "mTitle") as TextView).text.toString().takeIf { it == "20:30" } }
        tap(bound(existing, "delete"))
        Screens.waitFor { existing.takeIf { it.isFinishing } }
        // Deleting the only rule leaves the router's list empty.
        assertEquals(0, router.setting("parentalControl")!!.getAsJsonArray("list").size())
    }
}
