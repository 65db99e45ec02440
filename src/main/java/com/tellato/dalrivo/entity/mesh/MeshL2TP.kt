/*
 * Holds nullable provider, username and password strings, all initially null.
 */
package com.tellato.dalrivo.entity.mesh

class MeshL2TP {

    var provider: String? = null
    var username: String? = null
    var password: String? = null

}
