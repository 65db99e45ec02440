package jobs

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockDeviceListActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockSettingDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentalControlListActivity
import com.tellato.dalrivo.view.WheelView
import harness.Outside
import harness.Screens
import jobs.LocalRouter.bound
import jobs.LocalRouter.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Picks [hour]:[minute] on the time picker that [field] opens. */
internal fun pickTime(field: View, hour: Int, minute: Int) {
    tap(field)
    val picker = ShadowDialog.getLatestDialog() as Dialog
    picker.findViewById<WheelView>(R.id.hourPicker).setCurrItemPosition(hour)
    picker.findViewById<WheelView>(R.id.minutePicker).setCurrItemPosition(minute)
    val shown = "%02d:%02d".format(hour, minute)
    Screens.waitFor { picker.findViewById<TextView>(R.id.currTime).text.toString().takeIf { it == shown } }
    tap(picker.findViewById(R.id.confirm))
}

/** Settings → parental control: the switch, a rule for a client with times, weekdays and URLs, listed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {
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
        Screens.waitFor { router.receivedOf("xlink.firewall.parentalControlSwitchGet").singleOrNull() }
        tap(bound(lock, "checkbox"))
        Screens.waitFor { bound(lock, "controlList").takeIf { it.visibility == View.VISIBLE } }
        assertEquals(1, router.setting("parentalControlSwitch")!!["enable"].asInt)

        val list = rules(lock)
        tap(bound(list.context as ParentalControlListActivity, "icon"))
        val devices = bound(Screens.follow(ParentLockDeviceListActivity::class.java), "recyclerView") as RecyclerView
        val anna = Screens.waitFor { (0 until devices.childCount).map { devices.getChildAt(it) }.firstOrNull { v -> v.findViewById<TextView>(R.id.deviceName)?.text?.toString() == "phone-anna" } }
        tap(anna)
        val rule = Screens.follow(ParentLockSettingDeviceActivity::class.java)
        val name = bound(rule, "mNameInput") as EditText
        Screens.waitFor { name.text.toString().takeIf { it == "phone-anna" } }
        pickTime(bound(rule, "mSubtitle"), 8, 0)
        pickTime(bound(rule, "mTitle"), 20, 30)
        val days = bound(rule, "mRecyclerView") as RecyclerView
        listOf(1, 3).forEach { tap(days.getChildAt(it).findViewById(R.id.daily)) }
        (bound(rule, "mExtraInput") as EditText).setText("video.example,games.example")
        tap(bound(rule, "mBlurLayout"))
        Screens.waitFor { rule.takeIf { it.isFinishing } }
        val saved = router.setting("parentalControl")!!.getAsJsonArray("list").single().asJsonObject
        assertEquals(listOf("3c:22:fb:00:00:01", "phone-anna", "08:00", "20:30", "0,1,0,1,0,0,0", "video.example,games.example"),
            listOf("macAddress", "description", "timeStart", "endTime", "weekDate", "url").map { saved[it].asString })

        val listed = rules(lock)
        Screens.waitFor { listed.getChildAt(0)?.takeIf { text(it, R.id.deviceMAc) == "3c:22:fb:00:00:01" } }
        assertEquals("phone-anna", text(listed.getChildAt(0), R.id.deviceName))
        tap(listed.getChildAt(0))
        val existing = Screens.follow(ParentLockSettingDeviceActivity::class.java)
        Screens.waitFor { bound(existing, "delete").takeIf { it.visibility == View.VISIBLE } }
        assertEquals("20:30", (bound(existing, "mTitle") as TextView).text.toString())
        tap(bound(existing, "delete"))
        Screens.waitFor { existing.takeIf { it.isFinishing } }
        assertEquals(0, router.setting("parentalControl")!!.getAsJsonArray("list").size())
    }
}
