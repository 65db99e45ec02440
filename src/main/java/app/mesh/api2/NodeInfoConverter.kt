/*
 * Converts a v1 MeshNodeInfo into a new mesh MeshNodeInfo. Most fields are copied as they are, the
 * link mode string becomes a numeric connect type, and a device name is built from the mode and
 * the tail of the left MAC address.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshNodeInfo

internal class NodeInfoConverter : Function1<com.tellato.dalrivo.entity.v1.MeshNodeInfo, MeshNodeInfo> {

    companion object {
        val NODE_CONVERTER = NodeInfoConverter()
    }

    override operator fun invoke(src: com.tellato.dalrivo.entity.v1.MeshNodeInfo): MeshNodeInfo {
        val dst = MeshNodeInfo()
        // Keeps the last five characters of ethaddr_l without colons: "AA:BB:CC:DD:EE:FF" gives
        // "EE:FF" and then "EEFF". A null or shorter value gives "".
        val deviceName = src.ethaddr_l.orEmpty().takeIf { it.length >= 5 }?.let { it.substring(it.length - 5) }?.replace(":", "") ?: ""
        with(dst) {
            serialNumber = src.serial_num
            meshRole = src.role
            rssi = src.connect_quality
            location = src.location
            ipAddress = src.ipaddr
            macAddress = src.ethaddr_l
            macAddressLan = src.ethaddr_r
            macAddress2G = src.bssid_nband
            macAddress5G = src.bssid_aband
            // Only these exact spellings match: wired gives 0, 2.4 GHz gives 1 and 5 GHz gives 2.
            // Any other text, such as "2.4Ghz", gives -1.
            connectType =
                when (src.link_mode) {
                    "wired", "WIRED" -> 0
                    "2.4g", "2.4G" -> 1
                    "5g", "5G" -> 2
                    else -> -1
                }
            // For example, mode "router" with the suffix "EEFF" gives "router_EEFF", and an empty
            // suffix gives "router_".
            dst.deviceName = "${src.mode}_$deviceName"
            softwareVersion = src.fwversion
            onlineTime = src.up_time
            netState = src.status
        }
        return dst
    }
}
