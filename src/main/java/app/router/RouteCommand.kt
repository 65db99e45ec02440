/*
 * Holds a fixed catalog of router commands, grouped by subsystem into nested objects. Each entry
 * pairs an access level, a method id, a Chinese description, a numeric code and two path strings.
 * Callers pick an entry such as RouteCommand.WifiCommands.ssidGet and read its fields; no code
 * here sends anything. Each nested object is initialized on first access. Entries are plain class
 * instances, so two commands with equal fields still compare as not equal.
 */
package app.router

/**
 * Across the catalog, entries whose property name ends in Get carry accessLevel 1 and every other
 * entry carries 3. For every entry with a non-empty methodId, code equals methodId read as
 * hexadecimal: "01001" is 0x1001, which is 4097, and "0100A" gives 4106.
 */
class RouteCommand(val accessLevel: Int, val methodId: String, val methodDesc: String, val code: Int, val path1: String, val path2: String) {

    /**
     * System命令
     */
    object SystemCommands {
        /**
         * login is the only entry with path1 "session". Like bindRouter, qrBindRouter and
         * networkRestart, it has an empty methodId and a small code (0) outside the hex rule.
         */
        val login = RouteCommand(3, "", "登录路由", 0, "session", "login")
        val passwordSet = RouteCommand(3, "01001", "设置管理员密码", 4097, "xlink.system", "passwordSet")
        val restoreDefaultSet = RouteCommand(3, "01002", "恢复路由出厂设置", 4098, "xlink.system", "restoreDefaultSet")
        val logGet = RouteCommand(1, "01003", "获取系统日志", 4099, "xlink.system", "logGet")
        val timeRebootGet = RouteCommand(1, "01004", "获取定时重启设置", 4100, "xlink.system", "timeRebootGet")
        /**
         * A get and its matching set share methodId and code; timeRebootGet and timeRebootSet both
         * carry "01004"/4100, so only path2 tells them apart.
         */
        val timeRebootSet = RouteCommand(3, "01004", "设置定时重启", 4100, "xlink.system", "timeRebootSet")
        val firmwareInfoGet = RouteCommand(1, "01005", "获取固件版本信息", 4101, "xlink.system", "firmwareInfoGet")
        val appUpgradeSet = RouteCommand(3, "01006", "更新固件版本", 4102, "xlink.system", "appUpgradeSet")
        val appUpgradeStatusGet = RouteCommand(1, "01007", "获取固件更新状态", 4103, "xlink.system", "appUpgradeStatusGet")

        val timeZoneListGet = RouteCommand(1, "01009", "获取时区列表", 4105, "xlink.system", "timeZoneListGet")
        val timeZoneGet = RouteCommand(1, "0100A", "获取时区", 4106, "xlink.system", "timeZoneGet")
        val timeZoneSet = RouteCommand(3, "0100A", "设置时区", 4106, "xlink.system", "timeZoneSet")
        val deviceInfoGet = RouteCommand(1, "0100B", "获取路由设备信息", 4107, "xlink.system", "deviceInfoGet")
        val performanceInfoGet = RouteCommand(1, "0100C", "获取系统信息", 4108, "xlink.system", "performanceInfoGet")
        val ledGet = RouteCommand(1, "0100D", "获取LED", 4109, "xlink.system", "ledGet")
        val ledSet  = RouteCommand(3, "0100D", "设置LED", 4109, "xlink.system", "ledSet")

        /**
         * bindRouter and qrBindRouter both use code 1 with an empty methodId, so a lookup by code
         * or methodId alone cannot separate them. unbindRouter follows the hex rule with
         * "0100E"/4110.
         */
        val bindRouter = RouteCommand(3, "", "用户绑定路由", 1, "xlink.cloudPlatform", "bindRouter")
        /**
         * path2 is "qr_bindRouter", with an underscore, rather than the property name.
         */
        val qrBindRouter = RouteCommand(3, "", "扫码SN设备绑定用户", 1, "xlink.cloudPlatform", "qr_bindRouter")
        val unbindRouter = RouteCommand(3, "0100E", "用户解绑路由", 4110, "xlink.cloudPlatform", "unbindRouter")

        val reboot = RouteCommand(3, "0100F", "重启路由", 4111, "xlink.system", "reboot")
        /**
         * The code 2 sits outside the hex scheme because methodId is empty.
         */
        val networkRestart = RouteCommand(3, "", "重启网络（wan与WiFi）", 2, "xlink.system", "networkRestart")
    }

    /**
     * DIAGNOSTICS 命令
     */
    object DiagnosticsCommands {
        /**
         * The single diagnostics entry uses id "07001", which maps to code 28673 (0x7001).
         */
        val pingSet = RouteCommand(3, "07001", "ping IP或域名", 28673, "xlink.diagnostics", "pingSet")
    }

    /**
     * 无线命令
     */
    object WifiCommands {
        val ssidGet = RouteCommand(1, "02001", "获取路由WIFI信息", 8193, "xlink.wifi", "ssidGet")
        val ssidSet = RouteCommand(3, "02001", "设置路由WIFI信息", 8193, "xlink.wifi", "ssidSet")
        val radioGet = RouteCommand(1, "02002", "获取无线配置", 8194, "xlink.wifi", "radioGet")
        val radioSet = RouteCommand(3, "02002", "设置无线配置", 8194, "xlink.wifi", "radioSet")
        val restart = RouteCommand(3, "02004", "重启WIFI", 8196, "xlink.wifi", "restart")
        /**
         * The time-off pair sends path2 "GetTimeOff"/"SetTimeOff" with the verb first, and
         * channelListGet sends "ChannelListGet". Requests must use the path2 string as given, not
         * the property name.
         */
        val timeOffGet = RouteCommand(1, "02006", "获取WIFI定时关闭任务", 8198, "xlink.wifi", "GetTimeOff")
        val timeOffSet = RouteCommand(3, "02006", "设置WIFI定时关闭任务", 8198, "xlink.wifi", "SetTimeOff")
        val channelListGet = RouteCommand(1, "02007", "获取无线配置参数列表", 8199, "xlink.wifi", "ChannelListGet")

    }

    /**
     * WAN命令
     */
    object WanCommands {
        /**
         * Each IP version has one get/set pair that shares an id: "03001"/12289 for IPv4 and
         * "03002"/12290 for IPv6.
         */
        val ipv4Get = RouteCommand(1, "03001", "获取wan Ipv4", 12289, "xlink.wan", "ipv4Get")
        val ipv4Set = RouteCommand(3, "03001", "设置wan Ipv4", 12289, "xlink.wan", "ipv4Set")
        val ipv6Get = RouteCommand(1, "03002", "获取wan Ipv6", 12290, "xlink.wan", "ipv6Get")
        val ipv6Set = RouteCommand(3, "03002", "设置wan Ipv6", 12290, "xlink.wan", "ipv6Set")

        /**
         * path2 is just "Restart"; path1 "xlink.wan" separates it from WifiCommands.restart, which
         * has path1 "xlink.wifi" and a lowercase "restart".
         */
        val wanRestart = RouteCommand(3, "03003", "重启wan上网设置", 12291, "xlink.wan", "Restart")
        val stateGet = RouteCommand(1, "03004", "获取wan状态", 12292, "xlink.wan", "stateGet")
    }

    /**
     * Lan命令
     */
    object LanCommands {
        val ipGet = RouteCommand(1 , "04001", "获取Lan IP", 16385, "xlink.lan", "ipGet")
        val ipSet = RouteCommand(3 , "04001", "设置Lan IP", 16385, "xlink.lan", "ipSet")

        val dhcpPoolGet = RouteCommand(1 , "04002", "获取DHCP Pool", 16386, "xlink.lan", "dhcpPoolGet")
        val dhcpPoolSet = RouteCommand(3 , "04002", "设置DHCP Pool", 16386, "xlink.lan", "dhcpPoolSet")

        val dhcpReservationGet = RouteCommand(1 , "04003", "获取DHCP 预留IP列表", 16387, "xlink.lan", "dhcpReservationGet")
        /**
         * Add shares "04003"/16387 with the list get, while the delete below gets its own
         * "04004"/16388. The port-forwarding, parental-control and MAC access-control entries
         * follow the same split.
         */
        val dhcpReservationAdd = RouteCommand(3 , "04003", "设置DHCP 预留IP", 16387, "xlink.lan", "dhcpReservationAdd")

        val dhcpReservationDel = RouteCommand(3 , "04004", "删除DHCP 预留IP", 16388, "xlink.lan", "dhcpReservationDel")

        val dhcpv6Set = RouteCommand(3 , "04005", "设置IPv6 DHCP", 16389, "xlink.lan", "dhcpv6Set")
        val dhcpv6Get = RouteCommand(1 , "04005", "获取IPv6 DHCP", 16389, "xlink.lan", "dhcpv6Get")

    }

    /**
     * QOS命令
     */
    object QosCommands {
        /**
         * QoS ids start at "05002"/20482, and each get/set pair shares one id.
         */
        val interfaceLimitGet = RouteCommand(1, "05002", "获取路由Wifi限速配置", 20482, "xlink.qos", "interfaceLimitGet")
        val interfaceLimitSet = RouteCommand(3, "05002", "设置路由Wifi限速配置", 20482, "xlink.qos", "interfaceLimitSet")
        val macLimitGet = RouteCommand(1, "05003", "获取MAC网络限速", 20483, "xlink.qos", "macLimitGet")
        val macLimitSet = RouteCommand(3, "05003", "设置MAC网络限速", 20483, "xlink.qos", "macLimitSet")
    }

    /**
     * firewall命令
     */
    object FirewallCommands {
        val portForwardingGet = RouteCommand(1, "06001", "获取端口映射列表", 24577, "xlink.firewall", "portForwardingGet")
        val portForwardingAdd = RouteCommand(3, "06001", "设置端口映射", 24577, "xlink.firewall", "portForwardingAdd")
        val portForwardingDel = RouteCommand(3, "06002", "删除端口映射", 24578, "xlink.firewall", "portForwardingDel")

        val parentalControListGet = RouteCommand(1, "06003", "获取父母控制列表", 24579, "xlink.firewall", "parentalControListGet")
        val parentalControlAdd = RouteCommand(3, "06003", "添加父母控制配置", 24579, "xlink.firewall", "parentalControlAdd")
        val parentalControDel = RouteCommand(3, "06004", "删除父母控制配置", 24580, "xlink.firewall", "parentalControDel")

        val parentalControlSwitchGet = RouteCommand(1, "06005", "获取父母控制开关状态", 24581, "xlink.firewall", "parentalControlSwitchGet")
        val parentalControlSwitchSet = RouteCommand(3, "06005", "设置父母控制开关状态", 24581, "xlink.firewall", "parentalControlSwitchSet")

        val upnpGet = RouteCommand(1, "06006", "获取UPNP", 24582, "xlink.firewall", "upnpGet")
        val upnpSet = RouteCommand(3, "06006", "设置UPNP", 24582, "xlink.firewall", "upnpSet")

        val ddnsGet = RouteCommand(1, "06007", "获取DDNS", 24583, "xlink.firewall", "ddnsGet")
        val ddnsSet = RouteCommand(3, "06007", "设置DDNS", 24583, "xlink.firewall", "ddnsSet")

        val dmzGet = RouteCommand(1, "06008", "获取DMZ", 24584, "xlink.firewall", "dmzGet")
        val dmzSet = RouteCommand(3, "06008", "设置DMZ", 24584, "xlink.firewall", "dmzSet")

        /**
         * Both VPN switch entries carry "06009"/24585; the set's description covers both the
         * switch and the VPN type.
         */
        val vpnSwitchGet = RouteCommand(1, "06009", "获取VPN设置", 24585, "xlink.firewall", "vpnSwitchGet")
        val vpnSwitchSet = RouteCommand(3, "06009", "设置VPN开关与类型", 24585, "xlink.firewall", "vpnSwitchSet")

        val l2tpGet = RouteCommand(1, "0600A", "获取L2TP", 24586, "xlink.firewall", "l2tpGet")
        val l2tpSet = RouteCommand(3, "0600A", "设置L2TP", 24586, "xlink.firewall", "l2tpSet")

        val vpnConnectionStatusGet = RouteCommand(1, "0600B", "获取VPN连接状态", 24587, "", "")

        val macAccessControlListGet = RouteCommand(1, "0600C", "获取MAC访问控制规则列表", 24588, "xlink.firewall", "macAccessControlListGet")
        val macAccessControlAdd = RouteCommand(3, "0600C", "添加MAC访问控制规则", 24588, "xlink.firewall", "macAccessControlAdd")
        val macAccessControlDel = RouteCommand(3, "0600D", "MAC访问控制规则删除", 24589, "xlink.firewall", "macAccessControlDel")
        val macAccessControlSwitchGet = RouteCommand(1, "0600E", "获取MAC访问控制规则使能", 24590, "xlink.firewall", "macAccessControlSwitchGet")
        val macAccessControlSwitchSet = RouteCommand(3, "0600E", "设置MAC访问控制规则使能", 24590, "xlink.firewall", "macAccessControlSwitchSet")

    }

    /**
     * mesh命令
     */
    object MeshCommands {
        /**
         * Mesh ids run from "08001" to "08005", with codes 32769 to 32773 (0x8001 to 0x8005).
         */
        val mapGet = RouteCommand(1, "08001", "获取路由列表", 32769, "xlink.mesh", "mapGet")
        val staInfoGet = RouteCommand(1, "08002", "获取下挂设备信息", 32770, "xlink.mesh", "staInfoGet")
        val triggerSet = RouteCommand(3, "08003", "开启组网模式", 32771, "xlink.mesh", "triggerSet")
        /**
         * statusGet sends path2 "status" and setLocation sends "set_location", further cases where
         * path2 differs from the property name.
         */
        val statusGet = RouteCommand(1, "08004", "获取主路由组网状态信息", 32772, "xlink.mesh", "status")
        val setLocation = RouteCommand(3, "08005", "设置路由位置", 32773, "xlink.mesh", "set_location")
    }

}
