package harness

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.io.File
import java.util.Properties
import standin.CloudServer
import standin.RouterDevice

/**
 * The outside parties on this machine: an MQTT broker, the cloud stand-in and a 2.x router stand-in,
 * started once per JVM; the app's address settings point at them.
 */
object Outside {
    val broker = Server()
    val cloud = CloudServer()
    val router = RouterDevice()
    val brokerUrl: String get() = "tcp://127.0.0.1:${broker.port}"

    private var started = false

    @Synchronized
    fun start(): Outside {
        if (started) return this
        val data = File("target/moquette").apply { mkdirs() }
        broker.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", "0")
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("data_path", data.absolutePath)
            setProperty("telemetry_enabled", "false")
        }))
        cloud.start()
        router.start(brokerUrl)
        started = true
        return this
    }
}
