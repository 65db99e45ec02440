/*
 * Serializable wrapper around a nullable list of DHCP reservations.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable
import java.util.ArrayList

class MeshDHCPReservationList : Serializable {
    var list: ArrayList<MeshDHCPReservation>? = null
}
