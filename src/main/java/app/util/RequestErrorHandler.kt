/*
 * Turns exceptions thrown by requests into the app's response objects, and maps MQTT error codes
 * to user-facing text. Both converters follow the same path. A CancellationException becomes a
 * cancelled result, and any other exception is logged, printed and becomes a generic error result.
 * An HttpException with code 401 also posts a check to the main thread: if a user is stored and is
 * not a local login, it shows a login-lost toast and logs that user out.
 */
package app.util

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.http.BaseResponse
import com.tellato.dalrivo.entity.http.CancelRequestResponse
import com.tellato.dalrivo.entity.http.NetworkErrorResponse
import com.tellato.dalrivo.entity.v1.ServerData
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse
import app.core.UserManager
import app.thread.MainThreadHandler
import toast.ToastUtils
import retrofit2.HttpException
import java.util.concurrent.CancellationException

object RequestErrorHandler {

    /**
     * 需要在主线程上执行
     */
    private fun checkLoginState() {
        val user = UserManager.currentUserLiveData.value
        if (null != user) {
            // Local-login users stay logged in; only a user without isLocalLogin is told and
            // logged out.
            if (!user.isLocalLogin) {
                ToastUtils.showToast(R.string.request_error0_user_lose_login_state)
                UserManager.currentUserLiveData.value?.let { UserManager.logout(it) }
            }
        }
    }

    private fun checkLoginStateUi() {
        val user = UserManager.currentUserLiveData.value
        if (null != user) {
            if (!user.isLocalLogin) {
                ToastUtils.showToast(R.string.request_error0_user_lose_login_state)
                UserManager.currentUserLiveData.value?.let { UserManager.logout(it) }
            }
        }
    }

    /**
     * 将所有未处理的异常转换为规格响应
     */
    fun <T> toNetworkErrorResponse(exception: Exception): BaseResponse<T> {
        // Coroutine cancellation arrives as this exception type, so cancelled requests get
        // CancelRequestResponse and skip both logging and the 401 check.
        return if (exception is CancellationException) {
            CancelRequestResponse()
        } else {
            if (exception is HttpException) {
                // Only a 401 status starts the login check; other HTTP codes take the generic
                // error path like any other exception.
                if (exception.code() == 401) {
                    // The check reads LiveData and shows a toast, so it is posted to the main
                    // thread rather than run on the calling thread.
                    MainThreadHandler().post {
                        checkLoginState()
                    }
                }
            }
            AppLogger.d(this, exception.javaClass.simpleName + ":" + exception.message)
            exception.printStackTrace()
            NetworkErrorResponse()
        }
    }

    /**
     * 将所有未处理的异常转换为规格响应
     */
    fun <T> toServerData(exception: Exception): ServerData<T> {
        return if (exception is CancellationException) {
            ServerData<T>().apply {
                msg = MyApplication.instance.getString(R.string.request_canceled)
            }
        } else {
            if (exception is HttpException) {
                if (exception.code() == 401) {
                    MainThreadHandler().post {
                        checkLoginStateUi()
                    }
                }
            }

            AppLogger.d(this, exception.javaClass.simpleName + ":" + exception.message)
            exception.printStackTrace()
            ServerData<T>().apply {
                msg = MyApplication.instance.getString(R.string.request_other_error)
            }
        }
    }

    /**
     * 将mqtt请求的错误转换为提示消息
     */
    fun getMqttErrorMessage(errorMqttResponse: ErrorMqttResponse): String {
        val resId = when (errorMqttResponse.errorCode) {
            ErrorMqttResponse.ERROR_RESPONSE -> R.string.mqtt_request_failure
            ErrorMqttResponse.ERROR_PARAMS -> R.string.mqtt_error_params_connect
            ErrorMqttResponse.ERROR_PARSE -> R.string.mqtt_error_parse_connect
            ErrorMqttResponse.ERROR_TIME_OUT -> R.string.mqtt_error_connect_time_out
            else -> 0
        }
        // Unknown error codes leave resource id 0, for which getString throws, so the catch
        // returns an empty string.
        return try {
            MyApplication.instance.getString(resId)
        } catch (e: Exception) {
            ""
        }
    }
}
