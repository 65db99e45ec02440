/*
 * A dialog built on a theme resource, with two helpers for its window colour and for cancelling on
 * a touch outside.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt

/** The app's dialogs: a themed dialog whose window colour and outside-touch cancel are set here. */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    fun setWindowBackgroundColor(@ColorInt color: Int) {
        // Has no effect while the dialog has no window.
        window?.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setTouchOutsideCancelable(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }
}
