package com.tellato.dalrivo.mqtt.base

import androidx.annotation.Keep

/**
 * Mqtt消息响应
 *
 * @param topic 订阅主题
 * @param payload 负载
 */
@Keep
open class MqttResponse(val topic: String, val payload: ByteArray)
