/*
 * Defines the three time zone commands, codes 10074 to 10076, each with 1 as its first argument in
 * group "system.timesettings". Their action names mark them as listing, setting and reading the
 * zone.
 */
package app.mesh.api2

import app.router.RouteCommand

/**
 * 时区设置相关命令
 */
object TimeSettingsCommands {
    
    // 10074-10076 时区相关
    val timezoneListGet = RouteCommand(1, "10074", "获取时区列表", 10074, "system.timesettings", "get_timezone_list")
    val timezoneSet = RouteCommand(1, "10075", "获取时区列表", 10075, "system.timesettings", "set_timezone")
    val timezoneGet = RouteCommand(1, "10076", "获取时区", 10076, "system.timesettings", "get_timezone")
}
