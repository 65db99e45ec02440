/*
 * Resumes the waiting coroutine with the ApiError as an ordinary success value, so the caller must
 * test its type.
 */
package app.mesh.api2

import callback.ApiError
import kotlin.coroutines.Continuation

internal class GuestWifiErrorResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<ApiError, Unit> {

    override operator fun invoke(apiError: ApiError) {
        continuation.resumeWith(Result.success(apiError))
    }
}
