package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshWanInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the fetched WAN info.
class UpgradeWanInfoResume(private val continuation: Continuation<Any?>) : (MeshWanInfo?) -> Unit {
  /**
   * The continuation must be resumed at most once; a second call to this instance would throw.
   */
  override fun invoke(success: MeshWanInfo?) {
    continuation.resume(

        success)
  }
}
