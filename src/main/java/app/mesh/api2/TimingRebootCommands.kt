/*
 * Holds the get and set pair for timed reboot, codes 10032 and 10033, in group "control.reboot".
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 定时重启相关命令
 */
object TimingRebootCommands {
    
    // 10032-10033 定时重启相关
    val timingGet = RouteCommand(1, "10032", "获取定时重启信息", 10032, "control.reboot", "get")
    val timingSet = RouteCommand(1, "10033", "设置定时重启", 10033, "control.reboot", "set")
}
