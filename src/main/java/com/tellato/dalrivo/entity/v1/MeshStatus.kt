/*
 * Data class with one nullable Int, mesh_status. @Keep protects it from shrinking.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
data class MeshStatus(
    var mesh_status: Int? = null
)
