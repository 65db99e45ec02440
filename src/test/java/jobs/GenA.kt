/*
 * Gathers the steps most Gen A tests start with, in this order. start clears any signed-in user
 * and launches LoginActivity, and startAgreed passes the consent guide if it appears. signIn
 * registers the user with the cloud and submits the form until MainActivity shows a mesh. The
 * other helpers fill fields, switch tabs and find the fragment a CommonActivity hosts.
 */
package jobs

import android.app.Activity
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.UserManager
import app.guide.GuideFragment
import app.security.PasswordEncoder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.login.LoginActivity
import com.tellato.dalrivo.ui.main.MainActivity
import com.tellato.dalrivo.view.InputNameLayout
import harness.Outside
import harness.Screens
import java.time.Duration

/**
 * The Gen A ways the tests share: LoginActivity as the host starts it, the first-run consent, the cloud
 * sign-in to MainActivity, its bottom tabs, and the fragment screens (CommonActivity) the app opens.
 */
object GenA {
    /** Starts LoginActivity; gives it once its sign-in form is up (on first boot the consent guide is started by then). */
    fun start(): LoginActivity {
        // a user left signed in by an earlier test of this JVM would take LoginActivity straight on to MainActivity
        UserManager.currentUserLiveData.value?.let { UserManager.logout(it); Screens.idle() }
        val login = Screens.launch(LoginActivity::class.java)
        // The sign-in form's name field appearing marks LoginActivity as ready.
        Screens.waitFor { login.findViewById<InputNameLayout>(R.id.inputNameLayout) }
        return login
    }

    /** Ticks the guide's agree box and taps OK (past the click throttle's window); the guide finishes once the flag is stored. */
    fun agree(guide: CommonActivity) {
        Screens.pass(Duration.ofSeconds(1))
        Screens.click(guide, R.id.agree)
        Screens.click(guide, R.id.ok)
        // takeIf turns false into null, which keeps waitFor polling until the guide finishes.
        Screens.waitFor { guide.isFinishing.takeIf { it } }
    }

    /** Starts LoginActivity and agrees to the consent guide when it opens (first boot). */
    fun startAgreed(): LoginActivity {
        val login = start()
        (Screens.next() as? CommonActivity)?.let { check(fragment(it) is GuideFragment); agree(it) }
        return login
    }

    /** Types into a Gen A input field (InputNameLayout, InputPasswordLayout and the like, or a plain EditText) by its id. */
    fun input(activity: Activity, id: Int, text: String) = when (val view = activity.findViewById<android.view.View>(id)) {
        is InputNameLayout -> view.editText.setText(text)
        else -> (view as android.widget.EditText).setText(text)
    }

    /** Fills the remote sign-in form and taps Login; gives the next screen the app starts, or null. */
    fun submit(login: LoginActivity, user: String, password: String): Activity? {
        input(login, R.id.inputNameLayout, user)
        input(login, R.id.inputPasswordLayout, password)
        Screens.click(login, R.id.login)
        return Screens.nextScreen()
    }

    /**
     * Adds [user] with the stand-in router to the cloud stand-in, starts LoginActivity, agrees to the
     * consent and signs in; gives MainActivity once its Home tab shows the router's mesh (node count).
     */
    fun signIn(user: String = "carol", password: String = "secret1"): MainActivity {
        val outside = Outside.start()
        // The user and router are added only on the first call for that name, so later sign-ins in
        // the same JVM reuse them.
        if (outside.cloud.user(user) == null) {
            outside.cloud.addUser(user, PasswordEncoder.encode(password), "$user@mail.test")
            outside.cloud.addRouter(user, outside.router)
        }
        // The cast fails the test when Login leads to anything other than MainActivity, or to
        // nothing.
        val main = submit(startAgreed(), user, password) as MainActivity
        // The routers text ends in ":0" while no node is counted; a text ending in ":2" ends the
        // wait.
        until { text(main, R.id.routers).takeIf { !it.endsWith(":0") } }
        return main
    }

    /**
     * Like Screens.waitFor, but lets the app's clock run too (Screens.until), so timed work (the Home tab's
     * refresh every 2 s) comes round again when a first try found the broker not yet connected, or its answer
     * was lost and the request had to time out (20 s on the app's clock) first.
     */
    fun <T : Any> until(value: () -> T?): T = Screens.until(value = value)

    /** Checks a bottom tab of the main shell: R.id.home, R.id.manage, R.id.tools or R.id.message. */
    fun tab(main: MainActivity, id: Int) {
        // Checking the RadioButton and then idling lets the shell react before the caller looks at
        // the page.
        main.findViewById<RadioButton>(id).isChecked = true
        Screens.idle()
    }

    /** The fragment a CommonActivity (LoginActivity, MainActivity, or a screen opened with CommonActivity.start) shows. */
    fun fragment(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("common_activity_fragment_tag")!!

    /** Waits for the app to start the fragment screen of [type] and brings it up. */
    fun <F : Fragment> open(type: Class<F>): CommonActivity {
        val screen = Screens.follow(CommonActivity::class.java)
        // When the fragment differs from the one expected, check names both of them.
        check(type.isInstance(fragment(screen))) { "${fragment(screen).javaClass.name} opened, not ${type.name}" }
        return screen
    }
}
