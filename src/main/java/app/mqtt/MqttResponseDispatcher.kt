/*
 * Turns one MQTT response into a call to either the success or the failure callback, decoding the
 * payload data into dataClass with GsonHolder. Error responses fail directly. SDMC responses
 * succeed only when respCode is 0, and V1 responses only when the data's status field reads "0".
 * Any other response type succeeds with null data.
 */
package app.mqtt

import app.util.AppLogger
import app.util.GsonHolder
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse
import com.tellato.dalrivo.mqtt.base.MqttResponse
import com.tellato.dalrivo.mqtt.sdmc.client.SdmcMqttResponse
import com.tellato.dalrivo.mqtt.sdmcV1.MqttResponseV1

class MqttResponseDispatcher<T:Any>(
    private val dataClass:Class<T>,
    private val successCallback:(topic:MqttResponse,data:T?)->Unit,
    private val failureCallback:(errStatus: ErrorMqttResponse)->Unit) {
    fun onResponse(mqttResponse: MqttResponse) {
        if (mqttResponse is ErrorMqttResponse) {
            failureCallback.invoke(mqttResponse)
        } else if (mqttResponse is SdmcMqttResponse) {
            var isSuccess =
                (mqttResponse.sdmcResponseMqttData?.respCode ?: -1) == 0
            if (isSuccess) {
                val data = GsonHolder.fromJson(
                    mqttResponse.sdmcResponseMqttData?.data,
                    dataClass
                )
                successCallback.invoke(mqttResponse, data)
            } else {
                failureCallback.invoke(
                    ErrorMqttResponse(
                        ErrorMqttResponse.ERROR_RESPONSE,
                        mqttResponse.topic,
                        mqttResponse.payload
                    )
                )
            }
        }else if(mqttResponse is MqttResponseV1){
            val data = mqttResponse.sdmcResponseMqttData?.data
            AppLogger.d("SdmcMqttConnectionV1","onResponse: $data")
            // Reading status can throw if the field is not a primitive. runCatching turns that
            // into null, which then fails the status check.
            val status = kotlin.runCatching {
                data?.get("status")?.asString
            }.getOrNull()
            // Parsing happens before the status check, so decoding runs on failures too, though
            // only the success callback uses the result.
            val realData = GsonHolder.fromJson(
                mqttResponse.sdmcResponseMqttData?.data,
                dataClass
            )
            if (status == "0"){
                successCallback.invoke(mqttResponse,realData)
            } else {
                failureCallback.invoke(
                    ErrorMqttResponse(
                        0,
                        mqttResponse.topic,
                        mqttResponse.payload
                    )
                )
            }
        }else {
            successCallback.invoke(mqttResponse,null)
        }
    }
}
