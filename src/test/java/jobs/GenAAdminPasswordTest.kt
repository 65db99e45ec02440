/*
 * Checks changing the router's admin password from Gen A advanced settings. changePassword opens
 * login management and fills its three fields. The first test saves, then signs in directly over
 * the router's HTTP API with both passwords. The second enters two different new passwords and
 * checks that the screen refuses them before anything is sent.
 */
package jobs

import com.tellato.claro.android.R
import harness.Outside
import java.net.HttpURLConnection
import java.net.URL
import jobs.GenASettings.advanced
import jobs.GenASettings.awaiting
import jobs.GenASettings.open
import jobs.GenASettings.tap
import jobs.GenASettings.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.changepwd.ChangePasswordFragment

/** Opens login management from advanced settings and fills the old, new and repeated password. */
private fun changePassword(outside: Outside, old: String, new: String, repeated: String) = advanced(outside).let { advanced ->
    open(advanced, advanced.getString(R.string.master_advance_setting_fun_login_management), ChangePasswordFragment::class.java).also {
        // The field names are not their roles: repeatInput takes the old password, confirmInput
        // the new one and passwordInput its repeat.
        type(it, "repeatInput", old)
        type(it, "confirmInput", new)
        type(it, "passwordInput", repeated)
    }
}

/** The router's answer to an admin sign-in on its HTTP API. */
private fun routerLogin(outside: Outside, password: String): String {
    // Sends a JSON-RPC 2.0 session login call to the router's ubus endpoint and returns the reply
    // body unparsed for the caller to search.
    val http = URL("${outside.router.url}ubus").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"call","params":["","session","login",{"username":"admin","password":"$password"}]}""".toByteArray()) }
    return http.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
}

/** Gen A advanced settings → login management: the router takes the new admin password and refuses the old one. */
@RunWith(RobolectricTestRunner::class)
class GenAAdminPasswordTest {
    @Test
    fun theNewPasswordWorksAndTheOldOneNoLonger() {
        val outside = Outside.start()
        val screen = changePassword(outside, "admin", "newpass123", "newpass123")
        // The save tap runs inside awaiting, which is given the passwordSet request path.
        awaiting(outside, "xlink.system.passwordSet") { tap(screen, "saveButton") }

        assertTrue(screen.isFinishing)
        // The old password now gets a reply with result [6], while the new one gets a
        // ubus_rpc_session.
        assertTrue(routerLogin(outside, "admin").contains("\"result\":[6]"))
        assertTrue(routerLogin(outside, "newpass123").contains("ubus_rpc_session"))
    }
}

/** Login management: new passwords that differ show the code's message and send nothing. */
@RunWith(RobolectricTestRunner::class)
class GenAPasswordMismatchTest {
    @Test
    fun mismatchedNewPasswordsAreRefusedOnTheScreen() {
        val outside = Outside.start()
        val screen = changePassword(outside, "admin", "newpass123", "newpass124")
        tap(screen, "saveButton")

        assertEquals(screen.getString(R.string.master_advance_login_management_password_is_difference), ShadowToast.getTextOfLatestToast())
        assertTrue(outside.router.receivedOf("xlink.system.passwordSet").isEmpty())
        // The admin password the router holds is unchanged.
        assertEquals("admin", outside.router.adminPassword)
    }
}
