/*
 * Holds a VPN enable flag and type code, both nullable integers.
 */
package com.tellato.dalrivo.entity.mesh

class MeshVPN {
    var enable: Int? = null
    var vpnType: Int? = null
}
