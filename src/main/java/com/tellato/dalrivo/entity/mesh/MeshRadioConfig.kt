/*
 * Picks radios out of a nullable list by index, with 0 for the 2g lookup and 1 for the 5g lookup.
 */
package com.tellato.dalrivo.entity.mesh

class MeshRadioConfig {
    var list : ArrayList<MeshRadio>?= null

    fun get2gRadio(): MeshRadio?{
        list?.let {
            // The first match wins; a null list or no match returns null.
            return it.find {
                it.index==0
            }
        }
        return null
    }

    fun get5gRadio(): MeshRadio?{
        list?.let {
            return it.find {
                it.index==1
            }
        }
        return null
    }
}
