/*
 * Holds the cloud account steps shared by several tests. `signIn` makes sure the user exists on
 * the cloud, logs out any user still signed in, and starts the app from its launcher. It then
 * submits the sign-in form, expecting the dashboard next. `submit` fills and sends the form and
 * returns whatever screen follows, or null when none comes. `confirmInSettings` opens the Settings
 * tab, taps a row and presses the positive button of the dialog it shows.
 */
package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import app.core.UserManager
import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.robolectric.shadows.ShadowAlertDialog

/** The cloud account flows the account tests share: sign in through the screens, confirm a Settings dialog. */
object CloudAccount {
    /** Adds [user] with a router to the stand-in, starts the app and signs in on the real form. */
    fun signIn(user: String, password: String): HomeActivity {
        val outside = Outside.start()
        // The user and its router are added only the first time, so later sign-ins in the same run
        // reuse the account as it stands.
        if (outside.cloud.user(user) == null) {
            outside.cloud.addUser(user, PasswordEncoder.encode(password), "$user@mail.test")
            outside.cloud.addRouter(user, outside.router)
        }
        // a user left signed in by an earlier test of this JVM would take the app straight on to the dashboard
        UserManager.currentUserLiveData.value?.let { UserManager.logout(it); Screens.idle() }
        Screens.startApp()
        // Fails with a cast error if the app goes anywhere but the sign-in screen.
        val login = Screens.nextScreen() as RemoteLoginActivity
        // A wrong password or any other error leaves no next screen, and the null fails this cast.
        return submit(login, user, password) as HomeActivity
    }

    fun submit(login: RemoteLoginActivity, user: String, password: String): android.app.Activity? {
        Screens.type(login, R.id.username, user)
        Screens.type(login, R.id.password, password)
        Screens.click(login, R.id.login)
        // Null when no activity starts within the default 30 s of app clock, as happens when
        // sign-in is refused.
        return Screens.nextScreen()
    }

    /** Opens the Settings tab, taps [row] and confirms the dialog it shows. */
    fun confirmInSettings(home: HomeActivity, row: Int) {
        // The tab is clicked without `Screens.click`'s check, then idled so the Settings content
        // is shown before the row is tapped.
        home.findViewById<android.view.View>(R.id.setting).performClick()
        Screens.idle()
        Screens.click(home, row)
        // The dialog the row opened is the latest one; `check` fails when it was already
        // dismissed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        check(dialog.isShowing)
        // The positive button runs the row's action; the idle afterwards runs what it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
    }
}
