package app.mesh.api2

import callback.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the reported error.
class UpgradeErrorResume(private val continuation: Continuation<Any?>) : (ApiError) -> Unit {
  /**
   * The error resumes normally as a value rather than as an exception, so callers must check its
   * type.
   */
  override fun invoke(error: ApiError) {
      continuation.resume(error)

  }
}
