/*
 * Defines the OTA commands in group "system.upgrade", with codes 10030, 10031 and 10066 to 10069
 * declared out of numeric order.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 系统升级相关命令
 */
object UpgradeCommands {
    
    // OTA升级相关
    val downotaStart = RouteCommand(3, "10066", "OTA下载开始", 10066, "system.upgrade", "downota_start")
    val downotaStatus = RouteCommand(3, "10067", "OTA下载状态", 10067, "system.upgrade", "downota_status")
    val start = RouteCommand(3, "10030", "开始OTA更新", 10030, "system.upgrade", "start")
    val check = RouteCommand(1, "10068", "检测OTA升级版本信息", 10068, "system.upgrade", "check")
    val upgrade = RouteCommand(3, "10069", "OTA升级", 10069, "system.upgrade", "upgrade")
    val status = RouteCommand(1, "10031", "获取OTA升级状态", 10031, "system.upgrade", "status")
}
