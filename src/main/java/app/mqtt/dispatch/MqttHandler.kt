/*
 * Declares the callback that receives one parsed MQTT message payload.
 */
package app.mqtt.dispatch

import com.google.gson.JsonObject
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData

interface MqttHandler {
	fun handle(data: BaseMqttData<JsonObject>)
}
