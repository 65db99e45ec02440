/*
 * Applies a MeshWifiInfo to the router through MeshRouterApi's worker and reports the outcome to
 * the given callback exactly once. run reads four band entries from the info. On the guest path it
 * sends the two guest entries in one setGuestWifi call. On the host path it first fetches the
 * current host settings, overlays the two host entries on them, and sends the result with
 * setHostWifi. Each worker call becomes a suspension that resumes with either the value or the
 * error, and the result is sorted by type afterwards.
 */
package app.mesh.api2

import helper.MeshWifiInfoHelper
import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SetWifiSettingJob(
    private val info: MeshWifiInfo,
    private val guest: Boolean,
    private val callback: Callback<Any>,
    private val routerRef: MeshRouterApi
) {

    suspend fun run() {
        // Entries 0 and 2 fill the host 2G and 5G fields, and entries 1 and 3 fill the guest ones.
        // All four are read whichever path runs.
        val h1wifi = MeshWifiInfoHelper.getIpv4Info(info, 0)
        val h5wifi = MeshWifiInfoHelper.getIpv4Info(info, 2)
        val g1wifi = MeshWifiInfoHelper.getIpv4Info(info, 1)
        val g5wifi = MeshWifiInfoHelper.getIpv4Info(info, 3)

        if (guest) {
            val wifiGuest = com.tellato.dalrivo.entity.v1.MeshGuestWifi(
                guest_enable_2g = g1wifi.enable,
                guest_enable_5g = g5wifi.enable,
                guest_key_2g = g1wifi.password,
                guest_key_5g = g5wifi.password,
                guest_ssid_2g = g1wifi.ssid,
                guest_ssid_5g = g5wifi.ssid
            )

            // Both the success lambda and the error lambda resume with their argument, so an
            // ApiError arrives here as an ordinary value.
            val rst = suspendCancellableCoroutine<Any?> { continuation ->
                routerRef.worker.setGuestWifi(
                    wifiGuest,
                    LambdaCallback<Any>({ continuation.resume(it) }, { continuation.resume(it) })
                )
            }

            if (rst is ApiError) {
                callback.onError(rst)
            } else {
                // A null success value becomes Unit, because the callback takes a non-null Any.
                callback.onSuccess(rst ?: Unit)
            }

        } else {
            // The current host settings are fetched first so that fields this job does not set
            // keep their values in the copy below.
            val host = suspendCancellableCoroutine<Any?> { continuation ->
                routerRef.worker.getHostWifi(
                    LambdaCallback<com.tellato.dalrivo.entity.v1.MeshHostWifi>(
                        { continuation.resume(it) },
                        { continuation.resume(it) })
                )
            }

            if (host is ApiError) {
                callback.onError(host)
                return
            }

            // Any other value that is not an error is reported as an error built by
            // ApiError.fromObject, and nothing is sent.
            if (host !is com.tellato.dalrivo.entity.v1.MeshHostWifi) {
                callback.onError(ApiError.fromObject(host))
                return
            }

            // Authentication codes map to akm strings; for example, 7 gives "psk2 psk3", and any
            // unlisted code gives "none".
            val h1Auth = when (h1wifi.authenticationMode) {
                5 -> "psk psk2"
                4 -> "psk2"
                6 -> "psk3"
                7 -> "psk2 psk3"
                else -> "none"
            }

            val h5Auth = when (h5wifi.authenticationMode) {
                5 -> "psk psk2"
                4 -> "psk2"
                6 -> "psk3"
                7 -> "psk2 psk3"
                else -> "none"
            }

            // Encryption code 2 gives "tkip+aes", 1 gives "aes", and anything else gives "tkip".
            val h1Encrypt = when (h1wifi.wpaEncryption) {
                2 -> "tkip+aes"
                1 -> "aes"
                else -> "tkip"
            }

            val h5Encrypt = when (h5wifi.wpaEncryption) {
                2 -> "tkip+aes"
                1 -> "aes"
                else -> "tkip"
            }

            // The hidden flag is 0 only when ssidAdvertisementEnabled is exactly 1. Any other
            // value hides that band's SSID.
            val networkTemplate = host.copy(
                ssid_2g = h1wifi.ssid,
                enable_2g = h1wifi.enable,
                encryption_2g = h1Encrypt,
                hidden_2g = if (h1wifi.ssidAdvertisementEnabled != 1) 1 else 0,  // broadcast
                key_2g = h1wifi.password,
                akm_2g = h1Auth,
                ssid_5g = h5wifi.ssid,
                enable_5g = h5wifi.enable,
                encryption_5g = h5Encrypt,
                hidden_5g = if (h5wifi.ssidAdvertisementEnabled != 1) 1 else 0,  // broadcast
                key_5g = h5wifi.password,
                akm_5g = h5Auth
            )

            val result = suspendCancellableCoroutine<Any?> { cont1 ->
                routerRef.worker.setHostWifi(
                    networkTemplate,
                    LambdaCallback<Any>({ cont1.resume(it) }, { cont1.resume(it) })
                )
            }

            if (result is ApiError) {
                callback.onError(result)
            } else {
                callback.onSuccess(result ?: Unit)
            }
        }


    }

}
