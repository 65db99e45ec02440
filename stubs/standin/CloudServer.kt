// A plain stand-in for the cloud account service (sign-in, families, a user's routers) under cloud-api/, keeping its state in memory.
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CloudServer(private val requestedPort: Int = 0, val tenantCode: String = "tenant01") {

    class User(
        val userId: Int,
        val userName: String,
        var password: String,
        val email: String,
        val familyId: Int,
    ) {
        val routers = CopyOnWriteArrayList<Router>()
    }

    /** One router of a user's list (the cloud's topology record); slaves have the same shape. */
    class Router(
        var id: String,
        var serialNumber: String,
        var mac: String,
        var name: String? = null,
        var terminalTopic: String? = null,
        var softwareVersion: String? = "2.0.1",
        var online: Int = 1,
        var vendorUuid: String? = null,
        var nodeIndex: Int = 0,
        var parentNodeIndex: Int = 0,
        var location: String? = null,
        var rssi: Int? = null,
        var connectType: Int? = null,
        var dialogTopic: String? = null,
        var createTime: String? = null,
        val slaves: MutableList<Router> = mutableListOf(),
        val deviceList: MutableList<JsonObject> = mutableListOf(),
    )

    /** A request as it reached the server. */
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, List<String>>, val body: JsonElement?) {
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    }

    private val gson = Gson()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var nextUserId = 1001
    private var nextFamilyId = 501

    /** Registered users by user name. */
    val users = LinkedHashMap<String, User>()

    /** Sign-in tokens handed out: token to user name. */
    val tokens = HashMap<String, String>()

    /** Verification codes sent (what the mail would carry): user name to code. */
    val verificationCodes = HashMap<String, String>()

    /** Statistics per router MAC, as getRouterStatisticalInfos answers them. */
    val statistics = HashMap<String, MutableList<JsonObject>>()

    /** Crash / error reports received. */
    val crashReports = CopyOnWriteArrayList<JsonObject>()

    /** Every request, oldest first. */
    val requests = CopyOnWriteArrayList<Request>()

    /** What getAppConfigs hands out as the MQTT broker. */
    var mqttHost = "127.0.0.1"
    var mqttPort = 1883

    val port: Int get() = server?.address?.port ?: -1

    /** Base URL (what the app's BASE_URL stands for), e.g. http://127.0.0.1:1234/ */
    val url: String get() = "http://127.0.0.1:$port/"

    /** The URL the app calls its paths under. */
    val apiUrl: String get() = "${url}cloud-api/"

    fun start(): CloudServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        executor = Executors.newCachedThreadPool()
        s.executor = executor
        s.createContext("/cloud-api/") { ex -> serve(ex) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        executor?.shutdownNow()
    }

    // region API for tests

    /** Registers a user directly (as userRegisterForClaro does); password as the app would send it. */
    @Synchronized
    fun addUser(userName: String, password: String, email: String = userName): User {
        val user = User(nextUserId++, userName, password, email, nextFamilyId++)
        users[userName] = user
        return user
    }

    @Synchronized
    fun user(nameOrEmail: String): User? = users[nameOrEmail] ?: users.values.firstOrNull { it.email == nameOrEmail }

    /** Lists a router for a user (getMeshInfoForClaro). */
    @Synchronized
    fun addRouter(userName: String, router: Router): Router {
        val user = users[userName] ?: error("no user $userName")
        user.routers.removeAll { it.id == router.id }
        user.routers.add(router)
        return router
    }

    @Synchronized
    fun addRouter(
        userName: String,
        id: String,
        serialNumber: String,
        mac: String,
        terminalTopic: String,
        softwareVersion: String = "2.0.1",
        name: String? = null,
        online: Int = 1,
        vendorUuid: String? = "vendor-$id",
        slaves: List<Router> = emptyList(),
        deviceList: List<JsonObject> = emptyList(),
    ): Router = addRouter(userName, Router(id, serialNumber, mac, name, terminalTopic, softwareVersion, online, vendorUuid).also {
        it.slaves.addAll(slaves)
        it.deviceList.addAll(deviceList)
    })

    /** Lists a stand-in router (its master, satellites and clients) for a user. */
    fun addRouter(userName: String, device: RouterDevice, id: String = device.serialNumber): Router =
        addRouter(userName, device.topology(id).also { it.vendorUuid = "vendor-$id" })

    /**
     * Lets a router's bindRouter / unbindRouter reach this server, as the real router reports it:
     * bound to a family, it is listed for the family's owner; unbound, it leaves every list.
     */
    fun attach(device: RouterDevice) {
        device.onBindChanged = { account, _ ->
            synchronized(this) {
                users.values.forEach { u -> u.routers.removeAll { it.serialNumber == device.serialNumber } }
                val owner = users.values.firstOrNull { it.familyId.toString() == account }
                if (owner != null) addRouter(owner.userName, device)
            }
        }
    }

    @Synchronized
    fun addStatistics(mac: String, vararg items: JsonObject) {
        statistics.getOrPut(mac) { mutableListOf() }.addAll(items)
    }

    /** The family topic the app derives for a user (zlink/ump/<tenantCode>/<familyId>). */
    fun familyTopic(userName: String): String = "zlink/ump/$tenantCode/${users[userName]!!.familyId}"

    /** The last request whose path ends with the given text (e.g. "loginForClaro"). */
    fun lastRequest(pathEnd: String): Request? = requests.lastOrNull { it.path.trimEnd('/').endsWith(pathEnd) }

    // endregion

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/cloud-api/")
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try {
            if (text.isBlank()) null else JsonParser.parseString(text)
        } catch (e: Exception) {
            null
        }
        val request = Request(ex.requestMethod, path, ex.requestURI.rawQuery, ex.requestHeaders.toMap(), body)
        requests.add(request)
        val reply = try {
            synchronized(this) { answer(request, ex) }
        } catch (e: Exception) {
            e.printStackTrace()
            envelope(500, "server error")
        }
        val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (reply.get("retcode").asInt == 404) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun envelope(code: Int, message: String, data: Any? = null): JsonObject = JsonObject().apply {
        addProperty("retcode", code)
        addProperty("retmsg", message)
        add("data", if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
    }

    private fun ok(data: Any? = null) = envelope(200, "success", data)

    private fun JsonElement?.str(key: String): String? =
        (this as? JsonObject)?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /** The signed-in user of a request: any Authorization or sdmcToken value that is a live token. */
    private fun tokenUser(ex: HttpExchange): User? {
        val values = (ex.requestHeaders["Authorization"].orEmpty() + ex.requestHeaders["sdmcToken"].orEmpty())
        return values.firstNotNullOfOrNull { tokens[it] }?.let { users[it] }
    }

    private fun answer(r: Request, ex: HttpExchange): JsonObject {
        val b = r.body
        if (r.path.startsWith("smarthome-app/")) {
            val user = tokenUser(ex) ?: return envelope(401, "token invalid")
            return answerApp(r, user)
        }
        return when (r.path) {
            "auth/api/v2.5/claroUserInfo/loginForClaro" -> {
                val user = user(b.str("userName") ?: "") ?: return envelope(200004, "user not registered")
                if (user.password != b.str("password")) return envelope(200021, "wrong user name or password")
                val token = UUID.randomUUID().toString().replace("-", "")
                tokens[token] = user.userName
                ok(JsonObject().apply {
                    addProperty("userId", user.userId)
                    addProperty("token", token)
                    addProperty("mobile", user.userName)
                    addProperty("realName", user.userName)
                    addProperty("email", user.email)
                    addProperty("tenantCode", tenantCode)
                    addProperty("countryCode", "86")
                    addProperty("userType", "1")
                    addProperty("userTopic", "topic_user_${user.userId}")
                    addProperty("userTokenV1", token)
                })
            }
            "auth/api/v2.5/claroUserInfo/userRegisterForClaro" -> {
                val name = b.str("userName")?.ifBlank { null } ?: return envelope(101, "empty account")
                val email = b.str("email") ?: ""
                val password = b.str("password")?.ifEmpty { null } ?: return envelope(111, "illegal password")
                if (user(name) != null || (email.isNotEmpty() && user(email) != null)) return envelope(200005, "user name or email in use")
                if (!codeMatches(name, b.str("verCode"))) return envelope(106, "wrong verification code")
                addUser(name, password, email.ifEmpty { name })
                ok()
            }
            "auth/api/v2.5/claroUserInfo/getVerCode" -> {
                val name = b.str("userName") ?: ""
                val type = b.str("type")
                if (type == "1" && user(name) != null) return envelope(200005, "user name or email in use")
                if (type == "3" && user(name) == null) return envelope(200004, "user not registered")
                verificationCodes[name] = (100000..999999).random().toString()
                ok()
            }
            "auth/api/v2.5/claroUserInfo/resetPasswordForClaro" -> {
                val user = user(b.str("userName") ?: "") ?: return envelope(200004, "user not registered")
                if (!codeMatches(b.str("userName")!!, b.str("verCode"))) return envelope(106, "wrong verification code")
                user.password = b.str("password")?.ifEmpty { null } ?: return envelope(111, "illegal password")
                ok()
            }
            else -> envelope(404, "no such path")
        }
    }

    /** A code given must be the one last sent to [name] (used once); a request without one (older screens) is let through. */
    private fun codeMatches(name: String, code: String?): Boolean =
        code == null || (verificationCodes[name] == code && verificationCodes.remove(name) != null)

    private fun answerApp(r: Request, user: User): JsonObject {
        val b = r.body
        return when (r.path.trimEnd('/')) {
            "smarthome-app/api/v2.5/logout/umpSubLogout" -> {
                if (b.str("personId") != user.userId.toString()) return envelope(108, "user does not exist")
                users.remove(user.userName)
                tokens.values.removeAll { it == user.userName }
                ok()
            }
            "smarthome-app/api/v2.5/family/queryFamilyForPage" -> {
                if (b.str("personId") != user.userId.toString()) return ok(emptyList<Any>())
                ok(listOf(JsonObject().apply {
                    addProperty("familyId", user.familyId)
                    addProperty("familyName", "${user.userName}'s home")
                    addProperty("account", user.userName)
                    addProperty("countryCode", "86")
                    addProperty("homeownerPersonId", user.userId.toString())
                    addProperty("personType", 1)
                    addProperty("deviceCounts", user.routers.size)
                    addProperty("roomCounts", 0)
                }))
            }
            "smarthome-app/api/v2.5/app/getMeshInfoForClaro" -> {
                val personId = r.query?.split("&")?.map { it.split("=", limit = 2) }
                    ?.firstOrNull { it[0] == "personId" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
                if (personId != user.userId.toString()) return envelope(108, "user does not exist")
                ok(user.routers)
            }
            "smarthome-app/api/v2.5/device/delete" -> {
                val id = b.str("id")
                val vendorUuid = b.str("vendorUuid")
                val router = user.routers.firstOrNull { it.id == id && (vendorUuid.isNullOrEmpty() || it.vendorUuid == vendorUuid) }
                    ?: return envelope(109, "router not bound")
                user.routers.remove(router)
                ok()
            }
            "smarthome-app/app/getRouterStatisticalInfos" -> {
                val mac = b.str("mac") ?: ""
                val known = user.routers.any { it.mac.equals(mac, true) || it.slaves.any { s -> s.mac.equals(mac, true) } }
                if (!known) return envelope(109, "router not bound")
                ok(statistics[mac] ?: emptyList<JsonObject>())
            }
            "smarthome-app/api/v2.5/AppCrashLog/report" -> {
                (b as? JsonObject)?.let { crashReports.add(it) }
                ok()
            }
            else -> if (r.path.startsWith("smarthome-app/app/getAppConfigs/")) {
                ok(JsonObject().apply {
                    add("mqtt", JsonObject().apply {
                        addProperty("ip", mqttHost)
                        addProperty("port", mqttPort.toString())
                    })
                })
            } else {
                envelope(404, "no such path")
            }
        }
    }
}
