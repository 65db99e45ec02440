/*
 * Serializable entry binding a MAC address to an IP, with a description.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

class MeshDHCPReservation : Serializable {
    var macAddress: String? = null
    var ipAddress: String? = null
    var description: String? = null
}
