package jobs

import app.security.PasswordEncoder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import harness.Outside
import harness.Screens
import java.time.Duration
import standin.RouterDeviceV1

/** What the 1.x router tests share: a v1 router stand-in on the broker, and a cloud user who owns it. */
object RouterV1 {
    val router: RouterDeviceV1 by lazy { RouterDeviceV1().start(Outside.start().brokerUrl) }

    /** Adds [user] owning the 1.x router to the cloud stand-in, starts the app and signs in on the real form. */
    fun signIn(user: String = "dora", password: String = "secret1", owner: Boolean = true): HomeActivity {
        val outside = Outside.start()
        // Only a user the cloud doesn't know yet is added, so a second call keeps the first user
        // and doesn't add the router again.
        if (outside.cloud.user(user) == null) {
            outside.cloud.addUser(user, PasswordEncoder.encode(password), "$user@mail.test")
            if (owner) outside.cloud.addRouter(user, router.topology().also { it.vendorUuid = "vendor-${router.serialNumber}" })
        }
        return CloudAccount.signIn(user, password)
    }

    /**
     * Lets the app's clock run in small steps (its screens refresh on a timer, so a request sent
     * before the legacy broker connection is up is sent again) until [value] gives non-null.
     */
    fun <T : Any> waitFor(value: () -> T?): T {
        // 300 rounds of 100 ms give the app 30 s on its own clock, while the 20 ms real sleeps
        // keep the whole wait near 6 s of wall time.
        repeat(300) {
            value()?.let { return it }
            Screens.pass(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Puts the phone on the 1.x router's network: the router HTTP API the app reaches is this router's. */
    fun onItsNetwork() = System.setProperty("app.router.url", router.url)

    /** Signs in as the 1.x router's owner, waits for its dashboard, opens Settings and taps [row]. */
    fun openSetting(row: Int): HomeActivity {
        val home = signIn()
        // The dashboard counts as loaded once the device count reads 3.
        waitFor { text(home, R.id.deviceCount).takeIf { it == "3" } }
        home.findViewById<android.view.View>(R.id.setting).performClick()
        Screens.idle()
        Screens.click(home, row)
        return home
    }
}
