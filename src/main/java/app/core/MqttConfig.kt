package app.core

import app.util.AppInfo

/** MQTT 配置 */
object MqttConfig {
    val xlinkUrl = "https://relay-node.example:8090"

    val mqttUrl = "ws://www.relay-site.example:8083/mqtt"

    val DEFAULT_BROKER_URL: String = AppInfo.getBrokerUrl()
    val ACTIVE_BROKER_URL = DEFAULT_BROKER_URL
    val TEST_NPLTAPP = "test"

    const val LOGIN_MQTT_URL = "ws://portal-gate.example:8083/mqtt"

    private val LOGIN_MQTT_BROKER_URL: String = AppInfo.getBrokerUrl()

    private val CURRENT_BROKER_URL = ACTIVE_BROKER_URL

    /**
     * MQTT 客户端 ID
     */
    const val CLIENT_ID = "AppMeshClient"
}
