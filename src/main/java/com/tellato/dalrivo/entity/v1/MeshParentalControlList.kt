/*
 * Wraps an enable flag and a list of MeshParentalControl entries. Both stay null until set.
 */
package com.tellato.dalrivo.entity.v1

class MeshParentalControlList {
    var enable: Int? = null
    var list: ArrayList<MeshParentalControl>? = null
}
