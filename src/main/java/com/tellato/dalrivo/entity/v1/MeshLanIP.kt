/*
 * Holds the LAN address, subnet mask and MAC address as plain strings.
 */
package com.tellato.dalrivo.entity.v1

class MeshLanIP {
    /**
     * 局域网地址
     */
    var ipaddr: String? = null

    /**
     * 局域网掩码
     */
    var netmask: String? = null

    /**
     * 局域网Mac地址
     */
    var macaddr: String? = null
}
