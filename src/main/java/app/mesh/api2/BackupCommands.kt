/*
 * Holds the four backup commands, codes 10026 to 10029. Each is built with 1 as its first argument
 * and the shared group "system.backup", and they differ only in action name.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 配置备份相关命令
 */
object BackupCommands {
    
    // 10026-10029 配置备份相关
    val restore = RouteCommand(1, "10026", "配置恢复", 10026, "system.backup", "restore")
    val clean = RouteCommand(1, "10027", "清除缓存配置", 10027, "system.backup", "clean")
    val backup = RouteCommand(1, "10028", "备份配置", 10028, "system.backup", "backup")
    val syncConfig = RouteCommand(1, "10029", "让其他节点同步配置", 10029, "system.backup", "sync_config")
}
