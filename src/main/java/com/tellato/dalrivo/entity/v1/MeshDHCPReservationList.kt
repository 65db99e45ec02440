/*
 * Serializable wrapper holding a possibly null list of DHCP address reservations.
 */
package com.tellato.dalrivo.entity.v1

import java.io.Serializable

/**
 * 预留地址列表
 */
class MeshDHCPReservationList : Serializable {
    var list: ArrayList<MeshDHCPReservation>? = null
}
