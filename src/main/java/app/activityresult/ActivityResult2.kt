/*
 * Holds one activity request: its intent and callback, and the returned code and data once
 * deliverResult has run.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle

open class ActivityResult2(
    val requestIntent: Intent,
    private val extras: Bundle?,
    private val callback: ResultCallback,
) {

    init {
        extras?.let { requestIntent.putExtras(it) }
    }

    // Initialized to null to imply this is not yet completed
    var resultCode: Int? = null

    var intent: Intent? = null

    /**
     * False for any code other than RESULT_OK, and also while no result has arrived yet.
     */
    val isOk: Boolean
        get() = this.resultCode?.let {
            it == Activity.RESULT_OK
        } ?: false

    fun deliverResult(retCode: Int?, retData: Intent?) {
        // Both fields are set before the callback runs, so the callback can read them from the
        // task it receives.
        resultCode = retCode
        intent = retData
        this.callback.onResult(this)
    }
}
