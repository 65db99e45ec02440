/*
 * Holds one radio's settings as nullable values; bandwidthAuto and channelAuto substitute the
 * literal Auto when the raw string is null or empty.
 */
package com.tellato.dalrivo.entity.mesh

class MeshRadio {

    var index: Int? = null
    var enable: Int? = null
    var standard: String? = null
    var transmitPower: String? = null
    var channel: String? = null
    var bandwidth: String? = null

    val bandwidthAuto: String?
        get() = if (bandwidth.isNullOrEmpty()) "Auto" else bandwidth

    val channelAuto: String?
        get() = if (channel.isNullOrEmpty()) "Auto" else channel
}
