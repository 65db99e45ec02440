/*
 * Returns the broker URL system property, or the built-in default when it is unset.
 */
package app.util

/** Build facts of the app; the broker URL can be pointed elsewhere by the system property app.mqtt.broker.url. */
object AppInfo {
    fun getBrokerUrl(): String = System.getProperty("app.mqtt.broker.url", "tcp://mqtt-broker.example:1883")
}
