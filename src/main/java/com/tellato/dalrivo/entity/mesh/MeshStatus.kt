/*
 * Carries one nullable integer status code, which stays null until set.
 */
package com.tellato.dalrivo.entity.mesh

class MeshStatus {
    var status: Int? = null
}
