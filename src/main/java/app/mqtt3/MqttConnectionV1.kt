/*
 * Remembers its broker settings and one user topic, so connect() can be called again with the same
 * values. Each incoming message is matched to a waiting cloud task by topic and payload. A match
 * gets a parsed response, and anything else is only logged.
 */
package app.mqtt3

import app.mqtt.MqttConnectionManager
import app.mqtt2.MqttConnection
import app.util.AppLogger
import app.util.GsonHolder
import com.tellato.dalrivo.mqtt.sdmcV1.MqttResponseV1

/**
 * MQTT connection to a 1.x broker: replies on the user topic are handed to the waiting cloud task.
 */
open class MqttConnectionV1 : MqttConnection() {
    private var url: String = ""
    private var userName: String? = null
    private var password: String? = null
    private var clientId: String = ""
    private var userTopic: String? = null

    fun configure(url: String, userName: String?, password: String?, clientId: String) {
        this.url = url
        this.userName = userName
        this.password = password
        this.clientId = clientId
    }

    fun setUserTopic(topic: String) {
        userTopic = topic
    }

    fun connect() {
        connectBroker(url, userName, password, clientId)
        // Added after connectBroker, because that call's disconnect clears the stored topics.
        userTopic?.let { subscribeTopic(it) }
    }

    override fun onMessageReceived(topic: String?, messageId: Int?, payload: ByteArray?) {
        if (topic == null || payload == null) return
        // The payload is read as UTF-8 for matching and parsing, and the raw bytes also go into
        // the response.
        val payloadStr = String(payload, Charsets.UTF_8)
        val task = MqttConnectionManager.findCloudTask(topic, payloadStr)
        if (task != null) {
            val response = MqttResponseV1(topic, payload)
            response.sdmcResponseMqttData =
                GsonHolder.fromJson(payloadStr, MqttResponseV1.SdmcResponseMqttData::class.java)
            task.onResponse(response)
            return
        }
        AppLogger.d(tag + ".receive", payloadStr)
    }
}
