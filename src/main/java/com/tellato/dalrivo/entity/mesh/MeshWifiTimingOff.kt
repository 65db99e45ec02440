/*
 * Holds one scheduled Wi-Fi off rule: enable flag, description, start and end times, week string.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

/**
 * MESH Wi-Fi 定时关闭项。
 */
class MeshWifiTimingOff(
    var selectEnable: Int?,
    var description: String?,
    var startTime: String?,
    var endTime: String?,
    var weekDate: String?,
) : Serializable {

    /**
     * Overwrites all five fields from mesh in place, so existing references see the new values.
     */
    fun copyFrom(mesh: MeshWifiTimingOff) {
        selectEnable = mesh.selectEnable
        description = mesh.description
        startTime = mesh.startTime
        endTime = mesh.endTime
        weekDate = mesh.weekDate
    }
}
