/*
 * Wraps one nullable integer enable value, left null until set.
 */
package com.tellato.dalrivo.entity.mesh

class MeshMacAccessControlEnable {

    var enable: Int? = null
}
