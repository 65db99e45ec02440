/*
 * Pairs a station count with a nullable list of STAInfo entries, and either may be absent.
 */
package com.tellato.dalrivo.entity.mesh

class MeshSTAInfo {
    var staCount: Int? = null
    var list: List<STAInfo>? = null
}
