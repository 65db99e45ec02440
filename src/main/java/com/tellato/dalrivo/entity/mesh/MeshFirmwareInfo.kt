/*
 * Holds current and latest firmware version and size strings plus release notes, all nullable and
 * mutable.
 */
package com.tellato.dalrivo.entity.mesh

class MeshFirmwareInfo {
    // 当前版本
    var currentFirmwareVersion: String? = null

    // 当前版本大小
    var currentFirmwareSize: String? = null

    // 最新版本
    var lastFirmwareVersion: String? = null

    // 最新版本大小
    var lastFirmwareSize: String? = null

    // 更新说明
    var releaseNotes: String? = null
}
