/*
 * Holds DMZ settings: a nullable enable integer and target IP address.
 */
package com.tellato.dalrivo.entity.mesh

//DMZ设置
class MeshDMZ {
    var enable: Int? = null
    var ipAddress: String? = null
}
