/*
 * Holds one device's 2.4 GHz and 5 GHz Wi-Fi settings as flat strings and ints, and builds mesh
 * entities from them. Each band has three builders: a capacity tree expanded from comma-separated
 * lists, a radio config, and SSID and security info where text keywords become integer codes. The
 * builders only read the constructor values and each returns a new object, so they share no state
 * and can be called in any order.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep
import com.tellato.dalrivo.entity.mesh.MeshRadio
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo

@Keep
data class MeshHostWifi(
    val type: String = "all",
    val band: String? = null,
    val channel: String? = null,
    val netmode: String? = null,
    val standard_5g: String? = null,
    val bandwidth_5g: String? = null,
    val channel_list_5g: String? = null,
    val band_5g: String? = null,
    val channel_5g: String? = null,
    val netmode_5g: String? = null,
    val enable_5g: Int? = null,
    val ssid_5g: String? = null,
    val encryption_5g: String? = null,
    val key_5g: String? = null,
    val hidden_5g: Int? = null,
    val akm_5g: String? = null,
    val standard_24g: String? = null,
    val bandwidth_24g: String? = null,
    val channel_list_2g: String? = null,
    val band_24g: String? = null,
    val channel_24g: String? = null,
    val netmode_24g: String? = null,
    val enable_2g: Int? = null,
    val ssid_2g: String? = null,
    val encryption_2g: String? = null,
    val key_2g: String? = null,
    val hidden_2g: Int? = null,
    val akm_2g: String? = null
) {
    fun generateMeshRadioCapacity2G(): MeshRadioCapacity {
        val meshRadioCapacity = MeshRadioCapacity()
        // Radio Band
        meshRadioCapacity.radio = 0
        // Mode List
        val meshModeList = mutableListOf<MeshRadioCapacity.Mode>()
        // Each comma-separated standard becomes one Mode, and every mode gets the same bandwidths,
        // each with its own copy of the full channel list; "n,ac" with "20,40" gives 2 modes of 2
        // bandwidths. A null standard gives an empty mode list, a null bandwidth gives modes with
        // no bandwidths, and a null channel list leaves channellist null.
        standard_24g?.split(",")?.forEach {
            val bandwidthList = mutableListOf<MeshRadioCapacity.Bandwidth>()

            bandwidth_24g?.split(",")?.forEach {
                bandwidthList.add(MeshRadioCapacity.Bandwidth(bandwidth = it, channellist = channel_list_2g?.split(",")?.let { ArrayList(it) }))
            }
            meshModeList.add(MeshRadioCapacity.Mode(mode = it, bandwidths = ArrayList(bandwidthList)))
        }
        meshRadioCapacity.modes = ArrayList(meshModeList)

        return meshRadioCapacity
    }

    /**
     * Same expansion as the 2.4 GHz builder, but uses radio 1 and the _5g standard, bandwidth and
     * channel list fields.
     */
    fun generateMeshRadioCapacity5G(): MeshRadioCapacity {
        val meshRadioCapacity = MeshRadioCapacity()
        // Radio Band
        meshRadioCapacity.radio = 1
        // Mode List
        val meshModeList = mutableListOf<MeshRadioCapacity.Mode>()
        standard_5g?.split(",")?.forEach {
            val bandwidthList = mutableListOf<MeshRadioCapacity.Bandwidth>()

            bandwidth_5g?.split(",")?.forEach {
                bandwidthList.add(MeshRadioCapacity.Bandwidth(bandwidth = it, channellist = channel_list_5g?.split(",")?.let { ArrayList(it) }))
            }
            meshModeList.add(MeshRadioCapacity.Mode(mode = it, bandwidths = ArrayList(bandwidthList)))
        }
        meshRadioCapacity.modes = ArrayList(meshModeList)

        return meshRadioCapacity
    }

    /**
     * Bandwidth comes from band_24g, not bandwidth_24g, and standard comes from netmode_24g;
     * transmitPower is always "1" whatever the input.
     */
    fun generateMeshRadioConfig2G(): MeshRadio {
        val meshRadio = MeshRadio()
        // Radio Band
        meshRadio.index = 0
        // enable
        meshRadio.enable = enable_2g
        // Transmit Power
        meshRadio.transmitPower = "1"
        // Channel
        meshRadio.channel = channel_24g
        // Bandwidth
        meshRadio.bandwidth = band_24g
        // Mode
        meshRadio.standard = netmode_24g

        return meshRadio
    }

    /**
     * Uses index 1 and the _5g fields, with the same fixed transmitPower of "1".
     */
    fun generateMeshRadioConfig5G(): MeshRadio {
        val meshRadio = MeshRadio()
        // Radio Band
        meshRadio.index = 1
        // enable
        meshRadio.enable = enable_5g
        // Transmit Power
        meshRadio.transmitPower = "1"
        // Channel
        meshRadio.channel = channel_5g
        // Bandwidth
        meshRadio.bandwidth = band_5g
        // Mode
        meshRadio.standard = netmode_5g

        return meshRadio
    }

    fun generateMeshWifiInfo2G(): MeshWifiInfo.IPV4Info {
        val meshWifiInfoIPV4 = MeshWifiInfo.IPV4Info()
        // Radio Band
        meshWifiInfoIPV4.index = 0
        // enable
        meshWifiInfoIPV4.enable = enable_2g
        // ssid
        meshWifiInfoIPV4.ssid = ssid_2g
        // Null or unknown values fall back to 0, the same code as "psk", so they cannot be told
        // apart afterwards; "psk2 psk3" gives 7.
        meshWifiInfoIPV4.authenticationMode = when(akm_2g) {
            "psk" -> 0
            "psk2" -> 4
            "psk psk2" -> 5
            "psk3" -> 6
            "psk2 psk3" -> 7
            else -> 0
        }
        // Null or unknown encryption gives 0, the same as "auto".
        meshWifiInfoIPV4.wpaEncryption = when(encryption_2g) {
            "auto" -> 0
            "aes" -> 1
            "tkip+aes" -> 2
            else -> 0
        }
        meshWifiInfoIPV4.password = key_2g
        // Inverts the hidden flag: hidden 1 gives advertised 0, and hidden 0, null or any other
        // value gives 1.
        meshWifiInfoIPV4.ssidAdvertisementEnabled = when(hidden_2g) {
            0 -> 1
            1 -> 0
            else -> 1
        }
        return meshWifiInfoIPV4
    }

    /**
     * Same mapping as the 2.4 GHz info, but this index is 2, while the 5 GHz radio config uses
     * index 1.
     */
    fun generateMeshWifiInfo5G(): MeshWifiInfo.IPV4Info {
        val meshWifiInfoIPV4 = MeshWifiInfo.IPV4Info()
        // Radio Band
        meshWifiInfoIPV4.index = 2
        // enable
        meshWifiInfoIPV4.enable = enable_5g
        // ssid
        meshWifiInfoIPV4.ssid = ssid_5g
        meshWifiInfoIPV4.authenticationMode = when(akm_5g) {
            "psk" -> 0
            "psk2" -> 4
            "psk psk2" -> 5
            "psk3" -> 6
            "psk2 psk3" -> 7
            else -> 0
        }
        meshWifiInfoIPV4.wpaEncryption = when(encryption_5g) {
            "auto" -> 0
            "aes" -> 1
            "tkip+aes" -> 2
            else -> 0
        }
        meshWifiInfoIPV4.password = key_5g
        meshWifiInfoIPV4.ssidAdvertisementEnabled = when(hidden_5g) {
            0 -> 1
            1 -> 0
            else -> 1
        }
        return meshWifiInfoIPV4
    }

}
