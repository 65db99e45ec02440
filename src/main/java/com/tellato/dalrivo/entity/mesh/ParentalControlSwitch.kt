package com.tellato.dalrivo.entity.mesh

/**
 * Parental control global switch wrapper.
 */
class ParentalControlSwitch {
    /**
     * Nullable, so an unset switch stays distinct from an explicit value.
     */
    var enable: Int? = null
}
