/*
 * Shared steps for the router-settings tests, kept in one object whose calls each need a screen
 * the previous step opened. open signs in, waits for the dashboard's client count, switches to
 * Settings and taps a row. confirm accepts the latest alert dialog, choose drives a choice screen
 * and hands its result back to the calling screen, and pickTime sets the time wheels and confirms.
 */
package jobs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import com.tellato.dalrivo.view.WheelView
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** What the router-settings tests share: the way from the program's start to a row of the Settings tab. */
object RouterSettings {
    /** Signs in, waits until the dashboard shows the router's clients (read over MQTT), opens the Settings tab and taps [row]. */
    fun open(row: Int): HomeActivity {
        val home = signIn()
        // Three clients on the dashboard means the MQTT read has arrived, so Settings is opened on
        // a loaded dashboard.
        Screens.until { text(home, R.id.deviceCount).takeIf { it == "3" } }
        home.findViewById<View>(R.id.setting).performClick()
        // Lets the tab switch settle before the row is clicked.
        Screens.idle()
        Screens.click(home, row)
        return home
    }

    /** Waits for the confirmation dialog saying [message] and confirms it. */
    fun confirm(message: Int) {
        // Gives null, and so waits, while there is no dialog yet or the latest is not showing.
        val dialog = Screens.waitFor { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing } }
        // The dialog's message is checked before confirming, so a different dialog fails the test.
        assertEquals(dialog.context.getString(message), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
    }

    /** Taps [field] of [screen], picks [label] on the choice screen it opens and hands the choice back as the host does. */
    fun choose(screen: android.app.Activity, field: View, label: String) {
        LocalRouter.tap(field)
        // Takes the choice screen's request off the queue of started activities; its intent is
        // needed for handing the result back.
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Screens.follow(CommonTypeSelectActivity::class.java)
        val group = LocalRouter.bound(picker, "group") as RadioGroup
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.text == label }.performClick()
        // The picker's result code and intent are delivered to [screen] through receiveResult.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Lets the screen apply the choice.
        Screens.idle()
    }

    /** Picks [hour]:[minute] on the time picker that [field] opens. */
    fun pickTime(field: View, hour: Int, minute: Int) {
        LocalRouter.tap(field)
        // The time picker is the latest dialog once [field] is tapped.
        val picker = ShadowDialog.getLatestDialog() as Dialog
        // The wheel's position is taken as the value, so position 8 gives hour 8.
        picker.findViewById<WheelView>(R.id.hourPicker).setCurrItemPosition(hour)
        picker.findViewById<WheelView>(R.id.minutePicker).setCurrItemPosition(minute)
        // For 8 and 0 this gives "08:00".
        val shown = "%02d:%02d".format(hour, minute)
        // The picker's current-time label confirms both wheels took their values before
        // confirming.
        Screens.waitFor { picker.findViewById<TextView>(R.id.currTime).text.toString().takeIf { it == shown } }
        LocalRouter.tap(picker.findViewById(R.id.confirm))
    }
}
