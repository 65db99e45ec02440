// A plain stand-in for a 2.x mesh router (a master with satellites and clients), answering its command table over MQTT and its ubus HTTP API.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.schedule

class RouterDevice(
    val serialNumber: String = "SN20000001",
    val mac: String = "02:10:18:00:00:01",
    var adminUser: String = "admin",
    var adminPassword: String = "admin",
    val softwareVersion: String = "2.0.1",
    val terminalTopic: String = "router/$serialNumber",
    private val httpPort: Int = 0,
) {
    /** One command of the table: level 1 = read, 3 = write; methodId "" = HTTP only. */
    class Command(val path: String, val methodId: String, val level: Int, val group: String?, val op: String)

    /** A command as it reached the router. */
    class Received(val transport: String, val path: String, val methodId: String?, val actionId: Int?,
                   val sessionId: JsonElement?, val replyTopic: String?, val data: JsonElement?)

    /** What a command gives back: respCode 0 = done. */
    class Reply(val respCode: Int, val data: JsonObject = JsonObject())

    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /** Settings, one JSON object per group (deviceInfo, ssid, radio, wanIpv4, lanIp, timeZone, meshMap, staInfo …). */
    val settings = LinkedHashMap<String, JsonObject>()

    /** Every command received over either transport, oldest first. */
    val received = CopyOnWriteArrayList<Received>()

    /** Replies sent over MQTT: topic to payload. */
    val published = CopyOnWriteArrayList<Pair<String, String>>()

    /** When true the router takes commands in but answers none (HTTP calls are held open until stop). */
    @Volatile
    var mute = false

    /** Satellites waiting to join on the next mesh trigger (meshNodeInfo objects). */
    val waitingNodes = CopyOnWriteArrayList<JsonObject>()

    /** How long a mesh trigger searches before it reports failure. */
    var pairingWindowMillis = 10_000L

    /** When true the next firmware upgrade fails once its download is done. */
    @Volatile
    var failNextUpgrade = false

    /** The firmware an upgrade installs: the one offered when it started (a newer one may be offered meanwhile). */
    private var upgradeImage: JsonElement? = null

    /** Where the upgrade report (01012) goes: the topic that started the upgrade. */
    private var upgradeReportTopic: String? = null

    private val sessions = HashMap<String, Long>()
    var sessionTimeoutSeconds = 300

    private var server: HttpServer? = null
    private var httpExecutor: ExecutorService? = null
    private val held = CopyOnWriteArrayList<HttpExchange>()
    private var mqtt: MqttClient? = null
    private var mqttExecutor: ExecutorService? = null
    private var pairingStarted = 0L

    val commands: List<Command> = listOf(
        Command("session.login", "", 3, null, "login"),
        Command("xlink.system.deviceInfoGet", "0100B", 1, "deviceInfo", "get"),
        Command("xlink.system.passwordSet", "01001", 3, null, "password"),
        Command("xlink.system.restoreDefaultSet", "01002", 3, null, "restore"),
        Command("xlink.system.logGet", "01003", 1, null, "log"),
        Command("xlink.system.timeRebootGet", "01004", 1, "timeReboot", "get"),
        Command("xlink.system.timeRebootSet", "01004", 3, "timeReboot", "set"),
        Command("xlink.system.firmwareInfoGet", "01005", 1, "firmwareInfo", "get"),
        Command("xlink.system.appUpgradeSet", "01006", 3, null, "upgrade"),
        Command("xlink.system.appUpgradeStatusGet", "01007", 1, null, "upgradeStatus"),
        Command("xlink.system.timeZoneListGet", "01009", 1, "timeZoneList", "get"),
        Command("xlink.system.timeZoneGet", "0100A", 1, "timeZone", "get"),
        Command("xlink.system.timeZoneSet", "0100A", 3, "timeZone", "set"),
        Command("xlink.system.performanceInfoGet", "0100C", 1, "performanceInfo", "get"),
        Command("xlink.system.ledGet", "0100D", 1, "led", "get"),
        Command("xlink.system.ledSet", "0100D", 3, "led", "set"),
        Command("xlink.cloudPlatform.bindRouter", "", 3, null, "bind"),
        Command("xlink.cloudPlatform.qr_bindRouter", "", 3, null, "bind"),
        Command("xlink.cloudPlatform.unbindRouter", "0100E", 3, null, "unbind"),
        Command("xlink.system.reboot", "0100F", 3, null, "reboot"),
        Command("xlink.system.networkRestart", "", 3, null, "action"),
        Command("xlink.diagnostics.pingSet", "07001", 3, null, "ping"),
        Command("xlink.wifi.ssidGet", "02001", 1, "ssid", "get"),
        Command("xlink.wifi.ssidSet", "02001", 3, "ssid", "setList"),
        Command("xlink.wifi.radioGet", "02002", 1, "radio", "get"),
        Command("xlink.wifi.radioSet", "02002", 3, "radio", "setList"),
        Command("xlink.wifi.restart", "02004", 3, null, "action"),
        Command("xlink.wifi.GetTimeOff", "02006", 1, "wifiTimeOff", "get"),
        Command("xlink.wifi.SetTimeOff", "02006", 3, "wifiTimeOff", "set"),
        Command("xlink.wifi.ChannelListGet", "02007", 1, "channelList", "channels"),
        Command("xlink.wan.ipv4Get", "03001", 1, "wanIpv4", "get"),
        Command("xlink.wan.ipv4Set", "03001", 3, "wanIpv4", "set"),
        Command("xlink.wan.ipv6Get", "03002", 1, "wanIpv6", "get"),
        Command("xlink.wan.ipv6Set", "03002", 3, "wanIpv6", "set"),
        Command("xlink.wan.Restart", "03003", 3, null, "action"),
        Command("xlink.wan.stateGet", "03004", 1, "wanState", "get"),
        Command("xlink.lan.ipGet", "04001", 1, "lanIp", "get"),
        Command("xlink.lan.ipSet", "04001", 3, "lanIp", "set"),
        Command("xlink.lan.dhcpPoolGet", "04002", 1, "dhcpPool", "get"),
        Command("xlink.lan.dhcpPoolSet", "04002", 3, "dhcpPool", "set"),
        Command("xlink.lan.dhcpReservationGet", "04003", 1, "dhcpReservation", "get"),
        Command("xlink.lan.dhcpReservationAdd", "04003", 3, "dhcpReservation", "add"),
        Command("xlink.lan.dhcpReservationDel", "04004", 3, "dhcpReservation", "del"),
        Command("xlink.lan.dhcpv6Get", "04005", 1, "dhcpv6", "get"),
        Command("xlink.lan.dhcpv6Set", "04005", 3, "dhcpv6", "set"),
        Command("xlink.qos.interfaceLimitGet", "05002", 1, "interfaceLimit", "get"),
        Command("xlink.qos.interfaceLimitSet", "05002", 3, "interfaceLimit", "setList"),
        Command("xlink.qos.macLimitGet", "05003", 1, "macLimit", "get"),
        Command("xlink.qos.macLimitSet", "05003", 3, "macLimit", "set"),
        Command("xlink.firewall.portForwardingGet", "06001", 1, "portForwarding", "get"),
        Command("xlink.firewall.portForwardingAdd", "06001", 3, "portForwarding", "add"),
        Command("xlink.firewall.portForwardingDel", "06002", 3, "portForwarding", "del"),
        Command("xlink.firewall.parentalControListGet", "06003", 1, "parentalControl", "parentalList"),
        Command("xlink.firewall.parentalControlAdd", "06003", 3, "parentalControl", "add"),
        Command("xlink.firewall.parentalControDel", "06004", 3, "parentalControl", "del"),
        Command("xlink.firewall.parentalControlSwitchGet", "06005", 1, "parentalControlSwitch", "get"),
        Command("xlink.firewall.parentalControlSwitchSet", "06005", 3, "parentalControlSwitch", "set"),
        Command("xlink.firewall.upnpGet", "06006", 1, "upnp", "get"),
        Command("xlink.firewall.upnpSet", "06006", 3, "upnp", "set"),
        Command("xlink.firewall.ddnsGet", "06007", 1, "ddns", "get"),
        Command("xlink.firewall.ddnsSet", "06007", 3, "ddns", "set"),
        Command("xlink.firewall.dmzGet", "06008", 1, "dmz", "get"),
        Command("xlink.firewall.dmzSet", "06008", 3, "dmz", "set"),
        Command("xlink.firewall.vpnSwitchGet", "06009", 1, "vpnSwitch", "get"),
        Command("xlink.firewall.vpnSwitchSet", "06009", 3, "vpnSwitch", "set"),
        Command("xlink.firewall.l2tpGet", "0600A", 1, "l2tp", "get"),
        Command("xlink.firewall.l2tpSet", "0600A", 3, "l2tp", "set"),
        Command("xlink.firewall.macAccessControlListGet", "0600C", 1, "macAccessControl", "get"),
        Command("xlink.firewall.macAccessControlAdd", "0600C", 3, "macAccessControl", "add"),
        Command("xlink.firewall.macAccessControlDel", "0600D", 3, "macAccessControl", "del"),
        Command("xlink.firewall.macAccessControlSwitchGet", "0600E", 1, "macAccessControlSwitch", "get"),
        Command("xlink.firewall.macAccessControlSwitchSet", "0600E", 3, "macAccessControlSwitch", "set"),
        Command("xlink.mesh.mapGet", "08001", 1, "meshMap", "get"),
        Command("xlink.mesh.staInfoGet", "08002", 1, "staInfo", "get"),
        Command("xlink.mesh.triggerSet", "08003", 3, null, "trigger"),
        Command("xlink.mesh.status", "08004", 1, null, "meshStatus"),
        Command("xlink.mesh.set_location", "08005", 3, null, "location"),
    )

    init {
        restoreDefaults()
    }

    val httpPortBound: Int get() = server?.address?.port ?: -1

    /** Base URL of the router HTTP API, e.g. http://127.0.0.1:1234/ */
    val url: String get() = "http://127.0.0.1:$httpPortBound/"

    /** The family topic the router was bound to (bindRouter userTopic), or null. */
    val boundUserTopic: String? get() = settings["cloud"]?.get("userTopic")?.takeIf { it.isJsonPrimitive }?.asString?.ifEmpty { null }

    /** Called when a user binds / unbinds the router: (account, userTopic); account null on unbind. */
    var onBindChanged: ((String?, String?) -> Unit)? = null

    // region state

    /** Puts the router back to its first state (also what restoreDefaultSet does). */
    @Synchronized
    fun restoreDefaults() {
        val sn = serialNumber
        val tail = mac.replace(":", "").takeLast(6).uppercase()
        val sat = "02:10:18:00:01:01"
        settings.clear()
        fun put(group: String, json: String) { settings[group] = JsonParser.parseString(json).asJsonObject }
        put("deviceInfo", """{"serialNumber":"$sn","deviceName":"Mesh_$tail","description":"Mesh Wi-Fi router",
            "manufacturer":"Example","lastUpdate":${System.currentTimeMillis() / 1000},"macAddress":"$mac",
            "ipv4Address":"192.168.10.1","Ipv6Address":"fd00::1","modelName":"MX2000","softwareVersion":"$softwareVersion",
            "hardwareVersion":"1.0","uptime":3600,"cpuModel":"ARMv8","flashSize":128,"productClass":1,"manufacturerOUI":"021018"}""")
        put("firmwareInfo", """{"currentFirmwareVersion":"$softwareVersion","currentFirmwareSize":"16M",
            "lastFirmwareVersion":"$softwareVersion","lastFirmwareSize":"16M","releaseNotes":""}""")
        put("upgradeStatus", """{"status":0,"downloadPercent":0}""")
        put("timeReboot", """{"enable":0,"restartTime":"03:00","weekDate":"1,1,1,1,1,1,1","restartMode":0}""")
        put("timeZoneList", """{"list":[{"area":"(GMT-05:00) New York","index":0},{"area":"(GMT+00:00) London","index":1},
            {"area":"(GMT+01:00) Paris","index":2},{"area":"(GMT+08:00) Shanghai","index":3},{"area":"(GMT+09:00) Tokyo","index":4}]}""")
        put("timeZone", """{"index":1}""")
        put("performanceInfo", """{"uptime":3600,"ramOccupancyRate":35,"cpuOccupancyRate":12,"cpuTemperature":48}""")
        put("led", """{"enable":1}""")
        put("cloud", """{"account":"","userTopic":""}""")
        put("ssid", """{"list":[
            {"index":0,"enable":1,"ssid":"Mesh_$tail","password":"12345678","authenticationMode":3,"wpaEncryption":1,"ssidAdvertisementEnabled":1},
            {"index":1,"enable":0,"ssid":"Guest_$tail","password":"guest1234","authenticationMode":3,"wpaEncryption":1,"ssidAdvertisementEnabled":1},
            {"index":2,"enable":1,"ssid":"Mesh_${tail}_5G","password":"12345678","authenticationMode":3,"wpaEncryption":1,"ssidAdvertisementEnabled":1},
            {"index":3,"enable":0,"ssid":"Guest_${tail}_5G","password":"guest1234","authenticationMode":3,"wpaEncryption":1,"ssidAdvertisementEnabled":1}]}""")
        put("radio", """{"list":[{"index":0,"enable":1,"standard":"11bgn","transmitPower":"100","channel":"Auto","bandwidth":"20MHz"},
            {"index":1,"enable":1,"standard":"11ac","transmitPower":"100","channel":"Auto","bandwidth":"80MHz"}]}""")
        put("wifiTimeOff", """{"immediateEnable":0,"list":[]}""")
        put("channelList", """{"list":[
            {"radio":0,"modes":[{"mode":"11bgn","bandwidths":[{"bandwidth":"20MHz","channellist":["Auto","1","6","11"],"autoChannel":"Auto"},
                {"bandwidth":"40MHz","channellist":["Auto","1","6"],"autoChannel":"Auto"}]}]},
            {"radio":1,"modes":[{"mode":"11ac","bandwidths":[{"bandwidth":"80MHz","channellist":["Auto","36","149"],"autoChannel":"Auto"},
                {"bandwidth":"40MHz","channellist":["Auto","36","44","149","157"],"autoChannel":"Auto"}]}]}]}""")
        put("wanIpv4", """{"enable":1,"mode":0,"mtu":1500,"ipAddress":"10.0.0.23","subnetMask":"255.255.255.0","gateway":"10.0.0.1",
            "macAddress":"$mac","primaryDNS":"10.0.0.1","secondaryDNS":"","pppUsername":"","pppPassword":""}""")
        put("wanIpv6", """{"enable":0,"mode":0,"mtu":1500,"ipAddress":"","prefixLen":"64","gateway":"","macAddress":"$mac",
            "primaryDNS":"","secondaryDNS":"","pppUsername":"","pppPassword":""}""")
        put("wanState", """{"bytesReceived":1048576,"bytesSent":524288,"discardPacketsReceived":0,"discardPacketsSent":0,"errorsReceived":0,
            "errorsSent":0,"packetsReceived":2048,"packetsSent":1024,"rxRate":1200,"txRate":300}""")
        put("lanIp", """{"ipAddress":"192.168.10.1","subnetMask":"255.255.255.0"}""")
        put("dhcpPool", """{"enable":1,"ipAddressStart":"192.168.10.100","ipAddressEnd":"192.168.10.200","leaseTime":"12h"}""")
        put("dhcpReservation", """{"list":[]}""")
        put("dhcpv6", """{"enable":0,"leaseTime":"86400","prefix":"fd00::","prefixLength":"64","ula":1}""")
        put("interfaceLimit", """{"list":[{"index":0,"enable":0,"rxRateLimit":0,"txRateLimit":0},{"index":1,"enable":0,"rxRateLimit":0,"txRateLimit":0},
            {"index":2,"enable":0,"rxRateLimit":0,"txRateLimit":0},{"index":3,"enable":0,"rxRateLimit":0,"txRateLimit":0}]}""")
        put("macLimit", """{"list":[]}""")
        put("portForwarding", """{"list":[]}""")
        put("parentalControl", """{"list":[]}""")
        put("parentalControlSwitch", """{"enable":0}""")
        put("upnp", """{"enable":1}""")
        put("ddns", """{"enable":0,"provider":"","domain":"","username":"","password":""}""")
        put("dmz", """{"enable":0,"ipAddress":""}""")
        put("vpnSwitch", """{"enable":0,"vpnType":0}""")
        put("l2tp", """{"provider":"","username":"","password":""}""")
        put("macAccessControl", """{"list":[]}""")
        put("macAccessControlSwitch", """{"enable":0}""")
        put("meshStatus", """{"status":0}""")
        put("meshMap", """{"refresh":0,"list":[
            {"nodeIndex":0,"parentNodeIndex":0,"meshNodeInfo":{"deviceName":"Mesh_$tail","softwareVersion":"$softwareVersion",
              "macAddress":"$mac","macAddress2G":"$mac","macAddress5G":"$mac","macAddressLan":"$mac","serialNumber":"$sn",
              "ipAddress":"192.168.10.1","meshRole":0,"connectType":0,"onlineTime":3600,"location":"Living room","rssi":0,"netState":1}},
            {"nodeIndex":1,"parentNodeIndex":0,"meshNodeInfo":{"deviceName":"Mesh_000101","softwareVersion":"$softwareVersion",
              "macAddress":"$sat","macAddress2G":"$sat","macAddress5G":"$sat","macAddressLan":"$sat","serialNumber":"${sn}S1",
              "ipAddress":"192.168.10.2","meshRole":1,"connectType":2,"onlineTime":3500,"location":"Bedroom","rssi":-55,"netState":1}}]}""")
        put("staInfo", """{"staCount":3,"list":[
            {"accessPointMacAddress":"$mac","accessPointSerialNumber":"$sn","bytesReceived":204800,"bytesSent":102400,"connectType":2,
             "hostName":"phone-anna","ipAddress":"192.168.10.101","isGuestSTA":0,"macAddress":"3c:22:fb:00:00:01","onlineTime":1200,"rssi":-48,"rxRate":866,"txRate":650},
            {"accessPointMacAddress":"$mac","accessPointSerialNumber":"$sn","bytesReceived":4096000,"bytesSent":512000,"connectType":0,
             "hostName":"desktop","ipAddress":"192.168.10.102","isGuestSTA":0,"macAddress":"3c:22:fb:00:00:02","onlineTime":3400,"rssi":0,"rxRate":1000,"txRate":1000},
            {"accessPointMacAddress":"$sat","accessPointSerialNumber":"${sn}S1","bytesReceived":10240,"bytesSent":2048,"connectType":1,
             "hostName":"tv","ipAddress":"192.168.10.103","isGuestSTA":0,"macAddress":"3c:22:fb:00:00:03","onlineTime":600,"rssi":-67,"rxRate":72,"txRate":65}]}""")
        put("systemLog", """{"log":["system boot","wan up 10.0.0.23","mesh node ${sn}S1 joined"]}""")
        pairingStarted = 0L
    }

    /** A copy of one settings group, e.g. setting("ssid"). */
    @Synchronized
    fun setting(group: String): JsonObject? = settings[group]?.deepCopy()

    /** Replaces one settings group. */
    @Synchronized
    fun putSetting(group: String, value: JsonObject) {
        settings[group] = value.deepCopy()
    }

    /** Makes a newer firmware available (seen by firmwareInfoGet, installed by appUpgradeSet). */
    @Synchronized
    fun offerFirmware(version: String, releaseNotes: String = "") {
        settings["firmwareInfo"]!!.addProperty("lastFirmwareVersion", version)
        settings["firmwareInfo"]!!.addProperty("releaseNotes", releaseNotes)
    }

    /** The commands received with this path (e.g. "xlink.wifi.ssidSet"). */
    fun receivedOf(path: String): List<Received> = received.filter { it.path == path }

    /** The master node with its satellites and clients, in the shape of the cloud's router list. */
    @Synchronized
    fun topology(id: String = serialNumber): CloudServer.Router {
        val nodes = settings["meshMap"]!!.getAsJsonArray("list").map { it.asJsonObject }
        val clients = settings["staInfo"]!!.getAsJsonArray("list").map { it.asJsonObject }
        fun node(n: JsonObject, nodeId: String): CloudServer.Router {
            val info = n.getAsJsonObject("meshNodeInfo")
            val nodeMac = info.str("macAddress")
            return CloudServer.Router(
                id = nodeId, serialNumber = info.str("serialNumber") ?: "", mac = nodeMac ?: "",
                name = info.str("deviceName"), softwareVersion = info.str("softwareVersion") ?: softwareVersion,
                online = info.get("netState")?.asInt ?: 1, nodeIndex = n.get("nodeIndex").asInt,
                parentNodeIndex = n.get("parentNodeIndex").asInt, location = info.str("location"),
                rssi = info.get("rssi")?.asInt, connectType = info.get("connectType")?.asInt,
            ).also { r ->
                clients.filter { it.str("accessPointMacAddress") == nodeMac }.forEach { c ->
                    r.deviceList.add(JsonObject().apply {
                        for (k in listOf("macAddress", "ipAddress", "hostName", "rxRate", "txRate", "rssi", "connectType",
                            "bytesSent", "bytesReceived")) c.get(k)?.let { add(k, it) }
                        c.get("isGuestSTA")?.let { add("isGuestSta", it) }
                        c.get("onlineTime")?.let { add("upTime", it) }
                        addProperty("meshMacAddress", nodeMac)
                        addProperty("meshSerialNumber", info.str("serialNumber"))
                    })
                }
            }
        }
        val master = nodes.first { it.get("nodeIndex").asInt == 0 }
        return node(master, id).also { m ->
            m.terminalTopic = terminalTopic
            nodes.filter { it !== master }.forEachIndexed { i, s -> m.slaves.add(node(s, "$id-${i + 1}")) }
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    // endregion

    // region commands

    /** Runs one command on the settings; the same for MQTT and HTTP. */
    @Synchronized
    fun handle(command: Command, data: JsonObject): Reply {
        val group = command.group
        val out: JsonObject
        when (command.op) {
            "get" -> out = settings[group]!!.deepCopy()
            "set" -> {
                val target = settings[group]!!
                for ((k, v) in data.entrySet()) target.add(k, v.deepCopy())
                out = target.deepCopy()
            }
            "setList" -> {
                val list = settings[group]!!.getAsJsonArray("list")
                for (item in data.getAsJsonArray("list") ?: JsonArray()) {
                    val o = item.asJsonObject
                    val old = list.map { it.asJsonObject }.firstOrNull { it.get("index") == o.get("index") }
                    if (old == null) list.add(o.deepCopy()) else for ((k, v) in o.entrySet()) old.add(k, v.deepCopy())
                }
                out = settings[group]!!.deepCopy()
            }
            "add" -> {
                val list = settings[group]!!.getAsJsonArray("list")
                val key = data.get("macAddress")
                if (key != null && (group == "dhcpReservation" || group == "macAccessControl")) {
                    list.removeAll { it.asJsonObject.get("macAddress") == key }
                }
                list.add(data.deepCopy())
                out = JsonObject()
            }
            "del" -> {
                val list = settings[group]!!.getAsJsonArray("list")
                val before = list.size()
                list.removeAll { item -> data.entrySet().all { (k, v) -> item.asJsonObject.get(k) == v } }
                // a port forward that is not there counts as deleted (the app deletes before each add)
                if (list.size() == before && group != "portForwarding") return Reply(1)
                out = JsonObject()
            }
            "parentalList" -> out = settings[group]!!.deepCopy().apply {
                add("switchEnable", settings["parentalControlSwitch"]!!.get("enable"))
            }
            "channels" -> {
                val index = data.get("index")?.asInt ?: 0
                out = settings[group]!!.getAsJsonArray("list").map { it.asJsonObject }
                    .firstOrNull { it.get("radio").asInt == index }?.deepCopy() ?: return Reply(1)
            }
            "password" -> {
                if (data.str("oldPassword") != adminPassword) return Reply(1)
                val newPassword = data.str("newPassword") ?: return Reply(1)
                if (data.has("confirmPassword") && data.str("confirmPassword") != newPassword) return Reply(1)
                adminPassword = newPassword
                sessions.clear()
                out = JsonObject()
            }
            "restore" -> {
                // The settings come back at once and the router keeps serving, with only its
                // sessions cleared, where a real factory reset also restarts the router.
                restoreDefaults()
                sessions.clear()
                out = JsonObject()
            }
            "log" -> {
                val lines = settings["systemLog"]!!.getAsJsonArray("log")
                val start = (data.get("startLine")?.asInt ?: 0).coerceIn(0, lines.size())
                val end = (data.get("endLine")?.asInt?.plus(1) ?: lines.size()).coerceIn(start, lines.size()) // endLine is inclusive
                out = JsonObject().apply { add("log", JsonArray().also { a -> for (i in start until end) a.add(lines[i]) }) }
            }
            "upgrade" -> {
                val fw = settings["firmwareInfo"]!!
                val status = settings["upgradeStatus"]!!
                if (fw.str("lastFirmwareVersion") == fw.str("currentFirmwareVersion")) {
                    status.addProperty("status", 5)
                } else {
                    status.addProperty("status", 1)
                    status.addProperty("downloadPercent", 0)
                    upgradeImage = fw.get("lastFirmwareVersion")
                }
                out = JsonObject()
            }
            "upgradeStatus" -> {
                val status = settings["upgradeStatus"]!!
                val st = status.get("status").asInt
                if (st in 1..3) {
                    // No download runs: each status read adds 50 percent. From status 1 the first
                    // read gives 2 at 50 and the second gives 3 at 100. The third installs
                    // upgradeImage with status 4, or gives 6 once if failNextUpgrade is set. A
                    // real router moves on by itself.
                    val percent = (status.get("downloadPercent").asInt + 50).coerceAtMost(100)
                    status.addProperty("downloadPercent", percent)
                    if (percent < 100) {
                        status.addProperty("status", 2)
                    } else if (st == 3 && failNextUpgrade) {
                        failNextUpgrade = false
                        status.addProperty("status", 6)
                    } else if (st == 3) {
                        val fw = settings["firmwareInfo"]!!
                        fw.add("currentFirmwareVersion", upgradeImage)
                        settings["deviceInfo"]!!.add("softwareVersion", upgradeImage)
                        masterInfo().add("softwareVersion", upgradeImage)
                        status.addProperty("status", 4)
                        report("01012", JsonObject().apply {
                            addProperty("macAddress", mac); addProperty("serialNumber", serialNumber)
                            addProperty("lastUpgradeStatus", 4); addProperty("lastUpgradeResult", "success")
                        })
                    } else {
                        status.addProperty("status", 3)
                    }
                }
                out = status.deepCopy()
            }
            "bind" -> {
                if (command.path.endsWith("qr_bindRouter") && data.str("sn") != serialNumber) return Reply(16)
                settings["cloud"]!!.addProperty("account", data.str("account") ?: "")
                settings["cloud"]!!.addProperty("userTopic", data.str("userTopic") ?: "")
                onBindChanged?.invoke(data.str("account"), data.str("userTopic"))
                out = JsonObject()
            }
            "unbind" -> {
                settings["cloud"]!!.addProperty("account", "")
                settings["cloud"]!!.addProperty("userTopic", "")
                onBindChanged?.invoke(null, null)
                out = JsonObject()
            }
            "reboot" -> {
                // the router answers, then goes down a moment later, ending every session
                java.util.Timer(true).schedule(2_000) { expireSessions() }
                // Nothing goes down here: HTTP and MQTT keep answering and the settings stay. Only
                // uptime reads 0, and two seconds later every HTTP session ends, where a real
                // reboot drops every connection for a while.
                settings["deviceInfo"]!!.addProperty("uptime", 0)
                settings["performanceInfo"]!!.addProperty("uptime", 0)
                out = JsonObject()
            }
            "ping" -> {
                val address = data.str("address") ?: return Reply(1)
                val lan = settings["staInfo"]!!.getAsJsonArray("list").map { it.asJsonObject.str("ipAddress") } +
                    settings["lanIp"]!!.str("ipAddress")
                val reachable = address in lan || !address.matches(Regex("192\\.168\\..*"))
                val got = if (reachable) 4 else 0
                out = JsonObject().apply {
                    addProperty("address", address)
                    addProperty("result", if (reachable) "success" else "fail")
                    addProperty("stdout", "PING $address: 4 packets transmitted, $got packets received")
                }
            }
            "trigger" -> {
                settings["meshStatus"]!!.addProperty("status", 1)
                pairingStarted = System.currentTimeMillis()
                out = JsonObject()
            }
            "meshStatus" -> {
                val status = settings["meshStatus"]!!
                // No search runs over the air: satellites in waitingNodes join only when a status
                // read finds them, all at once and under the master. Failure (5) shows only on a
                // read after pairingWindowMillis, where a real router searches on its own.
                if (status.get("status").asInt in 1..3) {
                    if (waitingNodes.isNotEmpty()) {
                        val list = settings["meshMap"]!!.getAsJsonArray("list")
                        for (info in waitingNodes) {
                            list.add(JsonObject().apply {
                                addProperty("nodeIndex", list.size())
                                addProperty("parentNodeIndex", 0)
                                add("meshNodeInfo", info.deepCopy())
                            })
                        }
                        waitingNodes.clear()
                        status.addProperty("status", 4)
                    } else if (System.currentTimeMillis() - pairingStarted > pairingWindowMillis) {
                        status.addProperty("status", 5)
                    }
                }
                out = status.deepCopy()
            }
            "location" -> {
                val info = settings["meshMap"]!!.getAsJsonArray("list").map { it.asJsonObject.getAsJsonObject("meshNodeInfo") }
                    .firstOrNull {
                        (data.str("serialNumber") != null && it.str("serialNumber") == data.str("serialNumber")) ||
                            (data.str("macAddress") != null && it.str("macAddress").equals(data.str("macAddress"), true))
                    } ?: return Reply(1)
                info.addProperty("location", data.str("location") ?: "")
                out = JsonObject()
            }
            else -> out = JsonObject()
        }
        if (command.level == 3) {
            settings["systemLog"]!!.getAsJsonArray("log").add("${command.path} done")
        }
        return Reply(0, out)
    }

    private fun masterInfo(): JsonObject = settings["meshMap"]!!.getAsJsonArray("list").map { it.asJsonObject }
        .first { it.get("nodeIndex").asInt == 0 }.getAsJsonObject("meshNodeInfo")

    /** Picks the command for an MQTT request: by methodId, then by read (actionId 1) / write (actionId 3). */
    fun commandFor(methodId: String?, actionId: Int?): Command? {
        val candidates = commands.filter { it.methodId.isNotEmpty() && it.methodId.equals(methodId, true) }
        if (candidates.size <= 1) return candidates.firstOrNull()
        return candidates.firstOrNull { it.level == actionId }
    }

    // endregion

    // region start / stop

    /** Whether the MQTT side is connected to its broker. */
    val mqttConnected: Boolean get() = mqtt?.isConnected == true

    /** Starts the HTTP API and, when a broker URL is given, the MQTT side. */
    fun start(brokerUrl: String? = null, mqttUser: String? = null, mqttPassword: String? = null): RouterDevice {
        startHttp()
        if (brokerUrl != null) startMqtt(brokerUrl, mqttUser, mqttPassword)
        return this
    }

    fun stop() {
        try {
            mqtt?.takeIf { it.isConnected }?.disconnect()
        } catch (_: Exception) {
        }
        try {
            mqtt?.close()
        } catch (_: Exception) {
        }
        mqtt = null
        mqttExecutor?.shutdownNow()
        for (e in held) e.close()
        held.clear()
        server?.stop(0)
        server = null
        httpExecutor?.shutdownNow()
    }

    fun startHttp() {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", httpPort), 0)
        httpExecutor = Executors.newCachedThreadPool()
        s.executor = httpExecutor
        s.createContext("/") { ex -> serveHttp(ex) }
        s.start()
        server = s
    }

    fun startMqtt(brokerUrl: String, user: String? = null, password: String? = null) {
        val executor = Executors.newSingleThreadExecutor().also { mqttExecutor = it }
        val client = MqttClient(brokerUrl, "router-$serialNumber", MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = String(message.payload, Charsets.UTF_8)
                executor.execute { serveMqtt(payload) }
            }
        })
        val options = MqttConnectOptions().apply {
            isCleanSession = true
            if (user != null) userName = user
            if (password != null) this.password = password.toCharArray()
        }
        // The broker drops a connection whose SUBSCRIBE comes before it has finished the CONNECT, or refuses one right after it starts: connect again.
        for (attempt in 1..5) {
            try {
                client.connect(options)
                client.subscribe(terminalTopic, 2)
                break
            } catch (e: MqttException) {
                if (attempt == 5) throw e
                if (client.isConnected) client.disconnectForcibly()
                Thread.sleep(200L * attempt) // a broker just started may not accept yet
            }
        }
        mqtt = client
    }

    // endregion

    // region MQTT

    private fun serveMqtt(payload: String) {
        val request = try {
            JsonParser.parseString(payload).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return
        val methodId = request.str("methodId")
        val actionId = request.get("actionId")?.takeIf { it.isJsonPrimitive }?.asInt
        val replyTopic = (request.str("ackTopic") ?: request.str("ack_topic"))?.ifEmpty { null } ?: boundUserTopic
        val data = request.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val command = commandFor(methodId, actionId)
        received.add(Received("mqtt", command?.path ?: "", methodId, actionId, request.get("sessionId"), replyTopic, data))
        if (command?.op == "upgrade") upgradeReportTopic = replyTopic
        if (mute || replyTopic == null) return
        val reply = if (command == null) Reply(4) else handle(command, data)
        val out = JsonObject().apply {
            add("productId", request.get("productId") ?: JsonNull.INSTANCE)
            addProperty("actionId", (actionId ?: 0) + 1)
            addProperty("methodId", methodId)
            add("methodDesc", request.get("methodDesc") ?: JsonNull.INSTANCE)
            addProperty("ackTopic", terminalTopic)
            add("sessionId", request.get("sessionId") ?: JsonNull.INSTANCE)
            addProperty("respCode", reply.respCode)
            addProperty("respMsg", if (reply.respCode == 0) "success" else "error")
            add("data", reply.data)
        }
        val text = gson.toJson(out)
        published.add(replyTopic to text)
        try {
            mqtt?.publish(replyTopic, MqttMessage(text.toByteArray(Charsets.UTF_8)).apply { qos = 2 })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Pushes a report of its own (actionId 1) to the topic that asked for the work, as the router does when it is done. */
    private fun report(methodId: String, data: JsonObject) {
        val topic = upgradeReportTopic ?: return
        val text = gson.toJson(JsonObject().apply {
            addProperty("actionId", 1); addProperty("methodId", methodId); addProperty("ackTopic", terminalTopic); add("data", data)
        })
        published.add(topic to text)
        mqttExecutor?.execute { mqtt?.publish(topic, MqttMessage(text.toByteArray(Charsets.UTF_8)).apply { qos = 2 }) }
    }

    // endregion

    // region HTTP (ubus JSON-RPC)

    private fun serveHttp(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = try {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
        if (ex.requestMethod != "POST" || request == null || !ex.requestURI.path.startsWith("/ubus")) {
            send(ex, 400, "{}")
            return
        }
        val id = request.get("id") ?: JsonNull.INSTANCE
        val params = request.get("params")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val session = params.getOrNull(0)?.asString ?: ""
        val path = "${params.getOrNull(1)?.asString ?: ""}.${params.getOrNull(2)?.asString ?: ""}"
        val raw = params.getOrNull(3)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        // 2.x calls carry their arguments under "data"; login and 1.x calls carry them as they are.
        val data = raw.get("data")?.takeIf { it.isJsonObject && raw.size() == 1 }?.asJsonObject ?: raw
        received.add(Received("http", path, null, null, JsonPrimitive(session), null, data))
        if (mute) {
            held.add(ex)
            return
        }
        val command = commands.firstOrNull { it.path == path }
        val result = JsonArray()
        if (command == null) {
            result.add(4) // ubus: object / method not found
        } else if (command.op == "login") {
            val login = login(data.str("username"), data.str("password"))
            if (login == null) result.add(6) else result.apply { add(0); add(login) }
        } else if (command.path !in openCommands && !sessionValid(session)) {
            send(ex, 200, gson.toJson(JsonObject().apply {
                addProperty("jsonrpc", "2.0")
                add("id", id)
                add("error", JsonObject().apply { addProperty("code", -32002); addProperty("message", "Access denied") })
            }))
            return
        } else {
            val reply = handle(command, data)
            result.add(0)
            result.add(JsonObject().apply {
                addProperty("respCode", reply.respCode)
                add("data", reply.data)
            })
        }
        send(ex, 200, gson.toJson(JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            add("id", id)
            add("result", result)
        }))
    }

    /** Taken without a session: the device info, and a bind that names the router's serial number. */
    private val openCommands = setOf("xlink.system.deviceInfoGet", "xlink.cloudPlatform.qr_bindRouter")

    private fun JsonArray.getOrNull(i: Int): JsonElement? = if (i < size()) get(i).takeIf { !it.isJsonNull } else null

    @Synchronized
    private fun login(username: String?, password: String?): JsonObject? {
        if (username != adminUser || password != adminPassword) return null
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = System.currentTimeMillis() + sessionTimeoutSeconds * 1000L
        return JsonObject().apply {
            addProperty("ubus_rpc_session", token)
            addProperty("timeout", sessionTimeoutSeconds)
            addProperty("expires", sessionTimeoutSeconds)
            add("acls", JsonObject().apply {
                for (k in listOf("access-group", "luci-io", "sdmc_io", "ubus", "uci")) add(k, JsonObject())
            })
            add("data", JsonObject().apply { addProperty("username", username) })
        }
    }

    /** A session is valid until it has been idle for sessionTimeoutSeconds; each call renews it. */
    @Synchronized
    fun sessionValid(session: String): Boolean {
        val until = sessions[session] ?: return false
        if (until < System.currentTimeMillis()) {
            sessions.remove(session)
            return false
        }
        sessions[session] = System.currentTimeMillis() + sessionTimeoutSeconds * 1000L
        return true
    }

    /** Ends every HTTP session, as when they expire. */
    @Synchronized
    fun expireSessions() = sessions.clear()

    /** Sessions handed out and not yet ended. */
    @Synchronized
    fun sessions(): Set<String> = sessions.keys.toSet()

    private fun send(ex: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // endregion
}
