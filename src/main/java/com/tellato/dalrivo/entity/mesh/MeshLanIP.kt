package com.tellato.dalrivo.entity.mesh

/**
 * Lan ip subnet mask
 */
class MeshLanIP {

    /**
     * Both values are kept as plain strings, without validation.
     */
    var ipAddress: String? = null
    var subnetMask: String? = null

}
