/*
 * Holds the UPnP switch get and set commands, codes 10019 and 10020, in group "upnp".
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * UPnP相关命令
 */
object UpnpCommands {
    
    // 10019-10020 UPnP相关
    val upnpGet = RouteCommand(1, "10019", "获取upnp开关", 10019, "upnp", "upnp_get")
    val upnpSet = RouteCommand(1, "10020", "设置upnp开关", 10020, "upnp", "upnp_set")
}
