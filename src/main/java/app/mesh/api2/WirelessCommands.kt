/*
 * Defines the wireless commands, codes 10055 to 10059, under group "wireless". By its description,
 * wifiRestart at 10057 applies wireless settings and is kept separate from the guest and SSID
 * setters.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 无线相关命令
 */
object WirelessCommands {
    
    // 10055-10059 无线相关
    val guestGet = RouteCommand(1, "10055", "获取访客网络信息", 10055, "wireless", "guest_get")
    val ssidKeyGet = RouteCommand(1, "10056", "获取无线SSID和密码", 10056, "wireless", "ssidkey_get")
    val wifiRestart = RouteCommand(1, "10057", "生效无线设置", 10057, "wireless", "wifi_restart")
    val guestSet = RouteCommand(1, "10058", "设置访客网络", 10058, "wireless", "guest_set")
    val ssidKeySet = RouteCommand(1, "10059", "设置无线SSID和密码", 10059, "wireless", "ssidkey_set")
}
