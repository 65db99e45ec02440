/*
 * Holds one rate-limit entry matched by index, with an integer enable flag and receive and
 * transmit limits.
 */
package com.tellato.dalrivo.entity.mesh

/**
 * MESH Wi-Fi 限速。
 */
class MeshWifiLimit {
    var enable: Int? = null
    var index: Int? = null
    var rxRateLimit: Int? = null
    var txRateLimit: Int? = null
}
