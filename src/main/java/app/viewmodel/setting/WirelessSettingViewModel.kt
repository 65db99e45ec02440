/*
 * Loads and saves a router's wireless settings. loadArguments must run first: it reads the
 * topology info from the Bundle and builds routerModel from the current user, and while
 * routerModel is null, loadData and setWifiAndRadioAndReboot do nothing. loadData fetches wifi
 * info, radio config and the capacity2g and capacity5g entries in one call and publishes them
 * through LiveData. setWifiAndRadioAndReboot reads those values back, writes them, then restarts
 * wifi, stopping at the first ApiError.
 */
package app.viewmodel.setting

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.UserManager
import action.ActionCallback
import app.router.RouterModel
import callback.ApiError
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacityConfig
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WirelessSettingViewModel : BaseViewModel() {
    private var routerModel: RouterModel? = null

    private val routerTopologyData = MutableLiveData<MasterRouterTopologyInfo>()

    /**
     * These three are filled by loadData; setWifiAndRadioAndReboot reads wifiInfoData and
     * radioConfigData back from them.
     */
    val wifiInfoData = MutableLiveData<MeshWifiInfo>()
    val radioCapacityConfigData = MutableLiveData<MeshRadioCapacityConfig>()
    val radioConfigData = MutableLiveData<MeshRadioConfig>()

    fun getRouterTopologyData(): MutableLiveData<MasterRouterTopologyInfo> {
        return routerTopologyData
    }

    /**
     * When routerModel is null nothing happens, not even onStart. Otherwise onStart is followed by
     * exactly one of onSuccess or onFailure.
     */
    fun loadData(loadingDialog: LoadingDialog, dataInitListener: ActionCallback) {
        routerModel?.let { routerModel ->
            dataInitListener.onStart()
            loadingDialog.runTasks(
                routerModel.getWifiAndRadio(
                    LambdaCallback(
                        onSuccess = { data ->
                            val radioConfig = data?.radioConfig
                            val wifiInfo = data?.wifiInfo
                            val capacity2g = data?.capacity2g
                            val capacity5g = data?.capacity5g
                            val radioCapacityConfig = MeshRadioCapacityConfig()
                            radioCapacityConfig.list = ArrayList<MeshRadioCapacity>()
                            wifiInfoData.postValue(wifiInfo)
                            capacity2g?.apply {
                                // Each capacity is tagged 0 for capacity2g and 1 for capacity5g,
                                // and the list keeps that order. With both present the list is
                                // [radio 0, radio 1]; with only capacity5g it holds one entry with
                                // radio 1.
                                radio = 0
                                radioCapacityConfig.list?.add(this)
                            }
                            capacity5g?.apply {
                                radio = 1
                                radioCapacityConfig.list?.add(this)
                            }
                            radioConfigData.postValue(radioConfig)
                            radioCapacityConfigData.postValue(radioCapacityConfig)
                            dataInitListener.onSuccess()
                        },
                        onError = {
                            postError(it)
                            dataInitListener.onFailure()
                        })

                )
            )
        }
    }

    /**
     * The value under the key is used only if it is a MasterRouterTopologyInfo. Otherwise any
     * earlier value stays.
     */
    fun loadArguments(data: Bundle) {
        data.getSerializable("MasterRouterTopologyInfo")?.let {
            if (it is MasterRouterTopologyInfo) {
                routerTopologyData.value = it
            }
        }
        // Throws when neither this Bundle nor an earlier call supplied topology info.
        val router = this.routerTopologyData.value
            ?: throw IllegalArgumentException("router is null")
        val user = UserManager.currentUserLiveData.value

        // routerModel stays null when there is no current user.
        this.routerModel = user?.getRouterModel(router.terminalTopic)
    }

    /**
     * Returns silently if wifi info or radio config has not been loaded yet. success runs only
     * after both the write and the wifi restart return something other than an ApiError.
     */
    fun setWifiAndRadioAndReboot(loadingDialog: LoadingDialog,openRule:Boolean, success: () -> Unit) {
        val wifiInfo = wifiInfoData.value ?: return
        wifiInfo.list?.let { list ->
            if (list.size > 1) {
                // Sorts in place the list inside the object held by wifiInfoData, by ascending
                // index. For example, indexes 2, 0, 1 become 0, 1, 2.
                list.sortWith(IPv4IndexComparator())
            }
        }
        val radioConfig = radioConfigData.value ?: return
        routerModel?.let { routerModel ->
            loadingDialog.launchWithLoading(viewModelScope) {
                val wifiAndRadioResult = suspendCancellableCoroutine<Any> { cont ->
                    routerModel.setWifiAndRadio(
                        wifiInfo,
                        radioConfig,
                        LambdaCallback(onSuccess = { data ->
                            cont.resume(data)
                        }, onError = { err ->
                            cont.resume(err)
                        }),
                        false,
                        openRule
                    )
                }
                // Returning here means the wifi restart is never attempted after a failed write.
                if (wifiAndRadioResult is ApiError) {
                    postError(wifiAndRadioResult)
                    return@launchWithLoading
                }
                val saveConfigResult = suspendCancellableCoroutine<Any> { cont ->
                    routerModel.restartWifi(
                        LambdaCallback(onSuccess = { data ->
                            cont.resume(data)
                        }, onError = { err ->
                            cont.resume(err)
                        })
                    )
                }
                if (saveConfigResult is ApiError) {
                    postError(saveConfigResult)
                } else {
                    success()
                }
            }
        }
    }

    /**
     * compareValues orders entries by ascending index and also accepts null, ranking null first.
     */
    class IPv4IndexComparator : Comparator<MeshWifiInfo.IPV4Info> {
        override fun compare(p0: MeshWifiInfo.IPV4Info, p1: MeshWifiInfo.IPV4Info): Int {
            return compareValues(p0.index, p1.index)
        }
    }
}
