/*
 * Holds a radio's index plus comma-separated bandwidth and standard text, and splits each into a
 * new list whenever asked.
 */
package com.tellato.dalrivo.entity.mesh

class MeshRadioCapacityV1 {
    var index: Int? = null
    var bandwidth: String? = null
    var standard: String? = null

    fun getBandwidthList(): ArrayList<String> {
        val toReturn = arrayListOf<String>()
        // A null field gives an empty list; pieces are not trimmed, so "a, b" yields "a" and " b".
        bandwidth?.split(",")?.let {
            toReturn.addAll(it)
        }
        return toReturn
    }
    fun getStandardList(): ArrayList<String> {
        val toReturn = arrayListOf<String>()
        standard?.split(",")?.let {
            toReturn.addAll(it)
        }
        return toReturn
    }
}
