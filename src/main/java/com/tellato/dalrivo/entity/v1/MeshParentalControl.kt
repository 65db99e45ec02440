/*
 * Holds eight nullable properties that all default to null. As a data class, it gets equals,
 * hashCode, toString and copy over all eight.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
data class MeshParentalControl(
    var device_name: String? = null,
    var mac_addr: String? = null,
    var url_filter_enable: Int? = null,
    var url_filter_mode: Int? = null,
    var url: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var week: String? = null
)
