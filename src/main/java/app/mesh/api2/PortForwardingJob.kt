package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Deletes the given port forwarding and then reboots the mesh, reporting exactly once to the
 * callback: the first ApiError, or the reboot result.
 */
class PortForwardingJob(private val callback: Callback<Any>, private val model: MeshRouterApi, private val forwarding: MeshPortForwarding) {
    /**
     * 端口转发:
     * 1. 先删除对应的端口后，再重启mesh
     * 2, 重启成功，回调结果
     */
    suspend operator fun invoke() {
        /**
         * 删除端口转发
         */
        val deleteResult = suspendCancellableCoroutine<Any?> { continuation ->
            val param = com.tellato.dalrivo.entity.v1.MeshPortForwarding().apply {
                in_ipaddr = forwarding.innerIpAddress
                in_port = forwarding.innerPort
                ex_port = forwarding.externalPort
                proto = forwarding.protocol
            }
            // Both success and error resume the same continuation, so the result is told apart
            // afterwards by checking for ApiError.
            model.worker.deletePortForwarding(param, LambdaCallback({ continuation.resume(it) },
                    { continuation.resume(it) }))
        }
        if (deleteResult is ApiError) {
            /**
             * 删除端口转发结果错误
             */
            callback.onError(deleteResult)
            // Stop here so the mesh is never rebooted after a failed delete.
            return
        }
        /**
         * 重新启动mesh
         */
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            model.worker
                .rebootMesh(LambdaCallback({ continuation.resume(it) },
                    { continuation.resume(it) }))
        }
        // Any non-ApiError value, including null, counts as success.
        if (result is ApiError) {
            callback.onError(result)
        } else {
            /**
             * 重启mesh成功，回传结果
             */
            callback.onSuccess(result ?: Unit)
        }
    }
}
