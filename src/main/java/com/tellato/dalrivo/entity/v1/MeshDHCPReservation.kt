package com.tellato.dalrivo.entity.v1

import java.io.Serializable

/**
 * 预留地址
 */
class MeshDHCPReservation : Serializable {
    /**
     * 预留地址名称
     */
    var name: String? = null

    /**
     * 预留地址Mac地址
     */
    var mac: String? = null

    /**
     * 预留地址Ip地址
     */
    var ip: String? = null
}
