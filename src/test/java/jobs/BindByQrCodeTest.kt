/*
 * Tests binding a router by scanning its QR code. `qrCode` renders the router's serial number as a
 * PNG, and the path is handed to the app through the `app.camera.image` system property. A user
 * without routers is created on the cloud, which already knows the router, and then signs in.
 * `openScanner` walks from the dashboard's add button to the scanner with the camera permission
 * granted. The test checks that the serial number reaches the entry screen and that submitting
 * binds it. The dashboard must then show the router, and the cloud must record it for the user.
 */
package jobs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.Spinner
import app.security.PasswordEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.setting.AddDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.EnterSNCodeActivity
import com.tellato.dalrivo.ui_v1.setting.ScanCodeActivity
import harness.Outside
import harness.Screens
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** From the dashboard's "+" to the code scanner, the camera allowed: the way both ways of binding a router start. */
internal fun openScanner(home: HomeActivity): ScanCodeActivity {
    // Granting the camera up front keeps the scanner from starting a permission request, so the
    // next started activity is the entry screen.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    Screens.click(home, R.id.addDevice)
    // `bound` looks a view up by its binding field name, and `tap` clicks it through the local
    // router's helper.
    LocalRouter.tap(LocalRouter.bound(Screens.follow(AddDeviceActivity::class.java), "blurLayout"))
    return Screens.follow(ScanCodeActivity::class.java)
}

/** The dashboard's "+": the camera reads the router's QR code, the router is bound to the account, and the dashboard lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindByQrCodeTest {
    /** A PNG of a QR code holding [text], as the label on the router shows it. */
    private fun qrCode(text: String): File {
        // A 240 by 240 module matrix of the text, at the same size as the bitmap, so each matrix
        // cell maps to one pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Set cells become black and clear ones white; `matrix[x, y]` is read with the column
        // first, matching `setPixel`.
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // Named after the encoded text, so different serial numbers never share a file.
        val file = File("target/qr-$text.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun scanningTheRoutersQrCodeBindsItAndTheDashboardListsIt() {
        val outside = Outside.start()
        // The router is known to the cloud but, unlike `CloudAccount.signIn`, not added to the
        // user, so binding is what links them.
        outside.cloud.attach(outside.router)
        outside.cloud.addUser("dave", PasswordEncoder.encode("secret4"), "dave@mail.test")
        // Set before sign-in, so the scanner finds the picture path when it opens.
        System.setProperty("app.camera.image", qrCode(outside.router.serialNumber).absolutePath)
        // The user already exists, so `CloudAccount.signIn` skips adding a router to the account.
        val home = CloudAccount.signIn("dave", "secret4")

        openScanner(home)
        val enterSN = Screens.follow(EnterSNCodeActivity::class.java)
        // The decoded text arrives already typed in the serial number field.
        assertEquals(outside.router.serialNumber, text(enterSN, R.id.inputSNCode))
        Screens.click(enterSN, R.id.submitButton)

        // Binding leads back to a fresh home screen, reached through the local router helper.
        val again = LocalRouter.reach(HomeActivity::class.java)
        Screens.waitFor { text(again, R.id.routerName).takeIf { it == "Mesh_000001" } }
        // The spinner counting one entry shows the account now holds exactly this router.
        assertEquals(1, again.findViewById<Spinner>(R.id.deviceSpinner).count)
        // The cloud's record of the user must list this serial number and nothing else.
        assertEquals(listOf(outside.router.serialNumber), outside.cloud.user("dave")!!.routers.map { it.serialNumber })
    }
}
