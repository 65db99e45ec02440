/*
 * Builds router requests whose payload carries the command code, a reply topic and the data.
 */
package app.mqtt3

import androidx.annotation.Keep
import app.router.RouteCommand
import com.tellato.dalrivo.mqtt.base.MqttRequest

/**
 * 1.x request to a router topic; the router answers on ack_topic.
 */
@Keep
class RouterApiRequest(topic: String, qos: Int, data: Payload) : MqttRequest<RouterApiRequest.Payload>(topic, qos, data) {

    @Keep
    class Payload(apiId: Int, var ack_topic: String?, data: Any?) : ApiPayload<Any>(apiId, data)

    companion object {
        fun newRequest(
            command: RouteCommand,
            routerTopic: String,
            userTopic: String,
            taskId: Int,
            data: Any? = ""
        ): RouterApiRequest {
            // Every router request goes out at QoS 2, and the user topic is named as the payload's
            // ack_topic. taskId takes no part in the request.
            return RouterApiRequest(routerTopic, 2, Payload(command.code, userTopic, data))
        }

        /** A request without arguments: its data is "". */
        fun create(command: RouteCommand, routerTopic: String, userTopic: String, taskId: Int): RouterApiRequest {
            return newRequest(command, routerTopic, userTopic, taskId, "")
        }
    }
}
