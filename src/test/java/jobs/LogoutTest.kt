/*
 * Logs out from Settings and checks that both the current run and a fresh app start land on remote
 * sign-in.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → log out → confirm: back to sign-in, and the next start asks to sign in again. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Test
    fun logOutShowsSignInAndForgetsTheSavedUser() {
        val home = CloudAccount.signIn("carol", "secret3")
        // `confirmInSettings` is given the log-out control's id.
        CloudAccount.confirmInSettings(home, R.id.logOut)
        assertTrue(Screens.nextScreen() is RemoteLoginActivity)
        assertTrue(home.isFinishing)

        // A fresh start must not go to Home, so the saved user is gone.
        Screens.startApp()
        assertTrue(Screens.nextScreen() is RemoteLoginActivity)
    }
}
