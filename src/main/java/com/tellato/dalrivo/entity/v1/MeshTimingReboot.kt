/*
 * Four nullable strings, all defaulting to null, kept from shrinking by @Keep.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class MeshTimingReboot(
    var enable: String? = null,
    var start_time: String? = null,
    var wday: String? = null,
    var type: String? = null
)
