/*
 * Forwards each call's second argument to callback.onSuccess and ignores the MqttResponse itself.
 */
package app.mqtt.callbacks

import callback.Callback
import com.tellato.dalrivo.mqtt.base.MqttResponse

class MqttCallbackForwarderX(val callback: Callback<Any?>) : Function2<MqttResponse, Any?, Unit> {
    override fun invoke(p1: MqttResponse, p2: Any?) {
        callback.onSuccess(p2)
    }
}
