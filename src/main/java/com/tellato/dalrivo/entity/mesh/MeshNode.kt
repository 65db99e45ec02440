package com.tellato.dalrivo.entity.mesh

class MeshNode {
    var nodeIndex: Int? = null
    var parentNodeIndex: Int? = null
    /**
     * With both indices null, isMaster is false.
     */
    var meshNodeInfo: MeshNodeInfo? = null

    // the master node has both its own and its parent index at 0
    val isMaster: Boolean
        get() = nodeIndex == 0 && parentNodeIndex == 0
}
