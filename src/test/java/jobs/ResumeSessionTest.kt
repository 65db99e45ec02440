/*
 * Tests resuming a saved session. It signs in, closes Home and starts the app again, which must go
 * straight to Home. It then waits for the MQTT connection and checks that the broker sees a
 * client.
 */
package jobs

import app.mqtt2.SdmcMqttConnection
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Outside
import harness.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved cloud session: the next start goes from the splash straight to Home and opens MQTT. */
@RunWith(RobolectricTestRunner::class)
class ResumeSessionTest {
    @Test
    fun startingAgainAfterSignInOpensHomeAndConnectsMqtt() {
        // Closing Home after sign-in leaves the saved session with no screen open.
        CloudAccount.signIn("bob", "secret2").finish()
        Screens.idle()

        // The second start must skip sign-in.
        Screens.startApp()
        assertTrue(Screens.nextScreen() is HomeActivity)
        // Waits until the connection's state reports CONNECTED.
        Screens.waitFor { SdmcMqttConnection.connectState.value?.takeIf { it == SdmcMqttConnection.ConnectState.CONNECTED } }
        // The broker itself lists a connected client, not only the app's state.
        assertTrue(Outside.broker.listConnectedClients().isNotEmpty())
    }
}
