/*
 * Holds one nullable time zone index with no other state.
 */
package com.tellato.dalrivo.entity.mesh

class MeshTimeZone() {
    var index : Int? = null
}
