/*
 * Resumes the waiting coroutine with the ApiError as a success value, so the caller checks for
 * ApiError itself.
 */
package app.mesh.api2

import callback.ApiError
import kotlin.coroutines.Continuation

internal class WanIpv6ResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<ApiError, Unit> {

    override operator fun invoke(apiError: ApiError) {
        continuation.resumeWith(Result.success(apiError))
    }
}
