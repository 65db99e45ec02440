/*
 * Defines the general LAN, DNS, account, system, DHCP reservation and IPv6 DHCP commands as fixed
 * RouteCommand values under the group "common". Each passes its code twice, once as text and once
 * as a number, and the two match in every entry here. Codes run in three blocks: 10000 to 10015,
 * 10071 to 10073, and 10085 to 10086.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 通用功能命令定义
 */
object CommonCommands {
    
    // 10000-10008 LAN口与WEB账号设置相关
    val lanSet = RouteCommand(1, "10000", "设置LAN IP和掩码", 10000, "common", "lan_set")
    val lanGet = RouteCommand(1, "10001", "获取LAN IP和掩码，用以判断LAN WAN同网段检", 10001, "common", "lan_get")
    val lanDhcpSet = RouteCommand(1, "10002", "设置DHCP", 10002, "common", "lan_dhcp_set")
    val lanDhcpGet = RouteCommand(1, "10003", "设置DHCP", 10003, "common", "lan_dhcp_get")
    val lanDnsSet = RouteCommand(1, "10004", "设置dns配置", 10004, "common", "lan_dns_set")
    val lanDnsGet = RouteCommand(1, "10005", "获取dns配置", 10005, "common", "lan_dns_get")
    /**
     * By its description, networkRestart is the step that applies the LAN port settings written by
     * the set commands above it.
     */
    val networkRestart = RouteCommand(1, "10006", "生效LAN口设置", 10006, "common", "network_restart")
    val dnsmasqRestart = RouteCommand(1, "10007", "生效dns配置", 10007, "common", "dnsmasq_restart")
    val passwdSet = RouteCommand(1, "10008", "设置WEB账号密码", 10008, "common", "passwd_set")
    
    // 10009-10015 系统功能相关
    val versionGet = RouteCommand(1, "10009", "获取固件版本", 10009, "common", "version_get")
    /**
     * Uses the same code, 10009, as versionGet, so only the action name "passwd_get" tells the two
     * apart.
     */
    val passwdGet = RouteCommand(1, "10009", "获取WEB账号密码（未实现）", 10009, "common", "passwd_get")
    val reboot = RouteCommand(1, "10010", "重启MESH网络", 10010, "common", "reboot")
    val meshReset = RouteCommand(1, "10011", "重启MESH网络", 10011, "common", "mesh_reset")
    val meshLog = RouteCommand(1, "10012", "获取系统日志", 10012, "common", "mesh_log")
    val wanFlowRate = RouteCommand(1, "10013", "获取WAN口上下行流量统计", 10013, "common", "wan_flow_rate")
    val modelGet = RouteCommand(1, "10014", "获取MESH型号", 10014, "common", "model_get")
    val wanStatusGet = RouteCommand(1, "10015", "获取WAN口的状态", 10015, "common", "wan_status_get")
    
    // 10071-10073 DHCP Reservation相关
    val dhcpLeaseGet = RouteCommand(1, "10071", "获取DHCP Reservation列表", 10071, "common", "dhcp_lease_get")
    val dhcpLeaseSet = RouteCommand(1, "10072", "设置DHCP Reservation", 10072, "common", "dhcp_lease_set")
    val dhcpLeaseDel = RouteCommand(1, "10073", "删除DHCP Reservation", 10073, "common", "dhcp_lease_del")
    
    // 10085-10086 IPv6 DHCP相关
    val lanDhcpv6Set = RouteCommand(3, "10085", "设置IPv6 DHCP", 10085, "common", "lan_dhcpv6_set")
    val lanDhcpv6Get = RouteCommand(1, "10086", "获取IPv6 DHCP", 10086, "common", "lan_dhcpv6_get")
}
