/*
 * Pairs a nullable refresh integer with a nullable MeshNode list.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

class MeshMap {
    var refresh: Int? = null
    var list: ArrayList<MeshNode>? = null
}
