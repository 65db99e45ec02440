/*
 * Describes one parental control rule: MAC address, URL and filter mode, time window and week
 * string.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable

/**
 * Parental control rule config.
 */
class ParentalControlConfig : Serializable {
    var description: String? = null
    var endTime: String? = null
    var macAddress: String? = null
    var timeStart: String? = null
    var url: String? = null
    var urlFilterMode: Int? = null
    var weekDate: String? = null

    /**
     * True only when macAddress equals the value ofUrls assigns, compared as an exact string.
     */
    val isAllDeviceConfig: Boolean
        get() = "00:00:00:00:00:00" == macAddress

    companion object {
        /**
         * Sets filter mode 1, keyword as url, times 00:00 to 23:59 and a week string of seven
         * zeros.
         */
        fun ofUrls(keyword: String, description: String): ParentalControlConfig {
            return ParentalControlConfig().apply {
                this.description = description
                macAddress = "00:00:00:00:00:00"
                urlFilterMode = 1
                url = keyword
                timeStart = "00:00"
                endTime = "23:59"
                weekDate = "0,0,0,0,0,0,0"
            }
        }
    }
}
