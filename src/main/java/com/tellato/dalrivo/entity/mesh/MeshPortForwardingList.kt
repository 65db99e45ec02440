/*
 * Serializable holder of a nullable list of MeshPortForwarding rules.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable
import java.util.ArrayList

class MeshPortForwardingList: Serializable {
    var list: ArrayList<MeshPortForwarding>? = null
}
