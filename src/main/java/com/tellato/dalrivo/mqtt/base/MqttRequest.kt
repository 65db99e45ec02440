/*
 * Holds a publish's topic, QoS and data, and encodes the data as JSON bytes, using an empty
 * payload when the JSON result is null.
 */
package com.tellato.dalrivo.mqtt.base

import androidx.annotation.Keep
import app.util.GsonHolder

/**
 * Mqtt请求参数
 *
 * @param data Mqtt请求参数
 * */
@Keep
open class MqttRequest<T>(val topic: String, val qos: Int, val data: T) {

    /**
     * 获取载体
     */
    fun getPayload(): ByteArray {
        return (GsonHolder.toJson(data) ?: "").toByteArray()
    }
}
