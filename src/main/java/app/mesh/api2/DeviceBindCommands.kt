/*
 * Holds one command: code 9998, first argument 3, group "device_bind_user", action "local".
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 设备绑定命令
 */
object DeviceBindCommands {
    val localBind = RouteCommand(3, "9998", "绑定远程用户", 9998, "device_bind_user", "local")
}
