/*
 * Starts, once per JVM, a local MQTT broker along with CloudServer, RouterDevice and StorePage. It
 * then sets system properties so that every address the app reads points at them. start is
 * synchronized and returns at once after the first success. brokerUrl and broker.port mean
 * something only after start has run.
 */
package harness

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.io.File
import java.util.Properties
import standin.CloudServer
import standin.RouterDevice
import standin.StorePage

/**
 * The outside parties on this machine: an MQTT broker, the cloud stand-in and a 2.x router stand-in,
 * started once per JVM; the app's address settings point at them.
 */
object Outside {
    val broker = Server()
    val cloud = CloudServer()
    val router = RouterDevice()
    val store = StorePage()
    val brokerUrl: String get() = "tcp://127.0.0.1:${broker.port}"
    /** The broker's WebSocket listener (moquette serves MQTT on /mqtt there); its port is picked free before the start. */
    val wsPort: Int by lazy { java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort } }
    val wsUrl: String get() = "ws://127.0.0.1:$wsPort/mqtt"

    private var started = false

    @Synchronized
    fun start(): Outside {
        if (started) return this
        val data = File("target/moquette").apply { mkdirs() }
        broker.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            // Port 0 lets the system pick a free port for plain MQTT.
            setProperty("port", "0")
            setProperty("allow_anonymous", "true")
            // With persistence off, each run starts with no stored sessions or retained messages.
            setProperty("persistence_enabled", "false")
            setProperty("data_path", data.absolutePath)
            setProperty("telemetry_enabled", "false")
            setProperty("websocket_port", wsPort.toString())
        }))
        // the broker records its bound port on its own event loop, a moment after startServer returns;
        // reading it meanwhile can meet that write
        while (runCatching { broker.port }.getOrDefault(0) == 0) Thread.sleep(10)
        cloud.start()
        // The router is given the broker URL, which is why the broker must already be up and its
        // port known.
        router.start(brokerUrl)
        store.start()
        // every address the app defines points at this machine
        val local = mapOf(
            "app.cloud.url" to cloud.url,
            "app.router.url" to router.url,
            "app.mqtt.cloud.host" to "127.0.0.1",
            "app.mqtt.cloud.port" to broker.port.toString(),
            "app.mqtt.legacy.url" to brokerUrl,
            "app.mqtt.broker.url" to brokerUrl,
            "app.mqtt.bind.url" to brokerUrl,
            "app.relay.url" to cloud.url,
            "app.mqtt.upgrade.url" to wsUrl,
            "app.mqtt.login.url" to wsUrl,
            "app.website.url" to cloud.url,
            "app.privacy.url" to cloud.url,
            "app.privacy.fallback.url" to cloud.url,
            "app.store.url" to store.url,
        )
        // System properties are process-wide, so any code in this JVM that reads these keys after
        // start gets the local addresses.
        local.forEach { (key, value) -> System.setProperty(key, value) }
        started = true
        return this
    }
}
