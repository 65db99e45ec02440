/*
 * Pairs two nullable strings, ota_url and ota_md5, both defaulting to null.
 */
package com.tellato.dalrivo.entity.v1

class MeshOtaFileInfo(
    var ota_url: String? = null,
    var ota_md5: String? = null
)
