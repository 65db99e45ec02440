/*
 * Gathers WAN IPv4 addressing, DNS and PPP login fields in a data class, so equality and copy()
 * cover every field, each defaulting to null.
 */
package com.tellato.dalrivo.entity.mesh

data class MeshWanIpv4(
    var enable: Int? = null,
    var mode: Int? = null,
    var mtu: Int? = null,
    var ipAddress: String? = null,
    var subnetMask: String? = null,
    var gateway: String? = null,
    var macAddress: String? = null,
    var primaryDNS: String? = null,
    var secondaryDNS: String? = null,
    var pppUsername: String? = null,
    var pppPassword: String? = null
)
