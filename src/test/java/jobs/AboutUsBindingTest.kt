/*
 * Checks that the About screen's layout is inflated through data binding, with the binding's view
 * being the very view found in the activity.
 */
package jobs

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AboutBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui_v1.setting.AboutUsActivity
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A data-bound screen inflates its layout into the binding class the mapper gives for it. */
@RunWith(RobolectricTestRunner::class)
class AboutUsBindingTest {
    @Test
    fun aboutScreenIsBoundThroughTheMapper() {
        val activity = Screens.launch(AboutUsActivity::class.java)
        val version = activity.findViewById<TextView>(R.id.currentVersion)
        // `findBinding` returns the binding of the bound layout that contains the view; the `!!`
        // fails if the layout was inflated without binding.
        val binding = DataBindingUtil.findBinding<AboutBinding>(version)!!
        assertEquals("1.0.0", binding.currentVersion.text.toString())
        // Compares identity by equality, so a second inflated copy of the layout would fail here.
        assertEquals(version, binding.currentVersion)
    }
}
