package com.tellato.dalrivo.entity.mesh

/**
 * MESH IPV6 WAN 配置。
 */
data class MeshWanIpv6(
    var enable: Int? = null,
    var mode: Int? = null,
    var mtu: Int? = null,
    var ipAddress: String? = null,
    var prefixLen: String? = null,
    var gateway: String? = null,
    var macAddress: String? = null,
    var primaryDNS: String? = null,
    var secondaryDNS: String? = null,
    var pppUsername: String? = null,
    var pppPassword: String? = null,
)
