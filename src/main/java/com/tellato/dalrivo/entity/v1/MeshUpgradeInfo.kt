/*
 * Adds three nullable string fields to whatever MeshData declares.
 */
package com.tellato.dalrivo.entity.v1

class MeshUpgradeInfo : MeshData() {
    var current_fireware_version: String? = null
    var last_fireware_version: String? = null
    var up_desc: String? = null
}
