/*
 * Signs in, then clears the cloud's tokens so the saved session is refused. The next start opens
 * Home, whose router list call gets 401 and sends the user back to sign-in with a toast. A later
 * start also asks for sign-in, so the saved user was dropped.
 */
package jobs

import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The cloud forgets the session: Home's router list call answers 401, and the app signs the user out. */
@RunWith(RobolectricTestRunner::class)
class LostSessionTest {
    @Test
    fun aRejectedTokenSendsTheUserBackToSignIn() {
        // Finishing Home leaves a saved signed-in user for the next start.
        CloudAccount.signIn("erin", "secret5").finish()
        Screens.idle()
        val cloud = Outside.start().cloud
        // With no tokens left, the cloud refuses the saved token.
        cloud.tokens.clear()

        Screens.startApp()
        // Home starts first, on the saved user, before the refusal arrives.
        val home = Screens.nextScreen()
        assertTrue(home is HomeActivity)
        assertTrue(Screens.nextScreen() is RemoteLoginActivity)
        assertTrue(home!!.isFinishing)
        // The refusal came from the router list call that Home made.
        assertTrue(cloud.lastRequest("getMeshInfoForClaro") != null)
        assertEquals(home.getString(R.string.request_error0_user_lose_login_state), ShadowToast.getTextOfLatestToast())

        Screens.startApp()
        assertTrue(Screens.nextScreen() is RemoteLoginActivity)
    }
}
