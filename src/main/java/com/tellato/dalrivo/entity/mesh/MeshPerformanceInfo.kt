/*
 * Holds uptime and load figures; cpuTemperature falls back to a second field that Gson fills from
 * the capitalized CpuTemperature key.
 */
package com.tellato.dalrivo.entity.mesh

import com.google.gson.annotations.SerializedName

class MeshPerformanceInfo {

    var uptime: Long? = null
    var ramOccupancyRate //%
            : Int? = null
    var cpuOccupancyRate //%
            : Int? = null
    var cpuTemperature
            : Int? = null
        get() = if (field != null) field else compatCpuTemperature
    @SerializedName("CpuTemperature")
    var compatCpuTemperature: Int? = null

}
