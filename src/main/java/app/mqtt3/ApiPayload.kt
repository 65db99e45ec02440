package app.mqtt3

import androidx.annotation.Keep

/**
 * 1.x MQTT payload: the command id and its data.
 */
@Keep
open class ApiPayload<T>(
    var api_id: Int? = null,
    var data: T? = null
)
