/*
 * Turns an ApiError callback into a normal coroutine resumption, so the caller receives the error
 * as its result value.
 */
package app.mesh.api2

import callback.ApiError
import kotlin.coroutines.Continuation

internal class HostWifiErrorResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<ApiError, Unit> {

    override operator fun invoke(apiError: ApiError) {
        continuation.resumeWith(Result.success(apiError))
    }
}
