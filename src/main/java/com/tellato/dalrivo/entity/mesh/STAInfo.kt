/*
 * Holds one terminal's details: access point MAC and serial, host name, addresses, byte counters,
 * rates, online time and signal.
 */
package com.tellato.dalrivo.entity.mesh

/**
 * MESH 终端信息。
 */
class STAInfo {
    var accessPointMacAddress: String? = null
    var accessPointSerialNumber: String? = null
    var bytesReceived: Long? = null
    var bytesSent: Long? = null
    var connectType: Int? = null
    var hostName: String? = null
    var ipAddress: String? = null
    /**
     * An Int flag, not a Boolean, despite the is prefix.
     */
    var isGuestSTA: Int? = null
    var macAddress: String? = null
    var onlineTime: Int? = null
    var rssi: Int? = null
    var rxRate: Long? = null
    var txRate: Long? = null
}
