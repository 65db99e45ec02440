package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

/**
 * Parental control config list wrapper.
 */
class ParentalControlConfigList {
    /**
     * Null when no rules were supplied.
     */
    var list: ArrayList<ParentalControlConfig>? = null
    var switchEnable: Int? = null
}
