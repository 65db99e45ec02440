/*
 * Maps method IDs to handler instances in one shared map; lookup uses only the method ID, ignoring
 * type and data.
 */
package app.mqtt.dispatch

import app.mqtt.handler.Method01012Handler
import com.google.gson.JsonObject
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData

/**
 * MQTT 处理器注册表
 */
object MqttHandlerRegistry {

    // 存储 方法ID -> 实际执行的具体处理器实例
    @JvmField
    val handlers = hashMapOf<Any, MqttHandler>(
        "01012" to Method01012Handler()
    )

    /**
     * 根据方法ID，找到对应的处理器
     */
    fun findHandler(type: Int, methodId: String, data: BaseMqttData<JsonObject>): MqttHandler? {
        // Returns null when no handler is registered for this ID, for example any ID other than
        // "01012".
        return handlers[methodId]
    }
}
