/*
 * A per-activity dialog holder whose close has an empty body, so it can be called at any time with
 * no effect.
 */
package dialog

import android.app.Activity

/**
 * Owns the dialogs an activity opens through it and closes them when the activity is destroyed.
 * Nothing in the app opens a dialog through it, so there is nothing to close yet.
 */
class DialogHelper(activity: Activity) {
    fun close() {}
}
