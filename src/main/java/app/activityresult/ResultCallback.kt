/*
 * Single-method callback that receives the ActivityResult2 for a finished request.
 */
package app.activityresult

/** Told the result of an activity started for a result. */
interface ResultCallback {
    fun onResult(activityRequestTask: ActivityResult2)
}
