/*
 * Writes debug and error lines to Logcat; a tag that is not a String, such as this, becomes its
 * class's simple name.
 */
package app.util

import android.util.Log

/** Logcat with a tag given as a string or taken from the caller's class name. */
object AppLogger {

    fun d(tag: Any, message: String) {
        Log.d(tagOf(tag), message)
    }

    fun e(tag: Any, message: String) {
        Log.e(tagOf(tag), message)
    }

    private fun tagOf(tag: Any): String = tag as? String ?: tag.javaClass.simpleName
}
