/*
 * Tests the clear-cache row against a 1.x router: confirming it must send one clean request, and
 * the router must log that the clean finished.
 */
package jobs

import android.view.View
import com.tellato.claro.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clear-cache row, shown for 1.x routers only: confirmed, it has the router clear its cached configuration. */
@RunWith(RobolectricTestRunner::class)
class ClearCacheV1Test {
    @Test
    fun clearCacheRowHasTheV1RouterCleanItsCachedConfiguration() {
        val home = RouterV1.signIn()
        // Waits for the dashboard to load the router's data, so the Settings tab shows the row
        // meant for this router model.
        RouterV1.waitFor { text(home, R.id.deviceCount).takeIf { it == "3" } }
        CloudAccount.confirmInSettings(home, R.id.clearCache)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.clearCache).visibility)
        // `singleOrNull` stays null until exactly one request is seen, so a repeated request never
        // satisfies the wait.
        RouterV1.waitFor { RouterV1.router.receivedOf("system.backup.clean").singleOrNull() }
        // The router's log proves it carried the request out, not just received it.
        RouterV1.waitFor { RouterV1.router.setting("systemLog")!!.toString().takeIf { "system.backup.clean done" in it } }
    }
}
