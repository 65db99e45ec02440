package com.tellato.dalrivo.mqtt.sdmc

import androidx.annotation.Keep

/**
 * 私有MQTT数据基类
 *
 */
@Keep
open class BaseMqttData<T>(
    var productId: Int? = 0,
    var actionId: Int? = 0,
    var methodId: String? = null,
    var methodDesc: String? = null,
    var ackTopic: String? = null,
    var sessionId: Int? = null,
    var data: T? = null
)
