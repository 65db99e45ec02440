/*
 * Holds a router's WAN IPv4 and IPv6 settings as LiveData and moves them to and from the router
 * model. saveWanWithCallback loads both settings at once through a two-slot aggregator.
 * saveWanSettings writes the stored pair back and announces the change on the event bus.
 * applyWanSettings restarts Wi-Fi and WAN together. Every action does nothing when routerModel is
 * null, and each runs its tasks in the given loading dialog.
 */
package app.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.event.OnRouterWanSettingChange
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacityConfig
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import event.EventBus
import action.ActionCallback

class WanSettingsViewModel : RouterDetailViewModel() {

    val wanIpv4 = MutableLiveData<MeshWanIpv4>()
    val wanIpv6 = MutableLiveData<MeshWanIpv6>()
    val mode = MutableLiveData(1)
    val radioCapacity = MutableLiveData<MeshRadioCapacityConfig>()
    val radioConfig = MutableLiveData<MeshRadioConfig>()

    /**
     * Returns without contacting the router if either LiveData is still empty. On success it posts
     * OnRouterWanSettingChange with the serial number (empty when routerInfo has none) and whether
     * ipv4.mode equals 2. It then stores the sent IPv6 object back and calls onSuccess; failures
     * go to postError.
     */
    fun saveWanSettings(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val ipv4 = wanIpv4.value ?: return
        val ipv6 = wanIpv6.value ?: return
        routerModel?.run {
            loadingDialog.runTasks(
                setWanIpv4Ipv6(
                    ipv4, ipv6, LambdaCallback(onSuccess = {
                        EventBus.post(
                            OnRouterWanSettingChange(
                                routerInfo.value?.serialNumber.orEmpty(),
                                ipv4.mode == 2
                            )
                        )
                        wanIpv6.value = ipv6
                        onSuccess.invoke()
                    }, onError = this@WanSettingsViewModel::postError)
                )
            )
        }
    }

    fun saveWanWithCallback(loadingDialog: LoadingDialog, callback: ActionCallback? = null) {
        routerModel?.run {
            // callback gets onStart before any request is queued, then either onSuccess or, after
            // the error is posted, onFailure.
            callback?.onStart()
            // getWanIpv4 fills slotA and getWanIpv6 fills slotB, and the handler receives both
            // values. An MTU of 0 is published as 1500, so a reply with mtu 0 shows 1500; a null
            // IPv4 skips that check.
            val pair = TwoSlotAggregator<MeshWanIpv4, MeshWanIpv6>(
                handler = { ipv4, ipv6 ->
                    if (ipv4?.mtu == 0) {
                        ipv4.mtu = 1500
                    }
                    this@WanSettingsViewModel.wanIpv4.postValue(ipv4)
                    this@WanSettingsViewModel.wanIpv6.postValue(ipv6)
                }, onSuccess = {
                    callback?.onSuccess()
                }, onError = {
                    postError(it)
                    callback?.onFailure()
                })
            loadingDialog.runTasks(
                getWanIpv4(pair.slotA), getWanIpv6(pair.slotB)

            )
        }
    }

    fun applyWanSettings(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        routerModel?.apply {
            // Restarting the Wi-Fi and the WAN share one aggregator; the caller's
            // onSuccess is passed on, and errors are posted.
            val pair = TwoSlotAggregator<Any?, Any?>(
                handler = { _, _ -> },
                onSuccess = onSuccess,
                onError = this@WanSettingsViewModel::postError
            )
            loadingDialog.runTasks(
                restartWifi(pair.slotA),
                restartWan(pair.slotB),
            )
        }
    }
}
