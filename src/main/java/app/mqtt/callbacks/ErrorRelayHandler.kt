/*
 * Turns an MQTT error response into an ApiError and passes it to the wrapped callback's onError
 * handler.
 */
package app.mqtt.callbacks

import callback.ApiError
import callback.Callback
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse

class ErrorRelayHandler<T>(val continuation: Callback<T>) :
    (ErrorMqttResponse) -> Unit {
    override fun invoke(error: ErrorMqttResponse) {
        continuation.onError(ApiError.fromMqttResponse(error))
    }
}
