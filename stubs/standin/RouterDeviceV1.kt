// A plain stand-in for a 1.x mesh router (v1 protocol: a master, a satellite and clients), answering the v1 command table over MQTT on topic_<sn> and its ubus HTTP API, its settings in memory.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import java.util.concurrent.Executors

class RouterDeviceV1(
    val serialNumber: String = "SN10000001",
    val mac: String = "02:10:18:00:10:01",
    var adminUser: String = "admin",
    var adminPassword: String = "admin",
    val softwareVersion: String = "1.2.0",
) {
    /** One v1 command: its code, ubus path, the settings group it works on and what it does. */
    class Command(val code: Int, val path: String, val group: String?, val op: String)

    /** A command as it reached the router: over "mqtt" or "http", with its data. */
    class Received(val transport: String, val path: String, val data: JsonElement?)

    private val gson = Gson()

    /** The topic the router takes requests on (the app adds "topic_" to the listed terminal topic). */
    val topic: String get() = "topic_$serialNumber"

    /** Settings, one JSON object per group, in the v1 field names. */
    val settings = LinkedHashMap<String, JsonObject>()

    /** Every command received, oldest first. */
    val received = CopyOnWriteArrayList<Received>()

    /** Users whose token bound the router (device_bind_user.local). */
    val boundTokens = CopyOnWriteArrayList<String>()

    /** The topic the bind-by-serial-number requests come on (replies go to their ack_topic). */
    val bindTopic = "/sys/band/device"

    /** Called with the user's v1 token when the router is bound to that user. */
    var onBound: ((String) -> Unit)? = null

    private val sessions = HashSet<String>()
    private var server: HttpServer? = null
    private var mqtt: MqttClient? = null
    private var upgradePolls = 0

    val commands: List<Command> = listOf(
        Command(10000, "common.lan_set", "lan", "set"), Command(10001, "common.lan_get", "lan", "get"),
        Command(10002, "common.lan_dhcp_set", "lanDhcp", "set"), Command(10003, "common.lan_dhcp_get", "lanDhcp", "get"),
        Command(10004, "common.lan_dns_set", "lanDns", "set"), Command(10005, "common.lan_dns_get", "lanDns", "get"),
        Command(10006, "common.network_restart", null, "action"), Command(10007, "common.dnsmasq_restart", null, "action"),
        Command(10008, "common.passwd_set", null, "password"), Command(10009, "common.version_get", "version", "get"),
        Command(10010, "common.reboot", null, "action"), Command(10011, "common.mesh_reset", null, "action"),
        Command(10012, "common.mesh_log", null, "log"), Command(10013, "common.wan_flow_rate", "wanFlowRate", "get"),
        Command(10014, "common.model_get", "model", "get"), Command(10015, "common.wan_status_get", "wanStatus", "get"),
        Command(10016, "userlist.userlist_get", "userList", "get"),
        Command(10019, "upnp.upnp_get", "upnp", "get"), Command(10020, "upnp.upnp_set", "upnp", "set"),
        Command(10026, "system.backup.restore", null, "action"), Command(10027, "system.backup.clean", null, "action"),
        Command(10028, "system.backup.backup", null, "action"), Command(10029, "system.backup.sync_config", null, "action"),
        Command(10030, "system.upgrade.start", null, "upgrade"), Command(10031, "system.upgrade.status", null, "upgradeStatus"),
        Command(10066, "system.upgrade.downota_start", null, "upgrade"), Command(10067, "system.upgrade.downota_status", null, "upgradeStatus"),
        Command(10068, "system.upgrade.check", "upgradeInfo", "get"), Command(10069, "system.upgrade.upgrade", null, "upgrade"),
        Command(10032, "control.reboot.get", "timeReboot", "get"), Command(10033, "control.reboot.set", "timeReboot", "set"),
        Command(10034, "waninfo.wan_get", "wan", "get"), Command(10035, "waninfo.wandetect_get", "wanDetect", "get"),
        Command(10036, "waninfo.wan_set", "wan", "set"),
        Command(10047, "advance.virtual_server.get", "portForwarding", "get"), Command(10048, "advance.virtual_server.restart", null, "action"),
        Command(10049, "advance.virtual_server.add", "portForwarding", "add"), Command(10050, "advance.virtual_server.del", "portForwarding", "del"),
        Command(10051, "mesh.mesh_set", null, "action"), Command(10052, "mesh.mesh_unregister_node_get", null, "action"),
        Command(10053, "mesh.mesh_map_get", "meshMap", "get"), Command(10054, "mesh.set_location", null, "location"),
        Command(10078, "mesh.get_mesh_status", "meshStatus", "get"),
        Command(10055, "wireless.guest_get", "guestWifi", "get"), Command(10056, "wireless.ssidkey_get", "hostWifi", "get"),
        Command(10057, "wireless.wifi_restart", null, "action"), Command(10058, "wireless.guest_set", "guestWifi", "set"),
        Command(10059, "wireless.ssidkey_set", "hostWifi", "set"),
        Command(10060, "firewall.parent_control.get", "parentalControl", "get"), Command(10061, "firewall.parent_control.add", "parentalControl", "add"),
        Command(10062, "firewall.parent_control.del", "parentalControl", "del"), Command(10063, "firewall.parent_control.switch", "parentalControl", "set"),
        Command(10071, "common.dhcp_lease_get", "dhcpLease", "get"), Command(10072, "common.dhcp_lease_set", "dhcpLease", "add"),
        Command(10073, "common.dhcp_lease_del", "dhcpLease", "del"),
        Command(10074, "system.timesettings.get_timezone_list", "timeZoneList", "get"),
        Command(10075, "system.timesettings.set_timezone", "timeZone", "set"), Command(10076, "system.timesettings.get_timezone", "timeZone", "get"),
        Command(10077, "sdmc.network.ping", null, "ping"),
        Command(10085, "common.lan_dhcpv6_set", "dhcpv6", "set"), Command(10086, "common.lan_dhcpv6_get", "dhcpv6", "get"),
        Command(9998, "device_bind_user.local", null, "bind"),
    )

    init {
        restoreDefaults()
    }

    /** Base URL of the router HTTP API, e.g. http://127.0.0.1:1234/ */
    val url: String get() = "http://127.0.0.1:${server?.address?.port ?: -1}/"

    @Synchronized
    fun restoreDefaults() {
        val sat = "02:10:18:00:11:01"
        val sn = serialNumber
        settings.clear()
        fun put(group: String, json: String) { settings[group] = JsonParser.parseString(json).asJsonObject }
        put("lan", """{"ipaddr":"192.168.20.1","netmask":"255.255.255.0","macaddr":"$mac"}""")
        put("lanDhcp", """{"enable":"1","start":"100","limit":"100","leasetime":"12h"}""")
        put("lanDns", """{"dns1":"","dns2":""}""")
        put("version", """{"version":"$softwareVersion"}""")
        put("model", """{"model":"DR1200M"}""")
        put("wanFlowRate", """{"up":512,"down":2048,"totle_up":524288,"totle_down":1048576}""")
        put("wanStatus", """{"wan_status":"1"}""")
        put("userList", """{"userlist":[
            {"mac":"3c:22:fb:00:10:01","ip":"192.168.20.101","ifname":"5g","name":"phone-anna","time":1200,"online":1,"uprate":650,"downrate":866,
             "uplinkDeviceMac":"$mac","uplinkDeviceLocation":"Living room","sn":"$sn","link_type":"wireless","rssi":-48},
            {"mac":"3c:22:fb:00:10:02","ip":"192.168.20.102","ifname":"wired","name":"desktop","time":3400,"online":1,"uprate":1000,"downrate":1000,
             "uplinkDeviceMac":"$mac","uplinkDeviceLocation":"Living room","sn":"$sn","link_type":"wired","rssi":0},
            {"mac":"3c:22:fb:00:10:03","ip":"192.168.20.103","ifname":"2.4g","name":"tv","time":600,"online":1,"uprate":65,"downrate":72,
             "uplinkDeviceMac":"$sat","uplinkDeviceLocation":"Bedroom","sn":"${sn}S1","link_type":"wireless","rssi":-67}]}""")
        put("upnp", """{"enable":1}""")
        put("upgradeInfo", """{"current_fireware_version":"$softwareVersion","last_fireware_version":"$softwareVersion","up_desc":""}""")
        put("upgradeStatus", """{"downfile_proccess":"0","downfile_status":0,"downfile_status_msg":"","process":0,
            "list":[{"process":0,"sn":"$sn","upgrade_status":0,"upgrade_status_msg":""}]}""")
        put("timeReboot", """{"enable":"0","start_time":"03:00","wday":"1;1;1;1;1;1;1","type":"0"}""")
        put("wan", """{"type4":"16","type6":"1","ipmode":"0","link":"11","connect":"1","addr4":"10.0.0.33","mask4":"255.255.255.0",
            "gw4":"10.0.0.1","dnspri":"10.0.0.1","dnssec":"","mtu":"1500","name":"","pwd":"","addr6":"","gw6":"","dns6pri":"","dns6sec":"",
            "prefixlen":"64","dnsType":"1","tpid":"","vid":"","vp":""}""")
        put("wanDetect", """{"type4":"16","link":"11"}""")
        put("portForwarding", """{"list":[]}""")
        put("meshMap", """{"map":[
            {"role":1,"serial_num":"$sn","status":1,"location":"Living room","led_status":1,"mode":"DR1200M","fwversion":"$softwareVersion",
             "ipaddr":"192.168.20.1","connect_quality":0,"ethaddr_l":"$mac","ethaddr_r":"02:10:18:00:10:02","bssid_nband":"02:10:18:00:10:03",
             "bssid_aband":"02:10:18:00:10:04","link_mode":"wired","up_time":3600,"assoc_num":2},
            {"role":2,"serial_num":"${sn}S1","status":1,"location":"Bedroom","led_status":1,"mode":"DR1200M","fwversion":"$softwareVersion",
             "ipaddr":"192.168.20.2","connect_quality":-55,"ethaddr_l":"$sat","ethaddr_r":"02:10:18:00:11:02","bssid_nband":"02:10:18:00:11:03",
             "bssid_aband":"02:10:18:00:11:04","link_mode":"5g","up_time":3500,"assoc_num":1}]}""")
        put("meshStatus", """{"mesh_status":0}""")
        put("guestWifi", """{"guest_type":"all","guest_enable_2g":0,"guest_enable_5g":0,"guest_key_2g":"guest1234","guest_key_5g":"guest1234",
            "guest_ssid_2g":"Guest_2G","guest_ssid_5g":"Guest_5G"}""")
        put("hostWifi", """{"type":"all","standard_24g":"11bgn","bandwidth_24g":"20MHz,40MHz","channel_list_2g":"Auto,1,6,11","band_24g":"20MHz",
            "channel_24g":"Auto","netmode_24g":"11bgn","enable_2g":1,"ssid_2g":"DR1200M_0001","encryption_2g":"psk2","key_2g":"12345678","hidden_2g":0,
            "akm_2g":"psk2","standard_5g":"11ac","bandwidth_5g":"40MHz,80MHz","channel_list_5g":"Auto,36,149","band_5g":"80MHz","channel_5g":"Auto",
            "netmode_5g":"11ac","enable_5g":1,"ssid_5g":"DR1200M_0001_5G","encryption_5g":"psk2","key_5g":"12345678","hidden_5g":0,"akm_5g":"psk2"}""")
        put("parentalControl", """{"enable":0,"list":[]}""")
        put("dhcpLease", """{"list":[]}""")
        put("timeZoneList", """{"list":[{"area":"(GMT-05:00) New York","index":0},{"area":"(GMT+00:00) London","index":1},
            {"area":"(GMT+08:00) Shanghai","index":2}]}""")
        put("timeZone", """{"index":1}""")
        put("dhcpv6", """{"enable":0,"leaseTime":"1d","prefix":"fd00::","prefixLength":"64","ula":1}""")
        put("systemLog", """{"log":["system boot","wan up 10.0.0.33","mesh node ${sn}S1 joined"]}""")
        upgradePolls = 0
    }

    /** A copy of one settings group, e.g. setting("hostWifi"). */
    @Synchronized
    fun setting(group: String): JsonObject? = settings[group]?.deepCopy()

    /** Makes a newer firmware available (seen by system.upgrade.check, installed by an upgrade). */
    @Synchronized
    fun offerFirmware(version: String, notes: String = "") {
        settings["upgradeInfo"]!!.addProperty("last_fireware_version", version)
        settings["upgradeInfo"]!!.addProperty("up_desc", notes)
    }

    /** The commands received with this path (e.g. "wireless.ssidkey_set"). */
    fun receivedOf(path: String): List<Received> = received.filter { it.path == path }

    /** Lets a bind reach the cloud, as the real router reports it: the router is listed for the user whose v1 token bound it. */
    fun attach(cloud: CloudServer) {
        onBound = { token -> synchronized(cloud) { cloud.tokens[token] }?.let { cloud.addRouter(it, topology().also { r -> r.vendorUuid = "vendor-$serialNumber" }) } }
    }

    /** The master with its satellite and clients, in the shape of the cloud's router list. */
    @Synchronized
    fun topology(id: String = serialNumber): CloudServer.Router {
        val nodes = settings["meshMap"]!!.getAsJsonArray("map").map { it.asJsonObject }
        val clients = settings["userList"]!!.getAsJsonArray("userlist").map { it.asJsonObject }
        fun node(n: JsonObject, nodeId: String, index: Int) = CloudServer.Router(
            id = nodeId, serialNumber = n.str("serial_num") ?: "", mac = n.str("ethaddr_l") ?: "",
            softwareVersion = n.str("fwversion"), online = n.get("status").asInt, nodeIndex = index,
            location = n.str("location"), rssi = n.get("connect_quality").asInt,
        ).also { r ->
            clients.filter { it.str("uplinkDeviceMac") == r.mac }.forEach { c ->
                r.deviceList.add(JsonObject().apply {
                    addProperty("macAddress", c.str("mac")); addProperty("ipAddress", c.str("ip"))
                    addProperty("hostName", c.str("name")); addProperty("meshMacAddress", r.mac)
                })
            }
        }
        return node(nodes[0], id, 0).also { m ->
            m.terminalTopic = serialNumber
            m.dialogTopic = topic
            nodes.drop(1).forEachIndexed { i, s -> m.slaves.add(node(s, "$id-${i + 1}", i + 1)) }
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /** Runs one command on the settings; the reply's data.status is "0" when done. */
    @Synchronized
    fun handle(command: Command, data: JsonObject): JsonObject {
        val group = command.group
        // Commands with op "action", such as reboot, network restart, mesh reset and backup
        // restore, fall through to the empty reply and change no setting; the only trace they
        // leave is the log line added below, whereas on a router they would restart or reset the
        // device.
        val out: JsonObject = when (command.op) {
            "get" -> settings[group]!!.deepCopy()
            "set" -> settings[group]!!.also { for ((k, v) in data.entrySet()) it.add(k, v.deepCopy()) }.deepCopy()
            "add" -> {
                val list = settings[group]!!.getAsJsonArray("list")
                val key = data.get("mac") ?: data.get("mac_addr")
                if (key != null) list.removeAll { it.asJsonObject.get("mac") == key || it.asJsonObject.get("mac_addr") == key }
                list.add(data.deepCopy())
                JsonObject()
            }
            "del" -> {
                val list = settings[group]!!.getAsJsonArray("list")
                // deleting what is not there is done as well (the app deletes a rule before it writes it again)
                list.removeAll { item -> data.entrySet().all { (k, v) -> item.asJsonObject.get(k) == v } }
                JsonObject()
            }
            "password" -> {
                adminPassword = data.str("password") ?: return failed()
                sessions.clear()
                JsonObject()
            }
            "log" -> {
                // lines start..end, both included
                val lines = settings["systemLog"]!!.getAsJsonArray("log")
                val start = (data.get("start")?.asInt ?: 0).coerceIn(0, lines.size())
                val end = (data.get("end")?.asInt ?: lines.size()).coerceIn(start - 1, lines.size() - 1)
                JsonObject().apply { add("log", JsonArray().also { a -> for (i in start..end) a.add(lines[i]) }) }
            }
            "location" -> {
                val node = settings["meshMap"]!!.getAsJsonArray("map").map { it.asJsonObject }
                    .firstOrNull { it.str("serial_num") == data.str("sn") } ?: return failed()
                node.addProperty("location", data.str("location") ?: "")
                JsonObject()
            }
            "ping" -> {
                val address = data.str("data") ?: return failed()
                val known = settings["userList"]!!.getAsJsonArray("userlist").any { it.asJsonObject.str("ip") == address }
                // No packets are sent. An address counts as 4 of 4 received when a client in
                // userList has that IP or when it lies outside 192.168., and as 0 otherwise. A
                // router's ping would reach the host on the network.
                val got = if (known || !address.startsWith("192.168.")) 4 else 0
                JsonObject().apply {
                    addProperty("address", address)
                    addProperty("result", if (got > 0) "success" else "fail")
                    addProperty("stdout", "PING $address: 4 packets transmitted, $got packets received")
                }
            }
            "upgrade" -> {
                val info = settings["upgradeInfo"]!!
                if (info.str("last_fireware_version") == info.str("current_fireware_version")) return failed()
                settings["upgradeStatus"]!!.addProperty("downfile_status", 2)
                upgradePolls = 0
                JsonObject()
            }
            "upgradeStatus" -> {
                // downloading (2) for a poll, then upgrading (1003), then done (1000) with the new version in place
                val status = settings["upgradeStatus"]!!
                val node = status.getAsJsonArray("list")[0].asJsonObject
                // Nothing is downloaded or flashed. Each poll after an upgrade command only moves
                // the stored status on: the first poll gives 50, the second gives 1003, and the
                // third gives 1000. The third poll also writes last_fireware_version as the
                // current version on every mesh node.
                if (status.get("downfile_status").asInt != 0) {
                    upgradePolls++
                    when {
                        upgradePolls == 1 -> status.addProperty("downfile_proccess", "50")
                        upgradePolls == 2 -> { status.addProperty("downfile_status", 4); node.addProperty("upgrade_status", 1003) }
                        else -> {
                            val version = settings["upgradeInfo"]!!.get("last_fireware_version")
                            settings["upgradeInfo"]!!.add("current_fireware_version", version)
                            settings["version"]!!.add("version", version)
                            settings["meshMap"]!!.getAsJsonArray("map").forEach { it.asJsonObject.add("fwversion", version) }
                            node.addProperty("upgrade_status", 1000)
                            status.addProperty("downfile_status", 0)
                        }
                    }
                }
                status.deepCopy()
            }
            "bind" -> {
                boundTokens.add(data.str("user_token") ?: return failed())
                onBound?.invoke(data.str("user_token")!!)
                JsonObject()
            }
            else -> JsonObject()
        }
        if (command.op !in listOf("get", "log", "ping", "upgradeStatus")) settings["systemLog"]!!.getAsJsonArray("log").add("${command.path} done")
        return out.apply { addProperty("status", "0") }
    }

    private fun failed() = JsonObject().apply { addProperty("status", "1") }

    // region start / stop

    /** Starts the HTTP API and, when a broker URL is given, takes requests on [topic] there. */
    fun start(brokerUrl: String? = null): RouterDeviceV1 {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.executor = Executors.newCachedThreadPool()
        s.createContext("/") { ex -> serveHttp(ex) }
        s.start()
        server = s
        if (brokerUrl != null) startMqtt(brokerUrl)
        return this
    }

    private fun startMqtt(brokerUrl: String) {
        val executor = Executors.newSingleThreadExecutor()
        val client = MqttClient(brokerUrl, "router-v1-$serialNumber", MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = String(message.payload, Charsets.UTF_8)
                executor.execute { serveMqtt(topic, payload) }
            }
        })
        // The broker drops a connection whose SUBSCRIBE comes before it has finished the CONNECT: connect again.
        for (attempt in 1..5) {
            try {
                client.connect(MqttConnectOptions().apply { isCleanSession = true })
                client.subscribe(arrayOf(topic, bindTopic), intArrayOf(2, 2))
                break
            } catch (e: MqttException) {
                if (attempt == 5) throw e
                if (client.isConnected) client.disconnectForcibly()
                Thread.sleep(200) // let the dropped connection finish closing before connecting again
            }
        }
        mqtt = client
    }

    /** A request {api_id, ack_topic, data} is answered on its ack_topic with {api_id, ack_topic: the request's topic, data}. */
    private fun serveMqtt(requestTopic: String, payload: String) {
        val request = runCatching { JsonParser.parseString(payload).asJsonObject }.getOrNull() ?: return
        val apiId = request.get("api_id")?.asInt ?: return
        val replyTopic = request.str("ack_topic") ?: return
        val data = request.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val command = commands.firstOrNull { it.code == apiId && !it.path.endsWith("passwd_get") }
        received.add(Received("mqtt", command?.path ?: "", data))
        val reply = JsonObject().apply {
            addProperty("api_id", apiId)
            addProperty("ack_topic", requestTopic)
            add("data", if (command == null) failed() else handle(command, data))
        }
        mqtt?.publish(replyTopic, MqttMessage(gson.toJson(reply).toByteArray(Charsets.UTF_8)).apply { qos = 2 })
    }

    // endregion

    // region HTTP (ubus JSON-RPC, old-style replies: result [0, {fields…, status}])

    private fun serveHttp(ex: HttpExchange) {
        val request = runCatching { JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject }.getOrNull()
        val params = request?.get("params")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val session = params.elementOrNull(0) ?: ""
        val path = "${params.elementOrNull(1)}.${params.elementOrNull(2)}"
        val data = params.takeIf { it.size() > 3 }?.get(3)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        received.add(Received("http", path, data))
        val result = JsonArray()
        when {
            path == "session.login" -> login(data.str("username"), data.str("password"))
                ?.let { result.add(0); result.add(it) } ?: result.add(6)
            path == "xlink.system.deviceInfoGet" -> result.apply {
                add(0)
                add(JsonObject().apply {
                    addProperty("respCode", 0)
                    add("data", JsonObject().apply {
                        addProperty("serialNumber", serialNumber); addProperty("macAddress", mac)
                        addProperty("softwareVersion", settings["version"]!!.str("version")); addProperty("modelName", "DR1200M")
                    })
                })
            }
            // Sessions here never expire, even though login reports a timeout of 300. ubus ends a
            // session once it has been idle for its timeout, so a real router would start
            // answering with code 6 later on.
            synchronized(this) { session !in sessions } -> result.add(6)
            else -> commands.firstOrNull { it.path == path }?.let { result.add(0); result.add(handle(it, data)) } ?: result.add(4)
        }
        val bytes = gson.toJson(JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            add("id", request?.get("id"))
            add("result", result)
        }).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun JsonArray.elementOrNull(i: Int): String? = if (i < size() && get(i).isJsonPrimitive) get(i).asString else null

    @Synchronized
    private fun login(username: String?, password: String?): JsonObject? {
        if (username != adminUser || password != adminPassword) return null
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions.add(token)
        return JsonObject().apply {
            addProperty("ubus_rpc_session", token)
            addProperty("timeout", 300)
            addProperty("expires", 300)
            add("acls", JsonObject().apply { for (k in listOf("access-group", "luci-io", "sdmc_io", "ubus", "uci")) add(k, JsonObject()) })
            add("data", JsonObject().apply { addProperty("username", username) })
        }
    }

    // endregion
}
