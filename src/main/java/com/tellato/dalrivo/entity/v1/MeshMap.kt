/*
 * Extends MeshData with a nullable list of MeshNodeInfo entries named map.
 */
package com.tellato.dalrivo.entity.v1

class MeshMap : MeshData() {
    var map: ArrayList<MeshNodeInfo>? = null
}
