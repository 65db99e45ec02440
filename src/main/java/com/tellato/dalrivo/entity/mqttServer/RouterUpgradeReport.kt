/*
 * Holds a router's upgrade status and result; every field starts null until set.
 */
package com.tellato.dalrivo.entity.mqttServer

class RouterUpgradeReport {
    var macAddress: String? = null
    var serialNumber: String? = null
    var lastUpgradeStatus: Int? = null
    var lastUpgradeResult: String? = null
}
