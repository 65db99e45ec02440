/*
 * Defines the four parental control commands, codes 10060 to 10063, all under group
 * "firewall.parent_control", with the short action names get, add, del and switch.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 家长控制相关命令
 */
object ParentalControlCommands {
    
    // 10060-10063 家长控制相关
    val listGet = RouteCommand(1, "10060", "获取家长控制列表", 10060, "firewall.parent_control", "get")
    val addItem = RouteCommand(1, "10061", "添加家长控制项", 10061, "firewall.parent_control", "add")
    val deleteItem = RouteCommand(1, "10062", "删除家长控制项", 10062, "firewall.parent_control", "del")
    val switchSet = RouteCommand(1, "10063", "设置家长控制功能开关", 10063, "firewall.parent_control", "switch")
}
