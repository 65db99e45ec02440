/*
 * Loads and saves a router's mesh Wi-Fi settings through its RouterModel. showLoadingDialog runs
 * three requests under one loading dialog, and an aggregator passes their results together to one
 * handler. That handler stores JSON snapshots, posts live data and checks whether the two bands
 * share credentials. refresh polls only the WAN IPv4 mode. saveSettings sends the Wi-Fi info, the
 * limit config, both or neither, depending on which flags the caller marks valid.
 */
package app.mesh.wifi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import app.util.GsonHolder
import callback.LambdaCallback
import callback.ThreeSlotAggregator
import callback.TwoSlotAggregator
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.mesh.MeshWifiLimitConfig
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import helper.MeshWifiInfoHelper
import action.ActionCallback
import app.router.RouterModel

class MeshWifiViewModel : RouterDetailViewModel() {

    /**
     * saveSettings reads these values and returns early until both have been posted.
     */
    val wifiInfoLiveData = MutableLiveData<MeshWifiInfo?>()

    val limitConfigLiveData = MutableLiveData<MeshWifiLimitConfig?>()

    /**
     * 1 when the get2g and get5g views of the loaded info share both SSID and password, otherwise
     * 0; a null info leaves it unchanged.
     */
    val credentialsMatch = MutableLiveData(1)

    /**
     * JSON text of the last loaded info and limit config, made with GsonHolder.toJson.
     */
    var wifiInfoText: String? = null
    var limitConfigText: String? = null

    override fun showLoadingDialog(
        loadingDialog: LoadingDialog,
        action: ActionCallback?
    ) {
        // Without a router model nothing happens, not even action.onStart.
        val model: RouterModel = routerModel ?: return

        action?.onStart()

        // Callbacks in order: a consumer of all three results, a success hook and an error hook
        // that also reports the failure to the action.
        val agg = ThreeSlotAggregator<MeshWifiInfo?, MeshWifiLimitConfig?, MeshWanIpv4?>({ info, config, mode ->
            val infoStr = GsonHolder.toJson(info)
            wifiInfoText = infoStr
            wifiInfoLiveData.postValue(info)
            if (info != null) {
                val dualInfo = MeshWifiInfoHelper.get2g(info)
                val singleInfo = MeshWifiInfoHelper.get5g(info)
                credentialsMatch.postValue(
                    if (dualInfo.ssid == singleInfo.ssid && dualInfo.password == singleInfo.password) 1 else 0
                )
            }
            val configStr = GsonHolder.toJson(config)
            limitConfigText = configStr
            limitConfigLiveData.postValue(config)
            // True only when the mode value is 2; a null result posts false.
            ipv4Mode.postValue(mode?.mode == 2)
        }, {
            action?.onSuccess()
        }, { err ->
            postError(err)
            action?.onFailure()
        })

        // Each aggregator slot is the callback for one of the three requests run together under
        // the dialog.
        loadingDialog.runTasks(
            model.getWifiInfo(agg.slotA),
            model.getWifiLimitConfig(agg.slotB),
            model.getWanIpv4(agg.slotC)
        )
    }

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        val model: RouterModel = this.routerModel ?: return
        // Uses the same value-2 rule as the full load but updates only ipv4Mode.
        timerTaskControl.runTasks(model.getWanIpv4(LambdaCallback({ mode: MeshWanIpv4? ->
            ipv4Mode.postValue(mode != null && mode.mode == 2)
        })))
    }

    fun saveSettings(
        wifiInfoValid: Boolean,
        limitConfigValid: Boolean,
        loadingDialog: LoadingDialog,
        success: () -> Unit
    ) {
        // A missing info, config or model returns without calling success.
        val info = wifiInfoLiveData.value ?: return
        val config = limitConfigLiveData.value ?: return
        val model: RouterModel = this.routerModel ?: return

        when {
            wifiInfoValid && limitConfigValid -> {
                // Both results are discarded by NoOpPairConsumer; the success message and callback
                // come from the second lambda.
                val agg = TwoSlotAggregator(
                    NoOpPairConsumer::accept,
                    {
                        postMessageRes(R.string.app_setting_success)
                        success()
                    },
                    { err -> postError(err) })

                loadingDialog.runTasks(
                    model.setWifiSetting(info, agg.slotA, true),
                    model.setWifiLimitConfig(config, agg.slotB)
                )
            }

            wifiInfoValid -> {
                loadingDialog.runTasks(
                    model.setWifiSetting(info, LambdaCallback(
                        { _ ->
                            postMessageRes(R.string.app_setting_success)
                            success()
                        },
                        { err -> postError(err) }), true))
            }

            limitConfigValid -> {
                loadingDialog.runTasks(
                    model.setWifiLimitConfig(config, LambdaCallback(
                        { _ ->
                            postMessageRes(R.string.app_setting_success)
                            success()
                        },
                        { err -> postError(err) }))
                )
            }

            else -> {
                // With neither part valid, success is called and no request is sent.
                success()
            }
        }
    }

    /**
     * Asks the router to restart Wi-Fi; function runs only on success, and errors go to postError.
     */
    fun saveWifiInfo(loadingDialog: LoadingDialog, function: () -> kotlin.Unit) {
        val model = routerModel ?: return
        loadingDialog.runTasks(model.restartWifi(LambdaCallback({ _ -> function() }) {
            postError(it)
        }))
    }
}
