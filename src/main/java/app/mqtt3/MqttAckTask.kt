/*
 * A task whose two nullable fields start unset and hold a reply's ack topic and api id.
 */
package app.mqtt3

import androidx.annotation.Keep
import com.tellato.dalrivo.mqtt.base.MqttTask

/**
 * 1.x task: its reply carries ackTopic (the topic the request went to) and apiId.
 */
@Keep
class MqttAckTask(taskId: Int) : MqttTask(taskId) {
    var ackTopic: String? = null
    var apiId: Int? = null
}
