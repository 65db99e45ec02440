/*
 * Holds dynamic DNS settings: enable flag, provider, domain and credentials.
 */
package com.tellato.dalrivo.entity.mesh

//动态DNS设置
class MeshDDNS {
    var enable: Int? = null
    var provider: String? = null
    var domain: String? = null
    var username: String? = null
    var password: String? = null
}
