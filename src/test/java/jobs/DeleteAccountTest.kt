/*
 * Tests deleting the account. Confirming the Settings row must send the cloud the user's logout
 * request, drop the account and return to the sign-in screen. Signing in again with the same
 * credentials must then fail with the not-registered toast and leave the sign-in screen open.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings → cancel account → confirm: the cloud drops the account, and signing in again fails. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @Test
    fun cancellingTheAccountSignsOutAndTheAccountIsGone() {
        val home = CloudAccount.signIn("dave", "secret4")
        CloudAccount.confirmInSettings(home, R.id.cancellationAccount)
        // The first started screen is expected to be the sign-in screen; any other fails the cast.
        val login = Screens.waitFor { Screens.next() } as RemoteLoginActivity
        // Home's own logout observer starts the sign-in screen a second time
        Screens.pass(java.time.Duration.ofSeconds(1))
        // Clears the duplicate start, so the `nextScreen` inside `submit` sees only what the
        // failed sign-in starts, which is nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val cloud = Outside.start().cloud
        // The request body must name the deleted user.
        assertEquals("dave", cloud.lastRequest("umpSubLogout")!!.body!!.asJsonObject["userName"].asString)
        assertNull(cloud.user("dave"))

        // A refused sign-in starts no activity, so `submit` returns null after its 30 s of app
        // clock.
        assertNull(CloudAccount.submit(login, "dave", "secret4"))
        assertEquals(login.getString(R.string.login_noregistered), ShadowToast.getTextOfLatestToast())
        // The sign-in screen must stay open after the refusal.
        assertTrue(!login.isFinishing)
    }
}
