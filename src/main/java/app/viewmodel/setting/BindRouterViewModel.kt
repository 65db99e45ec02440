/*
 * Binds a device, identified by snCode, to a user token over MQTT. It opens a fresh connection,
 * waits up to 30 seconds for it to report CONNECTED, then sends the token through a MeshApiClient
 * and either calls onSuccess or posts the error. Callbacks are turned into suspend results with
 * suspendCancellableCoroutine, so the steps run in order inside the loading dialog's coroutine.
 * The connection is kept in a field, so the next call or clearing the view model disconnects it.
 */
package app.viewmodel.setting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.mqtt.callbacks.MeshApiClient
import app.mqtt2.MqttConnection
import app.mqtt3.MqttConnectionV1
import callback.ApiError
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class BindRouterViewModel : BaseViewModel() {
    private var mqttClient: MqttConnectionV1? = null
    private var deviceSession: MeshApiClient? = null

    fun bindRouter(
        loadingDialog: LoadingDialog,
        lifecycleOwner: LifecycleOwner,
        userV1Token: String,
        snCode: String,
        onSuccess: () -> Unit
    ) {
        // Drops any connection left from an earlier call before opening a new one, so only the
        // latest connection is held.
        mqttClient?.disconnect()
        val connection = MqttConnectionV1()
        connection.configure(
            System.getProperty("app.mqtt.bind.url", "tcp://mqtt-broker.example:1883"),
            "AppMeshClient",
            "AppMeshClient",
            snCode,
        )
        connection.setUserTopic("/sys/band/user")
        connection.connect()
        deviceSession = MeshApiClient(connection, "/sys/band/device", "/sys/band/user")
        mqttClient = connection

        loadingDialog.launchWithLoading(viewModelScope) {
            val connectResult = try {
                // The timeout is 30,000 ms. A TimeoutCancellationException, or any other
                // exception, is caught and returned as the value, so the check below tells failure
                // from success by type alone.
                withTimeout(30_000) {
                    awaitConnected(connection, lifecycleOwner)
                }
            } catch (e: Exception) {
                e
            }
            if (connectResult is Exception) {
                postMessageRes(R.string.login_router_manager_bind_router_failed)
                return@launchWithLoading
            }

            // Both callbacks resume with their payload. The payload's type is the only signal: an
            // ApiError means failure, and anything else counts as success.
            val result = suspendCancellableCoroutine<Any> { cont ->
                deviceSession?.bindUserToken(userV1Token, LambdaCallback(onSuccess = { data ->
                    cont.resume(data)
                }, onError = { err ->
                    cont.resume(err)
                }))
            }
            if (result is ApiError) {
                postError(result)
            } else {
                onSuccess()
            }
        }
    }

    /**
     * Suspends until an observed state equals CONNECTED and ignores every other state. It
     * therefore ends only on that state or through cancellation, such as the surrounding timeout.
     * isActive is read from the receiver scope.
     */
    private suspend fun CoroutineScope.awaitConnected(
        connection: MqttConnectionV1,
        lifecycleOwner: LifecycleOwner
    ) = suspendCancellableCoroutine<Any> { cont ->
        connection.connectionState.observe(lifecycleOwner, Observer { state ->
            when (state) {
                MqttConnection.ConnectState.CONNECTED -> {
                    // resume only while the waiting scope is still active
                    if (isActive) {
                        cont.resume(state)
                    }
                }

                else -> Unit
            }
        })
    }

    /**
     * Disconnects so the connection does not outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        mqttClient?.disconnect()
    }
}
