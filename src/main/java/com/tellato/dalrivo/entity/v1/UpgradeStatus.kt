/*
 * Holds nullable process, sn, and an upgrade status code with message.
 */
package com.tellato.dalrivo.entity.v1

class UpgradeStatus {
    var process: Int? = null
    var sn: String? = null
    var upgrade_status: Int? = null
    var upgrade_status_msg: String? = null
}
