/*
 * Wraps a single nullable integer enable value, null until assigned.
 */
package com.tellato.dalrivo.entity.mesh

class MeshLED {

    var enable: Int? = null
}
