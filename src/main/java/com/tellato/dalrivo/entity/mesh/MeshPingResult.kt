/*
 * stdout reads back result whenever its own value is null or empty.
 */
package com.tellato.dalrivo.entity.mesh

class MeshPingResult {
    var address: String? = null
    var result : String? = null
    var stdout: String? = null
        get() = if (field.isNullOrEmpty()) result else field
}
