package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

/**
 * Reply data of a 1.x router command; status "0" (or none) means the command succeeded.
 */
@Keep
open class MeshData(
    var status: String? = null
)
