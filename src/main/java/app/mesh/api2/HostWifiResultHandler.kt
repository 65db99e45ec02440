/*
 * Resumes the waiting coroutine successfully with the value from the success callback, which may
 * be null.
 */
package app.mesh.api2

import kotlin.coroutines.Continuation

internal class HostWifiResultHandler(
    private val continuation: Continuation<Any?>
) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        continuation.resumeWith(Result.success(it))
    }
}
