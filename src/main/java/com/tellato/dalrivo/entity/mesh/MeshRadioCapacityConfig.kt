/*
 * Picks a radio capacity from the list by its radio number: the 2g getter returns the first entry
 * with radio 0, the 5g getter the first with radio 1, and both return null for a null list or no
 * match.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

class MeshRadioCapacityConfig {

    /**
     * radio capacity list
     */
    var list: ArrayList<MeshRadioCapacity>? = null

    fun get2gRadioCapacity(): MeshRadioCapacity? {
        if (null != list) {
            for (radioCapacity in list!!) {
                if (null != radioCapacity.radio && radioCapacity.radio == 0) {
                    return radioCapacity
                }
            }
        }
        return null
    }

    fun get5gRadioCapacity(): MeshRadioCapacity? {
        if (null != list) {
            for (radioCapacity in list!!) {
                if (null != radioCapacity.radio && radioCapacity.radio == 1) {
                    return radioCapacity
                }
            }
        }
        return null
    }
}
