package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the returned mesh data.
class UpgradeDataResume(private val continuation: Continuation<Any?>) : (MeshData?) -> Unit {
  /**
   * Null data resumes the coroutine with null, which callers must handle.
   */
  override fun invoke(success: MeshData?) {
    continuation.resume(success)
  }
}
