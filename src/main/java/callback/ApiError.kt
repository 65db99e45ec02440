/*
 * Defines the error object that callbacks receive, plus a factory that builds ApiErrorImpl values
 * from exceptions, throwables, MQTT error responses, mesh responses or any object. Each factory
 * resolves a message from string resources and keeps the source in data. Only the MQTT and mesh
 * factories set code.
 */
package callback

import app.global.AppHolder
import app.router.RouteCommand
import app.util.RequestErrorHandler
import com.google.gson.JsonObject
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.model.mesh.MeshOldResponse
import com.tellato.dalrivo.model.mesh.MeshResponse
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse

sealed interface ApiError {

    val message: String
    val code: String?
    val data: Any?

    companion object ErrorFactory {

        // One shared instance, with no code and no data.
        val NOT_SUPPORTED = ApiErrorImpl(message = "Not Supported")

        fun fromException(e: Exception): ApiError {
            return ApiErrorImpl(
                message = MyApplication.instance.getString(R.string.request_other_error),
                data = e
            )
        }

        // code is the MQTT errorCode as text; the message wording comes from RequestErrorHandler.
        fun fromMqttResponse(mqttResponse: ErrorMqttResponse): ApiError {
            return ApiErrorImpl(
                code = mqttResponse.errorCode.toString(),
                message = RequestErrorHandler.getMqttErrorMessage(mqttResponse),
                data = mqttResponse
            )
        }

        fun fromThrowable(t: Throwable): ApiError {
            return ApiErrorImpl(
                message = MyApplication.instance.getString(R.string.homePage_error),
                data = t
            )
        }

        // The message depends on both the command id and resultCode, and code is always resultCode
        // as text. For example, a login id with resultCode 6 gives code "6" and the
        // username-or-password hint. A non-login id with resultCode 0 gives the generic success
        // string.
        fun fromMeshOldResponse(meshResponse: MeshOldResponse<JsonObject>): ApiError {
            val errResult: String = meshResponse.resultCode.toString()
            val errorResId: Int = when (meshResponse.id) {
                RouteCommand.SystemCommands.login.code -> {
                    when (meshResponse.resultCode) {
                        0 -> R.string.mesh_request_success_login
                        1, 6 -> R.string.app_empty_input_hint_username_or_password

                        else -> R.string.mesh_request_error
                    }
                }

                else -> when (meshResponse.resultCode) {
                    0 -> R.string.mesh_request_success
                    else -> R.string.mesh_request_error
                }
            }
            return ApiErrorImpl(
                code = errResult,
                message = MyApplication.instance.getString(errorResId),
                data = meshResponse
            )
        }

        // Uses the same mapping as fromMeshOldResponse, except that login result codes 1 and 6 map
        // to mesh_request_error_login.
        fun fromMeshResponse(meshResponse: MeshResponse<JsonObject>): ApiError {
            val errResult: String = meshResponse.resultCode.toString()
            val errorResId: Int = when (meshResponse.id) {
                RouteCommand.SystemCommands.login.code -> {
                    when (meshResponse.resultCode) {
                        0 -> R.string.mesh_request_success_login
                        1, 6 -> R.string.mesh_request_error_login

                        else -> R.string.mesh_request_error
                    }
                }

                else -> when (meshResponse.resultCode) {
                    0 -> R.string.mesh_request_success
                    else -> R.string.mesh_request_error
                }
            }
            return ApiErrorImpl(
                code = errResult,
                message = MyApplication.instance.getString(errorResId),
                data = meshResponse
            )
        }

        // Resolves the string through AppHolder rather than MyApplication.instance, and leaves
        // code null.
        fun fromObject(data: Any?): ApiError = ApiErrorImpl(
            message = AppHolder.getApplication().getString(R.string.mesh_request_error),
            data = data
        )
    }

}
