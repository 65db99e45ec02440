/*
 * Extends MeshData with nullable download fields and a nullable UpgradeStatus list.
 * downfile_proccess is a String, while process is an Int.
 */
package com.tellato.dalrivo.entity.v1

class MeshUpgradeStatus : MeshData() {
    var downfile_proccess: String? = null
    var downfile_status: Int? = null
    var downfile_status_msg: String? = null
    var list: ArrayList<UpgradeStatus>? = null
    var process: Int? = null
}
