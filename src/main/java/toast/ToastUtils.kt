/*
 * Toast helpers that can be called from any thread. Each builds its toast with the application
 * instance. It shows the toast at once when already on the main thread, and otherwise posts it to
 * the main looper.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.tellato.dalrivo.app.MyApplication

/** Short toasts with the application context, shown on the main thread. */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(@StringRes resId: Int) {
        runOnMain { Toast.makeText(MyApplication.instance, resId, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(text: CharSequence) {
        runOnMain { Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show() }
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
