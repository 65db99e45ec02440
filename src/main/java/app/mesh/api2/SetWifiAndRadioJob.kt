/*
 * Writes Wi-Fi settings to the router. For the host network it reads the current host Wi-Fi,
 * applies band, radio and per-band SSID and security values, and writes the result back. For the
 * guest network it builds a new guest config directly. The entries are read from wifiInfo by
 * index. Each router call suspends until its LambdaCallback resumes it, and errors come back as
 * ApiError values. Each path ends in exactly one onError or onSuccess on callback.
 */
package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.v1.MeshGuestWifi
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import helper.MeshWifiInfoHelper
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetWifiAndRadioJob(
    private val wifiInfo: MeshWifiInfo,
    private val isGuest: Boolean,
    private val callback: Callback<Any>,
    private val config: MeshRadioConfig,
    private val band: Boolean?,
    private val router: MeshRouterApi
) {

    suspend fun run() {
        // Index 0 feeds the host 2.4 GHz band and index 2 the host 5 GHz band. Index 1 and index 3
        // feed the guest 2g and 5g bands. All four are read before the branch, although each path
        // uses only two.
        val ipv4 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 0)
        val ipv5 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 2)
        val ipv6 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 1)
        val ipv7 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 3)

        if (!isGuest) {
            val radio24 = config.`get2gRadio`()
            val radio5 = config.`get5gRadio`()
            // If either radio config is missing, both are wrapped into the error and no router
            // call is made.
            if (radio24 == null || radio5 == null) {
                callback.onError(ApiError.fromObject(Pair(radio24, radio5)))
            } else {
                // The current host Wi-Fi is fetched first, so fields that are not overridden below
                // keep their live values.
                val hostWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                    router.worker.getHostWifi(LambdaCallback(HostWifiResumeHandler(continuation), WifiErrorResumeHandler(continuation)))
                }

                val hostWifi = hostWifiRaw as? MeshHostWifi
                if (hostWifi == null) {
                    if (hostWifiRaw is ApiError) {
                        callback.onError(hostWifiRaw)
                    } else {
                        callback.onError(ApiError.fromObject(hostWifiRaw))
                    }
                } else {
                    // band true selects 5G and false selects 24G. A null band selects "all" and
                    // leaves the top-level bandwidth, channel and mode empty, while the per-band
                    // fields below are still filled from both radios.
                    val wirelessMode = when (band) {
                        true -> "5G"
                        false -> "24G"
                        else -> "all"
                    }
                    val bandwidth = when (band) {
                        true -> radio5.bandwidth
                        false -> radio24.bandwidth
                        else -> ""
                    }
                    val homeChannel = when (band) {
                        true -> radio5.channel
                        false -> radio24.channel
                        else -> ""
                    }
                    val wifiMode = when (band) {
                        true -> radio5.standard
                        false -> radio24.standard
                        else -> ""
                    }
                    // Authentication codes 4 to 7 map to key-management strings; for example, 5
                    // gives "psk psk2". Any other code, such as 3, gives "none".
                    val keyMgmt24 = when (ipv4.authenticationMode) {
                        4 -> "psk2"
                        5 -> "psk psk2"
                        6 -> "psk3"
                        7 -> "psk2 psk3"
                        else -> "none"
                    }
                    val keyMgmt5 = when (ipv5.authenticationMode) {
                        4 -> "psk2"
                        5 -> "psk psk2"
                        6 -> "psk3"
                        7 -> "psk2 psk3"
                        else -> "none"
                    }
                    // wpaEncryption 1 gives "aes" and 2 gives "tkip+aes". Every other value, 0
                    // included, falls back to "tkip".
                    val ciphers24 = when (ipv4.wpaEncryption) {
                        1 -> "aes"
                        2 -> "tkip+aes"
                        else -> "tkip"
                    }
                    val ciphers5 = when (ipv5.wpaEncryption) {
                        1 -> "aes"
                        2 -> "tkip+aes"
                        else -> "tkip"
                    }

                    val setHostWifi = hostWifi.copy(
                        type = wirelessMode,
                        band = bandwidth,
                        channel = homeChannel,
                        netmode = wifiMode,
                        band_5g = radio5.bandwidth,
                        channel_5g = radio5.channel,
                        netmode_5g = radio5.standard,
                        enable_5g = ipv5.enable,
                        ssid_5g = ipv5.ssid,
                        encryption_5g = ciphers5,
                        key_5g = ipv5.password,
                        // Hidden flag: 0 when the SSID is advertised, 1 otherwise
                        hidden_5g = if (ipv5.ssidAdvertisementEnabled == 1) 0 else 1,
                        akm_5g = keyMgmt5,
                        band_24g = radio24.bandwidth,
                        channel_24g = radio24.channel,
                        netmode_24g = radio24.standard,
                        enable_2g = ipv4.enable,
                        ssid_2g = ipv4.ssid,
                        encryption_2g = ciphers24,
                        key_2g = ipv4.password,
                        hidden_2g = if (ipv4.ssidAdvertisementEnabled == 1) 0 else 1,
                        akm_2g = keyMgmt24
                    )
                    // The error handler resumes with the ApiError as a success value, so the
                    // result is checked with "is" and is never thrown.
                    val setHostWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                        router.worker.setHostWifi(setHostWifi, LambdaCallback(HostWifiResultHandler(continuation), HostWifiErrorResumeHandler(continuation)))
                    }
                    if (setHostWifiRaw is ApiError) {
                        callback.onError(setHostWifiRaw)
                    } else {
                        // A null result is reported as Unit, because onSuccess takes a non-null
                        // value.
                        callback.onSuccess(setHostWifiRaw ?: Unit)
                    }
                }
            }
        } else {
            // The guest settings are sent without first reading the current guest config, so only
            // these six fields come from wifiInfo.
            val setGuestWifi = MeshGuestWifi(
                guest_enable_2g = ipv6.enable,
                guest_enable_5g = ipv7.enable,
                guest_ssid_2g = ipv6.ssid,
                guest_ssid_5g = ipv7.ssid,
                guest_key_2g = ipv6.password,
                guest_key_5g = ipv7.password
            )
            // This step suspends until either handler resumes it. An ApiError goes to onError, and
            // anything else, with null mapped to Unit, goes to onSuccess.
            val guestWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                router.worker.setGuestWifi(setGuestWifi, LambdaCallback(GuestWifiResumeHandler(continuation), GuestWifiErrorResumeHandler(continuation)))
            }
            if (guestWifiRaw is ApiError) {
                callback.onError(guestWifiRaw)
            } else {
                callback.onSuccess(guestWifiRaw ?: Unit)
            }
        }
    }
}
