/*
 * Four nullable string properties. Because the class is Serializable, MeshPortForwardingList can
 * serialize its elements.
 */
package com.tellato.dalrivo.entity.v1

import java.io.Serializable

class MeshPortForwarding : Serializable {
    var ex_port: String? = null
    var in_ipaddr: String? = null
    var in_port: String? = null
    var proto: String? = null
}
