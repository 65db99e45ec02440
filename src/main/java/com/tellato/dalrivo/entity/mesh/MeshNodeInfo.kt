/*
 * Carries a mesh node's descriptive fields, nearly all nullable, and implements Serializable so
 * instances can go through Java object serialization.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

class MeshNodeInfo : Serializable{

    var deviceName: String? = null
    var softwareVersion: String? = null
    var macAddress: String? = null
    var macAddress2G: String? = null
    var macAddress5G: String? = null
    var macAddressLan: String? = null
    var serialNumber: String? = null
    var ipAddress: String? = null
    var meshRole: Int? = null
    var connectType: Int? = null
    var onlineTime: Int? = null
    var location: String? = null
    var rssi: Int? = null

    /**
     * Only netState defaults to 0 rather than null.
     */
    var netState: Int? = 0
}
