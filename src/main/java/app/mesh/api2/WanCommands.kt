/*
 * Defines three WAN commands, codes 10034 to 10036, under group "waninfo": reading the access
 * mode, detecting status, and setting the access mode.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * WAN相关命令
 */
object WanCommands {
    
    // 10034-10036 WAN相关
    val wanGet = RouteCommand(1, "10034", "获取WAN接入方式", 10034, "waninfo", "wan_get")
    val wanDetect = RouteCommand(1, "10035", "WAN状态检测", 10035, "waninfo", "wandetect_get")
    val wanSet = RouteCommand(1, "10036", "设置WAN接入方式", 10036, "waninfo", "wan_set")
}
