package app.mesh.api2

import app.router.RouteCommand

/**
 * 用户列表相关命令
 */
object UserListCommands {
    
    // 10016 用户列表相关
    val userListGet = RouteCommand(1, "10016", "获取客户端列表", 10016, "userlist", "userlist_get")
}
