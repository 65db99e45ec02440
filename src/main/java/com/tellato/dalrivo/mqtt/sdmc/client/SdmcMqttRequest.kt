/*
 * Builds outbound MQTT requests. The factory wraps a route command's access level, method id and
 * description, together with the reply topic and session id, into a BaseMqttData payload, and
 * always sends it at QoS 2.
 */
package com.tellato.dalrivo.mqtt.sdmc.client

import androidx.annotation.Keep
import app.router.RouteCommand
import com.tellato.dalrivo.mqtt.base.MqttRequest
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData

@Keep
class SdmcMqttRequest(
    topic: String,
    qos: Int,
    data: BaseMqttData<Any>
) : MqttRequest<BaseMqttData<Any>>(
    topic, qos, data
) {
    companion object {
        fun create(
            routerApi: RouteCommand,
            sendTopic: String,
            ackTopic: String,
            sessionId: Int,
            data: Any = hashMapOf<String,String>()
        ): SdmcMqttRequest {
            // The route command's access level is stored as actionId, which SdmcMqttTask later
            // checks against the response's actionId.
            val mqttData = BaseMqttData<Any>(
                actionId = routerApi.accessLevel,
                methodId = routerApi.methodId,
                methodDesc = routerApi.methodDesc,
                ackTopic = ackTopic,
                sessionId = sessionId,
                data = data
            )
            return SdmcMqttRequest(sendTopic, 2, mqttData)
        }
    }
}
