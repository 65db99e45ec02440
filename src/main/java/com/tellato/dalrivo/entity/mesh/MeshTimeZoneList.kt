/*
 * Lists time zones, each pairing an area name with an index.
 */
package com.tellato.dalrivo.entity.mesh

class MeshTimeZoneList {

    var list: ArrayList<TimeZone>? = null

    class TimeZone {

        var area: String?= null
        var index: Int?= null

        /**
         * Falls back to an empty string when area is null.
         */
        override fun toString(): String {
            return area?:""
        }
    }

}
