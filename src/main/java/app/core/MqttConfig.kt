/*
 * Holds the MQTT and relay endpoints and the client ID. Most endpoints can be overridden through
 * system properties, and the broker URLs are fetched from AppInfo.getBrokerUrl() when the object
 * initializes.
 */
package app.core

import app.util.AppInfo

/** MQTT 配置 */
object MqttConfig {
    val xlinkUrl: String = System.getProperty("app.relay.url", "https://relay-node.example:8090")

    val mqttUrl: String = System.getProperty("app.mqtt.upgrade.url", "ws://www.relay-site.example:8083/mqtt")

    val defaultBrokerUrl: String = AppInfo.getBrokerUrl()
    /**
     * Fixed at initialization to the same value as defaultBrokerUrl.
     */
    val brokerUrl = defaultBrokerUrl
    val testEnvironment = "test"

    val LOGIN_MQTT_URL: String = System.getProperty("app.mqtt.login.url", "ws://portal-gate.example:8083/mqtt")

    private val LOGIN_MQTT_BROKER_URL: String = AppInfo.getBrokerUrl()

    private val CURRENT_BROKER_URL = brokerUrl

    /**
     * MQTT 客户端 ID
     */
    const val CLIENT_ID = "AppMeshClient"
}
