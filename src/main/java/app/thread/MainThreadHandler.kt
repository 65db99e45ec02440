/*
 * Handler bound to the main looper, with an optional callback.
 */
package app.thread

import android.os.Handler
import android.os.Looper

class MainThreadHandler(
    callback: Handler.Callback? = null
) : Handler(Looper.getMainLooper(), callback)
