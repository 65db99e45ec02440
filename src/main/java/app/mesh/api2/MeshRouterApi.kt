package app.mesh.api2

import app.router.RouterModel
import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.v1.MeshGuestWifi
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Each public job reports exactly once, through either onCallback or onError.
 */
class MeshRouterApi : BaseMeshApi() {


    suspend fun wifiAndRadioJob(callback: Callback<RouterModel.WifiRadioState>) {
        coroutineScope {
            val hostWifi = async { hostWifiTask() }
            val guestWifi = async { guestWifiTask() }
            // Both requests are already running, so the total wait is the slower of the two, not
            // their sum. Results are returned as values, errors included, so one failing request
            // does not cancel the other.
            val hostResult = hostWifi.await()
            val guestResult = guestWifi.await()
            // Success needs both results. The guest entries are built from the host result, so the
            // guest network cannot be reported without the host.
            if (hostResult is MeshHostWifi && guestResult is MeshGuestWifi) {
                val wifiSetting = MeshWifiInfo().apply {
                    // The order is fixed: host 2G, guest 2G, host 5G, guest 5G. Anything reading
                    // this list by position depends on that order.
                    list = listOf(
                        hostResult.generateMeshWifiInfo2G(),
                        guestResult.generateMeshWifiInfo2G(hostResult),
                        hostResult.generateMeshWifiInfo5G(),
                        guestResult.generateMeshWifiInfo5G(hostResult)
                    )
                }
                // The radio settings and capacities come only from the host result. Guest wifi
                // affects only the wifi list.
                val wifiRadio = MeshRadioConfig().apply {
                    list = listOf(
                        hostResult.generateMeshRadioConfig2G(),
                        hostResult.generateMeshRadioConfig5G()
                    )
                }
                val wifiRadiusCapacity2G = hostResult.generateMeshRadioCapacity2G()
                val wifiRadiusCapacity5G = hostResult.generateMeshRadioCapacity5G()
                callback.onCallback(
                    RouterModel.WifiRadioState(
                        wifiSetting,
                        wifiRadio,
                        wifiRadiusCapacity2G,
                        wifiRadiusCapacity5G
                    )
                )
            } else {
                // Error precedence: the host error wins over the guest error. If neither result is
                // an ApiError but either has an unexpected type, both raw results are passed
                // together as an ApiError.Pair.
                callback.onError(
                    hostResult as? ApiError ?: guestResult as? ApiError ?: ApiError.Pair(
                        hostResult to guestResult
                    )
                )
            }
        }
    }

    suspend fun wifiSettingJob(callback: Callback<MeshWifiInfo>) {
        coroutineScope {
            val hostWifi = async { hostWifiTask() }
            val guestWifi = async { guestWifiTask() }
            val hostResult = hostWifi.await()
            val guestResult = guestWifi.await()
            if (hostResult is MeshHostWifi && guestResult is MeshGuestWifi) {
                val wifiSetting = MeshWifiInfo().apply {
                    list = listOf(
                        hostResult.generateMeshWifiInfo2G(),
                        guestResult.generateMeshWifiInfo2G(hostResult),
                        hostResult.generateMeshWifiInfo5G(),
                        guestResult.generateMeshWifiInfo5G(hostResult)
                    )
                }
                callback.onCallback(wifiSetting)
            } else {
                callback.onError(
                    hostResult as? ApiError ?: guestResult as? ApiError ?: ApiError.Pair(
                        hostResult to guestResult
                    )
                )
            }
        }
    }


    // Resumes with either the guest wifi or the ApiError reported by the worker.
    private suspend fun guestWifiTask(): Any {
        return withContext(Dispatchers.IO) {
            // Errors resume the coroutine instead of throwing, so the caller must type-check the
            // Any result. No cancellation handler is registered, so cancelling does not stop the
            // worker request.
            suspendCancellableCoroutine { continuation ->
                worker.getGuestWifi(LambdaCallback(
                    onSuccess = { guestWifi ->
                        continuation.resume(guestWifi)
                    },

                    onError = { err ->
                        continuation.resume(err)
                    }
                ))
            }
        }
    }

    // Resumes with either the host wifi or the ApiError reported by the worker.
    private suspend fun hostWifiTask(): Any {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                worker.getHostWifi(LambdaCallback(
                    onSuccess = { hostWifi ->
                        continuation.resume(hostWifi)
                    },
                    onError = { err ->
                        continuation.resume(err)
                    }
                ))
            }
        }
    }
}
