/*
 * Defines the port forwarding rule commands, codes 10047 to 10050, in group
 * "advance.virtual_server". By its description, restartRule at 10048 is the step that makes added
 * or deleted rules take effect.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 端口转发相关命令
 */
object PortForwardingCommands {
    
    // 10047-10050 端口转发相关
    val ruleList = RouteCommand(1, "10047", "获取端口映射规则列表", 10047, "advance.virtual_server", "get")
    val restartRule = RouteCommand(1, "10048", "生效端口映射规则", 10048, "advance.virtual_server", "restart")
    val addRule = RouteCommand(1, "10049", "添加端口映射规则", 10049, "advance.virtual_server", "add")
    val deleteRule = RouteCommand(1, "10050", "删除端口映射规则", 10050, "advance.virtual_server", "del")
}
