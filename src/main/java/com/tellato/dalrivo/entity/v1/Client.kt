/*
 * Holds one network client's record: MAC, IP, interface, name, online state, rates, uplink device
 * and signal. @Keep stops shrinking from stripping or renaming it.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class Client(
    var mac: String? = null,
    var ip: String? = null,
    var ifname: String? = null,
    var name: String? = null,
    var time: Int? = null,
    var online: Int? = null,
    var uprate: Long? = null,
    var downrate: Long? = null,
    var uplinkDeviceMac: String? = null,
    var uplinkDeviceLocation: String? = null,
    var sn: String? = null,
    var link_type: String? = null,
    var rssi: Int? = null,
)
