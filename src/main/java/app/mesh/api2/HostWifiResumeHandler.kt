/*
 * Resumes the waiting coroutine with the fetched MeshHostWifi, or null, as a success value that
 * the caller then casts.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshHostWifi
import kotlin.coroutines.Continuation

internal class HostWifiResumeHandler(
    private val continuation: Continuation<Any?>
) : Function1<MeshHostWifi?, Unit> {

    override operator fun invoke(hostWifi: MeshHostWifi?) {
        continuation.resumeWith(Result.success(hostWifi))
    }
}
