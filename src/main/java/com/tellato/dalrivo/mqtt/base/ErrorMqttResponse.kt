/*
 * A locally built MQTT failure that carries a numeric code. By default the topic is empty and the
 * payload is the code's constant name as bytes, so it reaches callers like any other MqttResponse.
 */
package com.tellato.dalrivo.mqtt.base

import androidx.annotation.Keep

/**
 * Mqtt异常响应
 *
 * @param errorCode 错误码
 */
@Keep
class ErrorMqttResponse(
    val errorCode: Int,
    topic: String = "",
    payload: ByteArray = errorName(errorCode).toByteArray()
) : MqttResponse(topic, payload) {

    companion object {
        const val ERROR_CONNECT = 10001
        const val ERROR_PARAMS = 10002
        const val ERROR_CANCEL = 10003
        const val ERROR_TIME_OUT = 10004
        const val ERROR_PARSE = 10005
        const val ERROR_RESPONSE = 10006

        private fun errorName(errorCode: Int): String {
            // Any code not listed maps to the generic name ERROR, so every int gives a payload.
            return when (errorCode) {
                ERROR_CONNECT -> "ERROR_CONNECT"
                ERROR_PARAMS -> "ERROR_PARAMS"
                ERROR_CANCEL -> "ERROR_CANCEL"
                ERROR_TIME_OUT -> "ERROR_TIME_OUT"
                ERROR_PARSE -> "ERROR_PARSE"
                ERROR_RESPONSE -> "ERROR_RESPONSE"
                else -> "ERROR"
            }
        }
    }

}
