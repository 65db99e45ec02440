/*
 * Holds a nullable list of Wi-Fi entries, each nested IPV4Info carrying SSID, password, index and
 * integer-coded flags.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

/**
 * MESH Wi-Fi 列表。
 */
class MeshWifiInfo {
    var list: ArrayList<IPV4Info>? = null

    /**
     * MESH Wi-Fi 信息。
     */
    class IPV4Info {
        var authenticationMode: Int? = null
        var enable: Int? = null
        /**
         * Entry position; nothing here checks it for uniqueness.
         */
        var index: Int? = null
        var password: String? = null
        var ssid: String? = null
        var ssidAdvertisementEnabled: Int? = null
        var wpaEncryption: Int? = null
    }
}
