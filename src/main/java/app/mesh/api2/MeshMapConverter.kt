/*
 * Turns a v1 mesh map into a flat list of MeshNode entries that record each node's list position
 * and its parent's position, and turns such a list back into router trees. invoke gives each v1
 * entry its list position as nodeIndex, picks parentNodeIndex by role, and converts node details
 * with the shared NodeInfoConverter. convert links each non-master node under the info object its
 * parentNodeIndex names and returns only the masters, so deeper nodes are reached through slaves
 * lists.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo

object MeshMapConverter : Function1<com.tellato.dalrivo.entity.v1.MeshMap?, MeshMap> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshMap?): MeshMap {
        val meshMap = MeshMap()
        meshMap.refresh = 1

        val meshNodes = ArrayList<MeshNode>()
        meshMap.list = meshNodes

        // Position of the first role-1 entry. It stays null until one is seen, so a role-2 entry
        // that comes before any role-1 entry gets a null parent.
        var parentNodeIndex: Int? = null
        val nodeInfoConverter = NodeInfoConverter.NODE_CONVERTER

        // 角色1的节点挂在主节点下，角色2的节点挂在第一个角色1节点下
        p1?.map?.forEachIndexed { index, it ->

            when (it.role) {
                1 -> {
                    val node = MeshNode()
                    // Role-1 and unknown-role entries point at position 0. For example, roles 0,
                    // 1, 2, 1 give parents 0, 0, 1, 0, so the first entry points at itself.
                    node.parentNodeIndex = 0
                    node.nodeIndex = index
                    node.meshNodeInfo = nodeInfoConverter.invoke(it)
                    meshNodes.add(node)

                    if (parentNodeIndex == null) {
                        parentNodeIndex = index
                    }
                }
                2 -> {
                    val node = MeshNode()
                    node.parentNodeIndex = parentNodeIndex
                    node.nodeIndex = index
                    node.meshNodeInfo = nodeInfoConverter.invoke(it)
                    meshNodes.add(node)
                }
                else -> {
                    val node = MeshNode()
                    node.parentNodeIndex = 0
                    node.nodeIndex = index
                    node.meshNodeInfo = nodeInfoConverter.invoke(it)
                    meshNodes.add(node)
                }
            }
        }

        return meshMap
    }

    /**
     * Builds the router tree from a mesh map: each master node is a top-level router, every other
     * node is added to the slaves of the node its parentNodeIndex names.
     */
    fun convert(meshMap: MeshMap?): List<MasterRouterTopologyInfo> {
        val nodes = meshMap?.list ?: return emptyList()
        // Info objects are keyed by nodeIndex, and masters are stored here too, so a node can hang
        // under a master or under another slave. A repeated nodeIndex keeps the last node.
        val infos = HashMap<Int?, SlaveRouterTopologyInfo>()
        val masters = ArrayList<MasterRouterTopologyInfo>()
        for (node in nodes) {
            infos[node.nodeIndex] = if (node.isMaster) MasterRouterTopologyInfo(node).also { masters.add(it) } else SlaveRouterTopologyInfo(node)
        }
        // A second pass is needed because a parent may appear after its child in the list.
        for (node in nodes) {
            if (node.isMaster) continue
            // A node whose parentNodeIndex matches no entry is left out of every tree.
            val parent = infos[node.parentNodeIndex] ?: continue
            val slaves = parent.slaves ?: ArrayList<SlaveRouterTopologyInfo>().also { parent.slaves = it }
            infos[node.nodeIndex]?.let { slaves.add(it) }
        }
        return masters
    }
}
