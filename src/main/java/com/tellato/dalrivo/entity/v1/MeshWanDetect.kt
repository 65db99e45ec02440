/*
 * Holds a single nullable string, wan_detect. @Keep keeps it from being shrunk.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class MeshWanDetect(
    var wan_detect: String? = null
)
