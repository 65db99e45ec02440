/*
 * Describes a router as a serializable set of nullable identity, network, version and hardware
 * fields, and formats its flash size for display.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

/**
 * 路由器信息
 */
class MeshInfo : Serializable {
    var serialNumber: String? = null//序列号
    var deviceName: String? = null//设备名称
    var description: String? = null//描述
    var manufacturer: String? = null//厂家
    var lastUpdate: Long? = null//更新时间
    var macAddress: String? = null//MAC地址
    var ipv4Address: String? = null//ipv4地址

    var Ipv6Address:String? =null

    var modelName: String? = null//型号
    var softwareVersion: String? = null//软件版本号
    var hardwareVersion: String? = null//硬件版本号
    var uptime: Long? = null//启动时间

    var cpuModel: String? = null
    var flashSize: Long? = null//FLASH空间大小(M)

    var productClass: Int? = null//产品类号

    var manufacturerOUI: String? = null//厂家OUI

    fun getFlashSizeString(): String {
        // A null flash size counts as 0 and gives "0M"; 1024 or more is divided by 1024 and shown
        // with two decimals in the default locale, so 1536 gives "1.50G" while 512 gives "512M".
        val value = flashSize ?: 0L
        if (value >= 1024L) {
            return String.format("%.2fG", value / 1024f)
        }
        return "${value}M"
    }

    var pppAccount: String? = null//ppp连接账号
    var pppPassword: String? = null//ppp连接密码
}
