package com.tellato.dalrivo.mqtt.sdmc.client

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.tellato.dalrivo.mqtt.base.MqttResponse
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData

@Keep
open class SdmcMqttResponse(
    topic: String,
    payload: ByteArray
) : MqttResponse(topic, payload) {
    /**
     * respCode and respMsg are null until something fills sdmcResponseMqttData; it starts null.
     */
    companion object {}
    // 使用 BaseMqttData<JsonObject> 接收响应数据
    var sdmcResponseMqttData: SdmcResponseMqttData? = null

    /**
     * SdmcResponseMqttData 是 MQTT 响应数据类，
     * 继承自 BaseMqttData。
     *
     * @property respCode  响应码，表示响应的状态（如成功或失败代码）。类型为可空整数，如果没有设置则为 null。
     * @property respMsg   响应消息，通常用于提供响应的描述信息，如错误信息或成功消息。类型为可空字符串，如果没有设置则为 null。
     */
    @Keep
    class SdmcResponseMqttData : BaseMqttData<JsonObject>() {
        /**
         * Null when the response did not carry a code.
         */
        var respCode: Int? = null  // 响应码
        var respMsg: String? = null  // 响应消息
    }

}
