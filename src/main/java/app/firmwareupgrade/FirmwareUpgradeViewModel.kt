/*
 * Holds the state of a firmware upgrade. `initConnect` picks a `MeshTaskApi`: a `MeshApiImpl` when
 * no topology was passed, otherwise a `MeshApiClient` over a new `MqttConnectionV1`.
 * `fetchUpgradeInfo` and `startUpgrade` call that api and show a loading dialog while they run. A
 * successful start begins `trackUpgradeStatus`, which polls once a second and posts an
 * `UpgradeState` to `upgradeState` until it reaches `COMPLETE`. While `meshTaskApi` is null every
 * api call does nothing, so `initConnect` must succeed first. `onCleared` disconnects the
 * connection.
 */
package app.firmwareupgrade

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.MqttConfig
import app.core.UserManager
import app.mesh.api.MeshApiImpl
import app.mesh.api2.MeshTaskApi
import app.mqtt2.MqttConnection
import app.mqtt.callbacks.MeshApiClient
import app.mqtt3.MqttConnectionV1
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.v1.MeshData
import com.tellato.dalrivo.entity.v1.MeshUpgradeInfo
import com.tellato.dalrivo.entity.v1.MeshUpgradeStatus
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirmwareUpgradeViewModel : BaseViewModel() {

    private var topologyInfo: MasterRouterTopologyInfo? = null
    /**
     * Non-null only after a topology-based connect. It is disconnected on reconnect and when the
     * view model is cleared.
     */
    private var mqttConnection: MqttConnection? = null
    private var meshTaskApi: MeshTaskApi? = null

    enum class UpgradeState { IDLE, DOWNLOAD_FILE, UPGRADE_PROCESS, COMPLETE }

    /**
     * Holds no value until the first post, and the fallback logic in `trackUpgradeStatus` treats
     * that as `IDLE`.
     */
    val upgradeState: MutableLiveData<UpgradeState> = MutableLiveData()

    /**
     * A missing or wrongly typed entry leaves `topologyInfo` unchanged.
     */
    fun readArguments(arguments: Bundle) {
        val info = arguments.getSerializable("MasterRouterTopologyInfo")
        if (info is MasterRouterTopologyInfo) {
            topologyInfo = info
        }
    }

    fun initConnect(
        loadingDialog: LoadingDialog,
        lifecycleOwner: LifecycleOwner,
        success: () -> Unit
    ) {
        // Drops any earlier connection, for example on reload, before building a new api.
        mqttConnection?.disconnect()
        val info = topologyInfo
        // Without a topology, `success` runs synchronously with the local api and no loading
        // dialog.
        if (info == null) {
            meshTaskApi = MeshApiImpl()
            success()
        } else {
            loadingDialog.launchWithLoading(viewModelScope) {
                val user: User? = UserManager.currentUserLiveData.value
                val sn = user?.remoteUser?.dialogUserTopic ?: ""
                val target = topologyInfo?.dialogTopic ?: ""

                val conn = MqttConnectionV1().apply {
                    configure(
                        MqttConfig.mqttUrl,
                        MqttConfig.defaultBrokerUrl,
                        MqttConfig.testEnvironment,
                        MqttConfig.brokerUrl
                    )
                    setUserTopic(sn)
                }
                // The observer is bound to `lifecycleOwner` and calls `success` on every
                // `CONNECTED` emission, not just the first one.
                conn.connectionState.observe(lifecycleOwner) { state ->
                    if (state == MqttConnection.ConnectState.CONNECTED) {
                        success()
                    }
                }
                conn.connect()

                meshTaskApi = MeshApiClient(conn, target, sn)
                mqttConnection = conn
            }
        }
    }

    /**
     * The success result is ignored; only errors reach the UI, through `postError`.
     */
    fun fetchUpgradeInfo(loadingDialog: LoadingDialog) {
        meshTaskApi?.let { api ->
            val callback = LambdaCallback<MeshUpgradeInfo>(
                { /* no-op */ },
                { err -> postError(err) }
            )
            loadingDialog.runTasks(api.getUpgradeInfo(callback))
        }
    }

    /**
     * Maps each status reply to a state. For example, `downfile_status` 3 gives `DOWNLOAD_FILE`, a
     * first list entry with `upgrade_status` 1004 gives `UPGRADE_PROCESS`, and 1000 gives
     * `COMPLETE`. Download status is checked before the list.
     */
    private fun trackUpgradeStatus(loadingDialog: LoadingDialog) {
        meshTaskApi?.let { api ->
            val cb = LambdaCallback<MeshUpgradeStatus>(
                { status ->
                    val nextState = when {
                        status == null -> null
                        status.downfile_status == 2 ||
                                status.downfile_status == 3 -> UpgradeState.DOWNLOAD_FILE
                        else -> when (status.list?.getOrNull(0)?.upgrade_status) {
                            1003, 1004 -> UpgradeState.UPGRADE_PROCESS
                            1000 -> UpgradeState.COMPLETE
                            else -> null
                        }
                    }

                    // An unmatched reply ends an upgrade that was in progress. For example,
                    // previous `UPGRADE_PROCESS` plus an unknown code gives `COMPLETE` and polling
                    // stops. Otherwise the state falls back to `IDLE` and polling continues.
                    val state = nextState ?: when (upgradeState.value) {
                        UpgradeState.DOWNLOAD_FILE,
                        UpgradeState.UPGRADE_PROCESS -> UpgradeState.COMPLETE
                        else -> UpgradeState.IDLE
                    }
                    // `postValue` lets the callback run off the main thread. The value is
                    // delivered on the main thread later.
                    upgradeState.postValue(state)

                    // Keep polling once a second until the upgrade is complete
                    if (state != UpgradeState.COMPLETE) {
                        // Each round launches a new coroutine in `viewModelScope`, so clearing the
                        // view model cancels any pending delay.
                        viewModelScope.launch {
                            delay(1000)
                            trackUpgradeStatus(loadingDialog)
                        }
                    }
                },
                { _ ->
                    when (upgradeState.value) {
                        // A failed poll during download or upgrade is treated as completion. In
                        // any other state it just retries after a second.
                        UpgradeState.DOWNLOAD_FILE,
                        UpgradeState.UPGRADE_PROCESS -> upgradeState.postValue(UpgradeState.COMPLETE)
                        else -> viewModelScope.launch {
                            delay(1000)
                            trackUpgradeStatus(loadingDialog)
                        }
                    }
                }
            )
            api.getUpgradeStatus(cb)
        }
    }

    /**
     * Only a reply `status` of "0" starts polling. Any other reply, including null data, posts the
     * failure message.
     */
    fun startUpgrade(loadingDialog: LoadingDialog) {
        meshTaskApi?.let { api ->
            val callback = LambdaCallback<MeshData>(
                { data ->
                    if (data?.status == "0") {
                        trackUpgradeStatus(loadingDialog)
                    } else {
                        postMessageRes(R.string.master_advance_firm_upgrade_update_failure)
                    }
                },
                { err -> postError(err) }
            )
            // The dialog runs the task returned by `upgradeFirmware`.
            loadingDialog.runTasks(api.upgradeFirmware(callback))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the connection; pending polls stop because `viewModelScope` is cancelled.
        mqttConnection?.disconnect()
    }
}
