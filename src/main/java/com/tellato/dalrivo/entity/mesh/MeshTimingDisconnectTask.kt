/*
 * Describes a scheduled disconnect task that can be serialized, with its id kept apart from the
 * constructor fields.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

class MeshTimingDisconnectTask(
    var enable: Int?,
    var description: String?,
    var startTime: String?,
    var endTime: String?,
    var weekDate: String?) : Serializable {

    var id: String? = null

    /**
     * Copies every schedule field but leaves id untouched, so the target keeps its own identity.
     */
    fun copyFrom(task: MeshTimingDisconnectTask) {
        enable = task.enable
        description = task.description
        startTime = task.startTime
        endTime = task.endTime
        weekDate = task.weekDate
    }

}
