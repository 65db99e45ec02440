/*
 * Describes one Serializable router whose role comes from the parent passed in. Serial number,
 * name and parent come from the constructor; every other field starts as a fixed literal.
 */
package com.tellato.dalrivo.entity.server

import java.io.Serializable

class UserRouter(serialNumber: String, name: String, parent: String?): Serializable {
    var mac: String? = "02:00:00:00:00:02"
    var serialNumber: String? = serialNumber
    var hardwareVersion: String? = "v1.0.0"
    var softwareVersion: String? = "v1.0.0"
    var name: String? = name
    var createTime: String? = "1626333243716"
    var updateTime: String? = "1626333243716"
    var createUser: String? = "tester"
    var updateUser: String? = "tester"
    var description: String? = "AX5400_XXX"
    var timeZone: String? = "GMT+08:00"
    var parent: String? = parent

    val isMaster: Boolean
        get() {
            // A router with no parent is the master; any non-null parent makes isMaster false.
            return parent == null
        }
}
