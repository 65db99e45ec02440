/*
 * Holds an incoming MQTT message plus an optional parsed JSON body that carries an ack_topic; the
 * field starts as null.
 */
package com.tellato.dalrivo.mqtt.sdmcV1

import androidx.annotation.Keep
import app.mqtt3.ApiPayload
import com.google.gson.JsonObject
import com.tellato.dalrivo.mqtt.base.MqttResponse

class MqttResponseV1(topic: String, payload: ByteArray) : MqttResponse(topic, payload) {

    var sdmcResponseMqttData: SdmcResponseMqttData? = null

    @Keep
    class SdmcResponseMqttData : ApiPayload<JsonObject>() {
        var ack_topic: String? = null
    }

}
