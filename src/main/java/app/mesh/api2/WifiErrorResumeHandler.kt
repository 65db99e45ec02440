/*
 * Passes an ApiError to the waiting coroutine as its normal result instead of throwing, leaving
 * the caller to type-check it.
 */
package app.mesh.api2

import callback.ApiError
import kotlin.coroutines.Continuation

internal class WifiErrorResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<ApiError, Unit> {

    override operator fun invoke(apiError: ApiError) {
        continuation.resumeWith(Result.success(apiError))
    }
}
