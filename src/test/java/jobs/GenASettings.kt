/*
 * Shared helpers for Gen A's tests that sign in, reach the settings tab or advanced settings, find
 * and tap views, and wait for router commands. Views are found either by their shown text, through
 * a depth-first search of the window, or by the field names of the shown fragment's binding,
 * through reflection. Every tap lets 600 ms pass first and idles afterwards. awaiting ties an
 * action to the router command it must cause. forResult carries screens started for a result from
 * one giveBack call to the next, so each result goes to the request that started it.
 */
package jobs

import advancesetting.MasterAdvanceSettingFragment
import app.mqtt.MqttConnectionManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.view.CustomSpinner
import com.tellato.dalrivo.view.InputNameLayout
import dialog.TimePickerDialog
import harness.Outside
import harness.Screens
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** The ways through Gen A's settings tab and advanced settings that their tests share. */
object GenASettings {
    /** Signs in on Gen A and opens the settings tab; gives the main shell once the tab lists its rows. */
    fun settingsTab(): Activity {
        RuntimeEnvironment.setQualifiers("+h1600dp") // a tall screen, so that every row of a list is laid out
        val main = GenA.signIn()
        GenA.tab(main, R.id.manage)
        Screens.waitFor { textView(main, main.getString(R.string.master_setting_advanced_setting)) }
        return main
    }

    /** Taps the row or button showing [text] on [screen]; gives the fragment screen of [type] it opens. */
    fun open(screen: Activity, text: String, type: Class<out Fragment>): CommonActivity {
        tapText(screen, text)
        return GenA.open(type)
    }

    /** The advanced settings screen, once the router's LED state is in and its rows are listed. */
    fun advanced(outside: Outside): CommonActivity {
        val main = settingsTab()
        // Opening advanced settings must make the app send ledGet. The screen is returned only
        // after that answer and the ping row are in.
        val advanced = awaiting(outside, "xlink.system.ledGet") {
            open(main, main.getString(R.string.master_setting_advanced_setting), MasterAdvanceSettingFragment::class.java)
        }
        Screens.waitFor { textView(advanced, advanced.getString(R.string.master_advance_setting_fun_ping)) }
        return advanced
    }

    /** Taps the view showing [text] (or the nearest parent that takes clicks), past the click throttle's window. */
    fun tapText(screen: Activity, text: String) {
        var view: View = Screens.waitFor { textView(screen, text) }
        // Climbs from the text view to the first ancestor with a click listener. At the root,
        // whose parent is not a View, it stops and clicks that view as it is.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        Screens.pass(Duration.ofMillis(600))
        check(view.performClick())
        Screens.idle()
    }

    fun textView(screen: Activity, text: String): View? = find(screen.window.decorView) { it is TextView && it.text.toString() == text }

    private fun find(view: View, match: (View) -> Boolean): View? {
        // A hit counts only if the view is shown, so text in a hidden subtree is never matched.
        // The search is depth-first, so the first match in child order wins.
        if (match(view) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A view of the shown fragment's own binding, reached by the binding's field names. */
    fun bound(screen: Activity, vararg path: String): View {
        // Starts at the binding of the fragment that GenA.fragment gives, and each name steps one
        // field deeper: bound(detail, "deviceName") is the binding's deviceName field.
        var value: Any = (GenA.fragment(screen) as BaseBindingFragment<*>).binding!!
        for (name in path) {
            var type: Class<*>? = value.javaClass
            // Fields are looked up on the class, then on its superclasses. A name declared nowhere
            // leaves type null and fails at the non-null assertion, and a null field value fails
            // as well.
            while (type!!.declaredFields.none { it.name == name }) type = type.superclass
            value = type.getDeclaredField(name).apply { isAccessible = true }.get(value)!!
        }
        return value as View
    }

    /** Types [text] into the input layout at [path] of the fragment's binding. */
    fun type(screen: Activity, path: String, text: String) = (bound(screen, path) as InputNameLayout).editText.setText(text)

    /** Picks the item shown as [item] in the spinner at [path] of the fragment's binding. */
    fun choose(screen: Activity, path: String, item: String) {
        val spinner = bound(screen, path) as CustomSpinner
        // Items are matched by toString. An item not in the spinner gives index -1, which fails
        // the check before setCurrItem runs.
        spinner.setCurrItem(spinner.data.indexOfFirst { it.toString() == item }.also { check(it >= 0) })
        Screens.pass(Duration.ofMillis(600))
    }

    /** Taps the view at [path] of the fragment's binding, past the click throttle's window. */
    fun tap(screen: Activity, vararg path: String) {
        // Time passes before the click, not after it, so a tap straight after another helper's tap
        // still lands.
        Screens.pass(Duration.ofMillis(600))
        check(bound(screen, *path).performClick())
        Screens.idle()
    }

    /** Runs [action], then waits until the router has had one more [path] command and the screen has taken the answer in. */
    fun <T> awaiting(outside: Outside, path: String, action: () -> T): T {
        // The count is taken before the action, so the wait ends only on a command that the action
        // causes, not on one already received.
        val before = outside.router.receivedOf(path).size
        val result = action()
        val request = Screens.waitFor { outside.router.receivedOf(path).takeIf { it.size > before }?.last() }
        // over the broker, the app's task (its id is the request's sessionId) ends once the router's answer is in and handed to the screen
        if (request.transport == "mqtt") request.sessionId?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()?.let { id -> Screens.waitFor { Unit.takeIf { MqttConnectionManager.findTask(id) == null } } }
        // The block yields Unit on its first run, so this is one 300 ms sleep in real time
        // followed by Screens.idle.
        Screens.waitFor { Thread.sleep(300); Screens.idle(); Unit }
        return result
    }

    /** Taps [which] button of the alert dialog shown last (a loading dialog may be shown after it). */
    fun dialogButton(which: Int) {
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && (it is AlertDialog || it is android.app.AlertDialog) }
        // The AppCompat and framework dialogs share no getButton, so the cast picks whichever
        // class the dialog is.
        check((if (dialog is AlertDialog) dialog.getButton(which) else (dialog as android.app.AlertDialog).getButton(which)).performClick())
        Screens.idle()
    }

    /** Picks [hour]:00 on the time picker the screen shows and confirms it. */
    fun pickTime(hour: Int) {
        val picker = ShadowDialog.getShownDialogs().filterIsInstance<TimePickerDialog>().last { it.isShowing }
        picker.setTime(hour, 0)
        Screens.pass(Duration.ofMillis(600))
        check(picker.findViewById<View>(R.id.confirm).performClick())
        Screens.idle()
    }

    /** Screens started for a result, oldest first, not yet given back. */
    private val forResult = mutableListOf<ShadowActivity.IntentForResult>()

    /** Hands the result of the finished [started] screen back to [caller] under the request code it was started with, as the host does. */
    fun giveBack(caller: Activity, started: Activity) {
        check(started.isFinishing)
        // Drains every intent the caller has started for a result since the last call into
        // forResult. Entries not answered yet stay there for later calls.
        generateSequence { shadowOf(caller).nextStartedActivityForResult }.forEach { forResult += it }
        // The pending entry is matched on its f_clazz extra against the started screen's, taking
        // the newest such entry.
        val sent = forResult.last { it.intent.getSerializableExtra("f_clazz") == started.intent.getSerializableExtra("f_clazz") }
        forResult -= sent
        shadowOf(caller).callOnActivityResult(sent.requestCode, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        Screens.idle()
    }
}
