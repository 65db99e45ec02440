/*
 * Subclass of SlaveRouterTopologyInfo whose text form is the inherited name, or an empty string
 * when name is null.
 */
package com.tellato.dalrivo.entity.server

import com.tellato.dalrivo.entity.mesh.MeshNode

class MasterRouterTopologyInfo : SlaveRouterTopologyInfo {
    constructor()
    constructor(meshNode: MeshNode) : super(meshNode)

    override fun toString(): String {
        return name ?: ""
    }
}
