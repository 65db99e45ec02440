/*
 * Holds one node's reported state in eighteen nullable properties that all default to null, so an
 * instance can be built with no arguments. assoc_list is typed ArrayList<Any>, so callers must
 * cast its elements themselves.
 */
package com.tellato.dalrivo.entity.v1

class MeshNodeInfo(
    var mask: Int? = null,
    var role: Int? = null,
    var serial_num: String? = null,
    var status: Int? = null,
    var location: String? = null,
    var led_status: Int? = null,
    var mode: String? = null,
    var fwversion: String? = null,
    var ipaddr: String? = null,
    var connect_quality: Int? = null,
    var ethaddr_l: String? = null,
    var ethaddr_r: String? = null,
    var bssid_nband: String? = null,
    var bssid_aband: String? = null,
    var link_mode: String? = null,
    var up_time: Int? = null,
    var assoc_num: Int? = null,
    var assoc_list: ArrayList<Any>? = null
)
