/*
 * Converts an MQTT error response to an ApiError for a callback whose result type must be
 * non-null.
 */
package app.mqtt.callbacks

import callback.ApiError
import callback.Callback
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse

class ErrorResumeHandler<T : Any>(val continuation: Callback<T>) : (ErrorMqttResponse) -> Unit {
    override fun invoke(error: ErrorMqttResponse) {
        continuation.onError(ApiError.fromMqttResponse(error))
    }
}
