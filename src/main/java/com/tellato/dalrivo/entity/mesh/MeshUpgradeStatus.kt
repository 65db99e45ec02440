/*
 * Reports an upgrade status code and download percentage, both nullable.
 */
package com.tellato.dalrivo.entity.mesh

class MeshUpgradeStatus {
    var status: Int? = null
    var downloadPercent: Int? = null
}
