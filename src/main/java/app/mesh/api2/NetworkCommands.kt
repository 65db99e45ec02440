/*
 * Holds the single ping command, code 10077, in group "sdmc.network".
 */
package app.mesh.api2

import app.router.RouteCommand

object NetworkCommands {
    val pingGet = RouteCommand(1, "10077", "获取时区列表", 10077, "sdmc.network", "ping")
}
