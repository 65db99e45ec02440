package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adds the given port forwarding and then restarts the port forwarding rules, reporting exactly
 * once to the callback: the first ApiError, or the restart result.
 */
class PortForwardingJob(private val callback: Callback<Any>, private val model: MeshRouterApi, private val forwarding: MeshPortForwarding) {
    /**
     * 端口转发:
     * 1. 先添加端口映射规则，再生效端口映射规则
     * 2, 生效成功，回调结果
     */
    suspend operator fun invoke() {
        /**
         * 添加端口映射规则
         */
        val addResult = suspendCancellableCoroutine<Any?> { continuation ->
            val param = com.tellato.dalrivo.entity.v1.MeshPortForwarding().apply {
                in_ipaddr = forwarding.innerIpAddress
                in_port = forwarding.innerPort
                ex_port = forwarding.externalPort
                proto = forwarding.protocol
            }
            // Both success and error resume the same continuation, so the result is told apart
            // afterwards by checking for ApiError.
            model.worker.addPortForwarding(param, LambdaCallback({ continuation.resume(it) },
                    { continuation.resume(it) }))
        }
        if (addResult is ApiError) {
            /**
             * 添加端口映射规则结果错误
             */
            callback.onError(addResult)
            // Stop here so the rules are never restarted after a failed add.
            return
        }
        /**
         * 生效端口映射规则
         */
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            model.worker
                .restartPortForwarding(LambdaCallback({ continuation.resume(it) },
                    { continuation.resume(it) }))
        }
        // Any non-ApiError value, including null, counts as success.
        if (result is ApiError) {
            callback.onError(result)
        } else {
            /**
             * 生效端口映射规则成功，回传结果
             */
            callback.onSuccess(result ?: Unit)
        }
    }
}
