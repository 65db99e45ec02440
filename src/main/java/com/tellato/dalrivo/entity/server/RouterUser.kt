/*
 * Holds a user's id, name and token, plus the device id, MAC and serial.
 */
package com.tellato.dalrivo.entity.server

class RouterUser {
    var id: String? = null
    var name: String? = null
    var deviceId: String? = null
    var deviceMac: String? = null
    var deviceSN: String? = null
    var token: String? = null
}
