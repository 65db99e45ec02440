/*
 * Flat, mutable record describing one router. Every field is nullable and starts null, so readers
 * must handle absent values.
 */
package com.tellato.dalrivo.entity.server

class DeviceRouterInfo {
    var mac: String? = null
    var serialNumber: String? = null
    var model: String? = null
    var brand: String? = null
    var hardwareVersion: String? = null
    var cpuModel: String? = null
    var flashSize: Int? = null
    var connectionType: String? = null
    var ipAddress: String? = null
    var onlineTime: Int? = null
    var status: Int? = null
    var totalFlow: Int? = null
    /**
     * Unlike the Int counters above, download and upload are held as Long.
     */
    var download: Long? = null
    var upload: Long? = null
    var name: String? = null
}
