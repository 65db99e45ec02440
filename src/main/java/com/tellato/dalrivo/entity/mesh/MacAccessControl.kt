/*
 * Holds a device name and MAC address, both nullable and mutable.
 */
package com.tellato.dalrivo.entity.mesh

//禁止百名单设备模型
class MacAccessControl {
    var deviceName: String? = null
    var macAddress: String? = null
}
