/*
 * A singleton MQTT connection that turns broker connect results into LiveData state and routes
 * incoming JSON payloads. Connect callbacks post CONNECTED or UN_CONNECT and keep the last error.
 * A security failure logs the user out, and an EOF refetches app configs. Payloads are parsed into
 * SdmcResponseMqttData. Replies go to a waiting MqttConnectionManager task, other actions go to a
 * handler from buildRequest, and anything left unconsumed is only logged.
 */
package app.mqtt2

import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.mqtt.MqttConnectionManager
import app.server.ServerModel
import app.util.AppLogger
import app.util.GsonHolder
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData
import com.tellato.dalrivo.mqtt.sdmc.client.SdmcMqttResponse
import java.io.EOFException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttSecurityException

object SdmcMqttConnection : MqttConnection() {

    enum class ConnectState {
        UN_CONNECT, CONNECTED
    }

    /**
     * Updated with postValue, so it can be set from broker threads and observers see the change
     * later on the main thread.
     */
    val connectState = MutableLiveData(ConnectState.UN_CONNECT)

    /**
     * Holds the most recent non-null connect error; a later successful connect leaves it
     * unchanged.
     */
    var lastError: Throwable? = null

    override fun onConnectStateUpdate(succeed: Boolean, error: Throwable?) {
        super.onConnectStateUpdate(succeed, error)

        if (succeed) {
            AppLogger.d(tag, "connected")
            connectState.postValue(ConnectState.CONNECTED)
        } else {
            AppLogger.d(tag, "disconnected")
            connectState.postValue(ConnectState.UN_CONNECT)
        }
        if (error != null) {
            error.printStackTrace()
            AppLogger.e(tag, "connect error: ${error.message}")
            lastError = error
        }
        // A security rejection ends the session through reLogin rather than leading to any further
        // connect handling here.
        if (error is MqttSecurityException) {
            reLogin()
        } else if (error is MqttException) {
            // Only an EOFException cause triggers the getAppConfigs call on an IO coroutine; a
            // missing token or remote id is sent as an empty string.
            if (error.cause is EOFException) {
                CoroutineScope(Dispatchers.IO).launch {
                    val appId = MyApplication.instance.packageName
                    val token = UserManager.currentUserLiveData.value?.remoteUser?.token
                    val remoteId = UserManager.currentUserLiveData.value?.remoteUser?.id
                    ServerModel.getAppConfigs(appId, token ?: "", remoteId ?: "")
                }
            }
        }
    }

    override fun onMessageReceived(topic: String?, messageId: Int?, payload: ByteArray?) {
        // A null topic or payload is dropped without any logging.
        if (topic != null && payload != null) {
            val payloadStr = String(payload, Charsets.UTF_8)
            var dataJsonStr = payloadStr
            val data = GsonHolder.fromJson(
                dataJsonStr,
                SdmcMqttResponse.SdmcResponseMqttData::class.java
            )
            if (data != null) {
                val action = data.actionId
                // 2 和 4 为应答消息，交给等待中的任务处理
                if (action == 2 || action == 4) {
                    val sessionId = data.sessionId
                    if (sessionId != null) {
                        val task =
                            MqttConnectionManager.findTask(sessionId.toInt())
                        // The task found by sessionId must also have a request topic equal to
                        // ackTopic and request data with the same methodId; otherwise the message
                        // falls through to the log line.
                        if (task != null
                            && task.request?.topic == data.ackTopic
                            && task.request?.data is BaseMqttData<*>
                            && (task.request?.data as BaseMqttData<*>).methodId == data.methodId
                        ) {
                            val response = SdmcMqttResponse(topic, payload)
                            response.sdmcResponseMqttData = data
                            task.onResponse(response)
                            return
                        }
                    }
                } else {
                    val result =
                        MqttConnectionManager.buildRequest(
                            data.actionId,
                            data.methodId,
                            data
                        )
                    // A null result means no handler exists for this action and method pair, so
                    // the payload is only logged.
                    if (result != null) {
                        result.handle(data)
                        return
                    }
                }
            }
            AppLogger.d(tag + ".receive", payloadStr)
        }
    }

    fun connect(ip: String, port: String, userName: String, password: String, clientId: String) {
        connectBroker("tcp://$ip:$port", userName, password, clientId)
    }

    /**
     * With a current user, shows a toast and logs that user out; with none, it falls back to
     * handleUnauthorized.
     */
    fun reLogin() {
        val user = UserManager.currentUserLiveData.value
        if (user != null) {
            ToastUtils.showToast(R.string.mqtt_error_user_login_state)
            UserManager.logout(user)
        } else {
            handleUnauthorized()
        }
    }
}
