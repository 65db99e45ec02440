/*
 * Describes one station in a topology and is Serializable, so it can be passed as a whole object.
 * It is either built empty and filled field by field, or copied from an STAInfo. Copying from an
 * STAInfo fills only the fields from macAddress to upTime.
 */
package com.tellato.dalrivo.entity.server

import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import java.io.Serializable

class DeviceTopologyInfo: Serializable {

    var id : String? = null
    var ispId : Int? = null
    var createTimestamp : Long? = null
    var updateTimestamp : Long? = null
    var meshSerialNumber : String? = null
    var timeZone : String? = null
    var radio : String? = null
    var meshMacAddress : String? = null
    var totalFlow : Long? = null
    var location : String? = null
    var timestamp : Long? = null
    var createTime : String? = null
    var ipv6IPAddress : String? = null

    var macAddress: String? = null
    var ipAddress: String? = null
    var hostName: String? = null
    var rxRate: Long? = null
    var txRate: Long? = null
    var rssi: Int? = null
    var connectType: Int? = null
    var isGuestSta: Int? = null
    var bytesSent: Long? = null
    var bytesReceived: Long? = null
    var upTime: Long? = null

    constructor(){}

    /**
     * Copies the station fields one to one and leaves the mesh fields above null. onlineTime is
     * widened to Long, and a null onlineTime leaves upTime null.
     */
    constructor(staInfo: STAInfo){
        macAddress = staInfo.macAddress
        ipAddress = staInfo.ipAddress
        hostName = staInfo.hostName
        rxRate = staInfo.rxRate
        txRate = staInfo.txRate
        rssi = staInfo.rssi
        connectType = staInfo.connectType
        isGuestSta = staInfo.isGuestSTA
        bytesSent = staInfo.bytesSent
        bytesReceived = staInfo.bytesReceived
        upTime = staInfo.onlineTime?.toLong()
    }

    /**
     * Returns the same drawable for every instance, whatever its fields hold.
     */
    fun getDeviceIconRes():Int{
        return R.drawable.icon_device
    }

    /**
     * A connectType of 1 or 2 counts as wireless; null or any other value gives false.
     */
    fun isWirelessConnect():Boolean{
        return this.connectType == 1 || this.connectType == 2
    }
}
