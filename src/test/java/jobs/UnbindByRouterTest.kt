/*
 * Signs in as a user whose only router has no vendor id in the cloud and unbinds it through the
 * shared unbind helper. Afterwards the cloud list must be empty and the router must have received
 * exactly one unbindRouter request.
 */
package jobs

import app.security.PasswordEncoder
import harness.Outside
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A router the cloud lists with no vendor id is unbound by the router's own unbindRouter, which tells the cloud. */
@RunWith(RobolectricTestRunner::class)
class UnbindByRouterTest {
    @Test
    fun aRouterTheCloudKnowsNoVendorOfIsUnboundByTheRouterItself() {
        val outside = Outside.start()
        outside.cloud.addUser("gus", PasswordEncoder.encode("secret7"), "gus@mail.test")
        // addRouter returns the cloud's entry for the router, so its vendor id is cleared in
        // place.
        outside.cloud.addRouter("gus", outside.router).vendorUuid = null
        outside.cloud.attach(outside.router)
        unbindTheOnlyRouter(CloudAccount.signIn("gus", "secret7"))
        assertTrue(outside.cloud.user("gus")!!.routers.isEmpty())
        assertEquals(1, outside.router.receivedOf("xlink.cloudPlatform.unbindRouter").size)
    }
}
