/*
 * Signs in locally with the router's admin password, then checks the user state, the password the
 * router received and the main shell's router count. Wi-Fi is switched on before LoginActivity
 * starts.
 */
package jobs

import android.content.Context
import android.net.wifi.WifiManager
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.main.MainActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Gen A local sign-in: LoginActivity's local tab with the router's admin password. */
@RunWith(RobolectricTestRunner::class)
class GenALocalLoginTest {
    @Test
    fun localSignInWithTheRoutersAdminPasswordOpensTheMainShell() {
        val outside = Outside.start()
        (RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        val login = GenA.startAgreed()
        Screens.click(login, R.id.loginMode)
        // After the switch, the mode control offers remote login, so the local tab is the one in
        // use.
        assertEquals(login.getString(R.string.login_remote_login), text(login, R.id.loginMode))
        GenA.input(login, R.id.inputNameLayout, "admin")
        GenA.input(login, R.id.inputPasswordLayout, outside.router.adminPassword)
        Screens.click(login, R.id.login)
        val main = Screens.nextScreen() as MainActivity
        assertTrue(app.core.UserManager.currentUserLiveData.value!!.isLocalLogin)
        // The last session.login request must carry the typed password.
        assertEquals(outside.router.adminPassword, outside.router.receivedOf("session.login").last().data!!.asJsonObject["password"].asString)
        // Waits until the router count no longer ends in zero.
        Screens.waitFor { text(main, R.id.routers).takeIf { !it.endsWith(":0") } }
    }
}
