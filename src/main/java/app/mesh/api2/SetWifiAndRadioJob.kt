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

/**
 * With isGuest false it rewrites the host Wi-Fi from a fresh read; with isGuest true it writes the
 * guest Wi-Fi without reading it first.
 */
internal class SetWifiAndRadioJob(
    private val wifiInfo: MeshWifiInfo,
    private val isGuest: Boolean,
    private val callback: Callback<Any>,
    private val config: MeshRadioConfig,
    private val band: Boolean?,
    private val router: MeshRouterApi
) {

    suspend fun run() {
        // Index 0 is the host 2.4G entry and index 2 the host 5G entry; 1 and 3 feed the guest
        // 2.4G and 5G fields below.
        val ipv4 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 0)
        val ipv5 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 2)
        val ipv6 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 1)
        val ipv7 = MeshWifiInfoHelper.getIpv4Info(wifiInfo, 3)

        if (!isGuest) {
            val radio24 = config.`get2gRadio`()
            val radio5 = config.`get5gRadio`()
            // Both radios are needed because the 2G and 5G fields are always filled, whatever band
            // is chosen.
            if (radio24 == null || radio5 == null) {
                callback.onError(ApiError.factory.create(Pair(radio24, radio5)))
            } else {
                val hostWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                    router.worker.getHostWifi(LambdaCallback(HostWifiResumeHandler(continuation), WifiErrorResumeHandler(continuation)))
                }

                val hostWifi = hostWifiRaw as? MeshHostWifi
                if (hostWifi == null) {
                    if (hostWifiRaw is ApiError) {
                        callback.onError(hostWifiRaw)
                    } else {
                        callback.onError(ApiError.factory.create(hostWifiRaw))
                    }
                } else {
                    // A null band means both radios, and the single-band fields below are then
                    // left as empty strings.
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
                        true -> radio5.getStandard()
                        false -> radio24.getStandard()
                        else -> ""
                    }
                    // Auth modes 4 to 7 map to key management lists; any other value, including 0,
                    // gives "none".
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
                    // Encryption 1 gives "aes" and 2 gives "tkip+aes"; every other value falls
                    // back to "tkip".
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

                    // Starting from a copy of the fetched host record keeps every field not set
                    // here unchanged.
                    val setHostWifi = hostWifi.copy(
                        radio = wirelessMode,
                        bandwidth = bandwidth,
                        wifi_channel = homeChannel,
                        wireless_mode = wifiMode,
                        bandwidth_5g = radio5.bandwidth,
                        wifi_channel_5g = radio5.channel,
                        wireless_mode_5g = radio5.getStandard(),
                        enable_5g = ipv5.enable,
                        ssid_5g = ipv5.ssid,
                        encryption_5g = ciphers5,
                        password_5g = ipv5.password,
                        // Hidden flag: 0 when the SSID is advertised, 1 otherwise
                        broadcastSsid_5g = if (ipv5.ssidAdvertisementEnabled == 1) 0 else 1,
                        authenticationMode_5g = keyMgmt5,
                        bandwidth_2g = radio24.bandwidth,
                        wifi_channel_2g = radio24.channel,
                        wireless_mode_2g = radio24.getStandard(),
                        wifi_enable = ipv4.enable,
                        ssid = ipv4.ssid,
                        encryption = ciphers24,
                        password = ipv4.password,
                        broadcastSsid = if (ipv4.ssidAdvertisementEnabled == 1) 0 else 1,
                        authenticationMode = keyMgmt24
                    )
                    // Both handlers resume with a value, so an error comes back as an ApiError
                    // result and not as an exception.
                    val setHostWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                        router.worker.setHostWifi(setHostWifi, LambdaCallback(HostWifiResultHandler(continuation), HostWifiErrorResumeHandler(continuation)))
                    }
                    if (setHostWifiRaw is ApiError) {
                        callback.onError(setHostWifiRaw)
                    } else {
                        callback.onSuccess(setHostWifiRaw)
                    }
                }
            }
        } else {
            // Built from scratch, so any guest field not passed here gets the MeshGuestWifi
            // default instead of the router's current value.
            val setGuestWifi = MeshGuestWifi(
                radio_24 = ipv6.enable,
                radio_5 = ipv7.enable,
                ssid_24 = ipv6.ssid,
                ssid_5 = ipv7.ssid,
                keywds_24 = ipv6.password,
                keywds_5 = ipv7.password
            )
            val guestWifiRaw = suspendCancellableCoroutine<Any?> { continuation ->
                router.worker.setGuestWifi(setGuestWifi, LambdaCallback(GuestWifiResumeHandler(continuation), GuestWifiErrorResumeHandler(continuation)))
            }
            // A successful reply of any type, null included, is passed on to onSuccess.
            if (guestWifiRaw is ApiError) {
                callback.onError(guestWifiRaw)
            } else {
                callback.onSuccess(guestWifiRaw)
            }
        }
    }
}
