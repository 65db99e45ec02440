/*
 * Serializable wrapper around a nullable ArrayList of MeshPortForwarding, whose elements are
 * Serializable too.
 */
package com.tellato.dalrivo.entity.v1

import java.io.Serializable

class MeshPortForwardingList : Serializable {
    var list:ArrayList<MeshPortForwarding>? = null
}
