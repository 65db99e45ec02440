/*
 * Holds WAN traffic counters and rates as nullable Long fields, each null until set, with no logic
 * of its own.
 */
package com.tellato.dalrivo.entity.mesh

/**
 * MESH WAN 状态。
 */
class MeshWanStatus {
    var bytesReceived: Long? = null
    var bytesSent: Long? = null
    var discardPacketsReceived: Long? = null
    var discardPacketsSent: Long? = null
    var errorsReceived: Long? = null
    var errorsSent: Long? = null
    var packetsReceived: Long? = null
    var packetsSent: Long? = null
    var rxRate: Long? = null
    var txRate: Long? = null
}
