package jobs

import android.view.View
import android.view.WindowManagerGlobal
import app.garsaza.AddValmeRaFragment
import com.google.gson.JsonParser
import com.tellato.claro.android.R
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gen A's add-a-satellite wizard from the "+" popup: place it, pair it over MQTT, and its completion page. */
@RunWith(RobolectricTestRunner::class)
class GenAAddSatelliteTest {
    @Test
    fun addingASatelliteEndsOnItsCompletionPageWhenItJoins() {
        val outside = Outside.start()
        val main = GenA.signIn()
        Screens.click(main, R.id.add)
        val add = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.findViewById<View>(R.id.addValmeRa) }.single()
        check(add.performClick())
        val wizard = GenA.open(AddValmeRaFragment::class.java)
        GenAAddRouterTest.tap(wizard, "Next")
        // the satellite is plugged in and waits for the mesh trigger
        outside.router.waitingNodes.add(JsonParser.parseString("""{"deviceName":"Mesh_000202","macAddress":"02:10:18:00:02:02",
            "serialNumber":"SN20000202","meshRole":1,"connectType":2,"location":"","netState":1}""").asJsonObject)
        Screens.waitFor { wizard.findViewById<View>(R.id.next) }
        Screens.click(wizard, R.id.next)
        Screens.waitFor { wizard.findViewById<View>(R.id.image)?.takeIf { wizard.findViewById<View>(R.id.next) == null && "Done" in LocalRouter.texts(wizard.findViewById(R.id.fragmentContainer)) } }

        assertEquals(1, outside.router.receivedOf("xlink.mesh.triggerSet").size)
        val serials = outside.router.setting("meshMap")!!.getAsJsonArray("list").map { it.asJsonObject["meshNodeInfo"].asJsonObject["serialNumber"].asString }
        assertTrue("SN20000202" in serials)
        GenAAddRouterTest.tap(wizard, "Done")
        assertTrue(wizard.isFinishing)
    }
}
