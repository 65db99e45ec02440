/*
 * Holds a timed reboot setting: enable flag, restart time, week dates and restart mode.
 */
package com.tellato.dalrivo.entity.mesh

class MeshTimingReboot {
    var enable: Int? = null
    var restartTime: String? = null
    var weekDate:String? = null
    var restartMode: Int? = null
}
