/*
 * Describes one client device attached to a mesh node and picks a drawable icon from its device
 * type. It is Serializable so the whole object can be passed between components.
 */
package com.tellato.dalrivo.entity.server

import com.tellato.claro.android.R

import java.io.Serializable

/**
 * Only the constructor arguments differ per instance; timestamp through createTime all start from
 * fixed literal values.
 */
class UserDevice(hostName: String, meshSerialNumber: String, deviceType: Int?, guest: Int? = 0, inBlackList: Int? = 0): Serializable {
    /**
     * id and hostName both start from the same hostName argument but are separate vars afterwards.
     */
    var id: String? = hostName
    var timestamp: Long? = 1619740516L

    var meshSerialNumber: String? = meshSerialNumber
    var meshMacAddress: String? = "02:00:00:00:00:01"
    var macAddress: String? = "02:00:00:00:00:01"
    var ispId: Int? = 1
    var ipAddress: String? = "192.168.5.3"
    var ipv6IPAddress: String? = ""
    var hostName: String? = hostName
    var upTime: Int? = 42
    var radio: String? = "5G"
    var rssi: Int? = -43
    var rxRate: Int? = 6000
    var txRate: Int? = 1200950
    var bytesSent: Int? = 583255
    var bytesReceived: Int? = 130047
    var totalFlow: Int? = 713302
    var createTime: String? = "2021-04-30 08:03:08"
    var guest: Int? = guest
    var inBlackList: Int? = inBlackList

    var deviceType: Int? = deviceType

    // null(0)位路由器图标，1为手机，2为平板，3为计算机
    fun getDeviceIconRes() = when (deviceType) {
        // Any other value, for example 4, also falls through to the router icon.
        1 -> R.drawable.icon_phone
        2 -> R.drawable.icon_pad
        3 -> R.drawable.icon_computer
        else -> R.drawable.icon_router
    }
}
