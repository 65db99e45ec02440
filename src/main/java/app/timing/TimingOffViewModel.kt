/*
 * Loads and changes a router's immediate Wi-Fi shutoff. loadTimingOff fetches the Wi-Fi info and
 * the timing-off config into the two slots of a TwoSlotAggregator, and its handler caches them in
 * routerInfo2, timingList and enabled. toggleTimingOff reads those cached values, so a load must
 * have posted them first. It turns both radios off or on as needed, then writes either both
 * settings or only the timing config. requestWithLifecycle restarts Wi-Fi separately.
 */
package app.timing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import helper.MeshWifiInfoHelper
import app.router3.RouterDetailViewModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOffConfig
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * 立即断网
 */
class TimingOffViewModel : RouterDetailViewModel() {

    /**
     * 是否关闭wifi
     */
    val enabled = MutableLiveData<Boolean>(false)

    /**
     * 关闭wifi的timelist
     */
    var timingList = MutableLiveData<ArrayList<MeshWifiTimingOff>>(arrayListOf())

    var routerInfo2 = MutableLiveData<MeshWifiInfo?>()

    fun loadTimingOff(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        routerModel?.let { router ->
            callback?.onStart()
            // The handler receives both results together. A null config leaves timingList null and
            // enabled false, because only immediateEnable == 1 counts as on.
            TwoSlotAggregator(
                handler = { routerInfo: MeshWifiInfo?, timingWifi: MeshWifiTimingOffConfig? ->
                    routerInfo2.postValue(routerInfo)
                    timingList.postValue(timingWifi?.list)
                    enabled.postValue(timingWifi?.immediateEnable == 1)
                },
                onSuccess = {
                    callback?.onSuccess()
                },
                onError = {
                    postError(it)
                    callback?.onFailure()
                }
            ).apply {
                loadingDialog.runTasks( // 先查询共用的配置项
                    router.getWifiInfo(slotA),
                    //再查询独有配置项
                    router.getWifiTimingOffConfig(slotB),
                )
            }
        }
    }

    /**
     * The restart request is given the lifecycle, and success runs only when the router reports
     * success.
     */
    fun requestWithLifecycle(lifecycle: Lifecycle, success: () -> Unit) {
        routerModel?.let { router ->
            router.restartWifi(
                LambdaCallback<Any?>(
                    onSuccess = {
                        success()
                    },
                    onError = {
                        postError(it)
                    }
                )
            ).lifecycle = lifecycle
        }
    }

    fun toggleTimingOff(loadingDialog: LoadingDialog, success: (finished: Boolean) -> Unit) {
        val routerInfo = routerInfo2.value ?: return
        val dataList = timingList.value ?: arrayListOf()
        // The flag is sent as it stands; this method never flips it. It only makes the radios
        // match it.
        var enabled = (this.enabled.value ?: false)
        // routerInfo is the object cached in routerInfo2 and is changed in place, so the old flags
        // are kept here to put back if the write fails.
        val old2gEnable = MeshWifiInfoHelper.get2g(routerInfo).enable
        val old5gEnable = MeshWifiInfoHelper.get5g(routerInfo).enable

        // extend is true when the radio flags had to change, so the Wi-Fi settings must be written
        // along with the config. For example, with enabled true, 2g at 1 and 5g at 0, both radios
        // become 0 and extend is true. With enabled false and both radios at 1, nothing changes
        // and only the config is sent.
        val extend: Boolean = if (enabled) {

            if (MeshWifiInfoHelper.get2g(routerInfo).enable == 1 || MeshWifiInfoHelper.get5g(routerInfo).enable == 1) {
                MeshWifiInfoHelper.get2g(routerInfo).enable = 0
                MeshWifiInfoHelper.get5g(routerInfo).enable = 0
                true
            } else {
                false
            }
        } else { //开
            if (MeshWifiInfoHelper.get2g(routerInfo).enable != 1 || MeshWifiInfoHelper.get5g(routerInfo).enable != 1) {
                MeshWifiInfoHelper.get2g(routerInfo).enable = 1
                MeshWifiInfoHelper.get5g(routerInfo).enable = 1
                true
            } else {
                false
            }
        }

        val router = routerModel ?: return

        if (extend) {
            // Only the combined outcome matters here, so the handler ignores both results. An
            // error restores both radio flags.
            TwoSlotAggregator(handler = { _: Any?, _: Any? ->
            }, onSuccess = {
                success(true)
            }, onError = {
                MeshWifiInfoHelper.get2g(routerInfo).enable = old2gEnable
                MeshWifiInfoHelper.get5g(routerInfo).enable = old5gEnable
                postError(it)
            }).apply {
                MeshWifiTimingOffConfig().apply {
                    immediateEnable = if (enabled) 1 else 0
                    this.list = dataList
                    loadingDialog.runTasks(
                        router.setWifiSetting(
                            routerInfo,
                            slotA,
                        ), router.setWifiTimingOffConfig(this, slotB)
                    )
                }
            }
        } else {
            // The radios already match the flag. success(false) tells the caller that no radio
            // setting was changed.
            MeshWifiTimingOffConfig().apply {
                this.immediateEnable = if (enabled) 1 else 0
                this.list = dataList
                loadingDialog.runTasks(router.setWifiTimingOffConfig(this, LambdaCallback(
                    onSuccess = {
                        success(false)
                        postMessageRes(R.string.app_setting_success)
                    },
                    onError = {
                        postError(it)
                    }
                )))
            }
        }
    }
}
