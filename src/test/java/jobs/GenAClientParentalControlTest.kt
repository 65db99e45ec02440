/*
 * Walks one client's parental control rule through its three editing pages and checks the single
 * rule the router stores. The rule page is reached from the client's home, and each item opens its
 * own screen. The name page sets the description and the time page sets start and end through
 * pick. The URL page adds two addresses before committing. After each page the test waits on the
 * rule page's binding for the new value, then compares the router's rule list and its parental
 * control switch.
 */
package jobs

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.parentalcontrol.ParentalControlFragment
import app.parentalcontrol.ParentalControlNameFragment
import app.parentalcontrol.ParentalControlTimeFragment
import app.parentalcontrol.ParentalControlUrlFragment
import com.tellato.claro.android.R
import com.tellato.dalrivo.view.TimePickerView
import harness.Outside
import jobs.GenAManage.child
import jobs.GenAManage.functions
import jobs.GenAManage.row
import jobs.GenAManage.settle
import jobs.GenAManage.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A client's parental control (Gen A): its rule gets a name, a time and blocked URLs on their pages, and the router keeps one rule. */
@RunWith(RobolectricTestRunner::class)
class GenAClientParentalControlTest {
    /** Taps [row], turns the time picker it opens to [hour]:[minute] and confirms. */
    private fun pick(row: View, hour: Int, minute: Int) {
        // The dialog is taken as the latest one shown, so this tap must be what opened it.
        tap(row)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The item position stands for the value itself: position 20 on the hour picker is
        // expected to read 20.
        dialog.findViewById<TimePickerView>(R.id.hourPicker).setCurrItemPosition(hour)
        dialog.findViewById<TimePickerView>(R.id.minutePicker).setCurrItemPosition(minute)
        // Waits until the dialog's own label reads the zero-padded pair before confirming; 21 and
        // 30 give "21:30", 20 and 0 give "20:00".
        settle { dialog.findViewById<TextView>(R.id.currTime).text.takeIf { it == "%02d:%02d".format(hour, minute) } }
        tap(dialog.findViewById(R.id.confirm))
    }

    @Test
    fun aRuleWithNameTimeAndUrlsIsSaved() {
        val router = Outside.start().router
        // A lambda, so the rules are read from the router only when the assertion runs.
        val rules = { router.setting("parentalControl")!!.getAsJsonArray("list").map { it.asJsonObject } }
        val home = GenAManage.client(GenAManage.open(R.id.devices), "phone-anna")
        tap(row(functions(home), R.string.device_home_fun_parental_controls))
        val page = GenA.open(ParentalControlFragment::class.java)
        // The rule page first shows the client's name, which is replaced after renaming.
        val rule = settle { child(page, ParentalControlFragment::class.java)!!.binding!!.takeIf { it.deviceName.text == "phone-anna" } }

        tap(rule.deviceName)
        val name = child(GenA.open(ParentalControlNameFragment::class.java), ParentalControlNameFragment::class.java)!!.binding!!
        name.inputLayout.editText.setText("Homework")
        tap(name.save)
        // Saving the name is expected to leave parentalSwitch selected as well; both are waited on
        // together.
        settle { rule.deviceName.text.takeIf { it == "Homework" && rule.parentalSwitch.isSelected } }

        tap(rule.scheduleItem)
        val time = child(GenA.open(ParentalControlTimeFragment::class.java), ParentalControlTimeFragment::class.java)!!.binding!!
        // rowThree takes the start and rowOne the end, as the "20:00-21:30" range below shows.
        pick(time.rowThree, 20, 0)
        pick(time.rowOne, 21, 30)
        tap(time.iconOne)
        settle { rule.timeRange.text.takeIf { it == "20:00-21:30" } }

        tap(rule.urlItem)
        val urls = child(GenA.open(ParentalControlUrlFragment::class.java), ParentalControlUrlFragment::class.java)!!.binding!!
        for (url in listOf("games.example", "video.example")) {
            urls.inputLayout.editText.setText(url)
            tap(urls.add)
        }
        tap(urls.commit)
        settle { rule.urlCount.text.takeIf { it == "2" } }
        // The router holds both URLs comma-joined in one url field, and the one-item outer list
        // means exactly one rule exists.
        assertEquals(listOf(listOf("3c:22:fb:00:00:01", "Homework", "20:00", "21:30", "games.example,video.example")),
            rules().map { r -> listOf("macAddress", "description", "timeStart", "endTime", "url").map { r[it].asString } })
        assertEquals(1, router.setting("parentalControlSwitch")!!["enable"].asInt)
    }
}
