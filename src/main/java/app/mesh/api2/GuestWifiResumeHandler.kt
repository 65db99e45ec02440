/*
 * Resumes the waiting coroutine successfully with whatever value the success callback delivers,
 * null included.
 */
package app.mesh.api2

import kotlin.coroutines.Continuation

internal class GuestWifiResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        continuation.resumeWith(Result.success(it))
    }
}
