/*
 * Reports VPN connection status along with an IP address and subnet mask.
 */
package com.tellato.dalrivo.entity.mesh

class MeshVPNConnectState {
    var status : Int?= null
    var subnetMask: String? = null
    var ipAddress : String?= null
}
