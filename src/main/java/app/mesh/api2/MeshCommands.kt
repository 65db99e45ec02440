/*
 * Lists the mesh node and topology commands under group "mesh", each with 1 as its first argument.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * MESH相关命令定义
 */
object MeshCommands {
    
    // MESH相关
    val addNode = RouteCommand(1, "10051", "添加新节点", 10051, "mesh", "mesh_set")
    val unregisterNodeGet = RouteCommand(1, "10052", "触发组网", 10052, "mesh", "mesh_unregister_node_get")
    val mapGet = RouteCommand(1, "10053", "获取网络拓扑图", 10053, "mesh", "mesh_map_get")
    /**
     * statusGet uses 10078, which lies outside the 10051 to 10054 run used by the other four
     * commands, yet it is declared between them.
     */
    val statusGet = RouteCommand(1, "10078", "获取组网状态", 10078, "mesh", "get_mesh_status")
    val setLocation = RouteCommand(1, "10054", "设置节点的位置信息", 10054, "mesh", "set_location")
}
