/*
 * Carries a single nullable enable flag for UPnP.
 */
package com.tellato.dalrivo.entity.mesh

class MeshUPNP {
    var enable: Int? = null
}
