package dialog

import android.app.Dialog
import android.content.Context

/** Base of the app's full-window dialogs, each created with its own dialog theme. */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
