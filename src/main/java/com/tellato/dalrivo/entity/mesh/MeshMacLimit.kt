/*
 * Describes one MAC entry: description, enable value, address, rate limits.
 */
package com.tellato.dalrivo.entity.mesh

class MeshMacLimit {
    var description: String? = null
    var enable: Int? = null
    var macAddress: String? = null
    var rxRateLimit: Int? = null
    var txRateLimit: Int? = null
}
