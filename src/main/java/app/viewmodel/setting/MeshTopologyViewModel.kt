package app.viewmodel.setting

import action.ActionCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.core.UserManager
import app.router.RouterModel

class MeshTopologyViewModel : LoadingTimerViewModel() {
    var masterTopology: MasterRouterTopologyInfo? = null
    var deviceTopology: DeviceTopologyInfo? = null
    var routerModel: RouterModel? = null
    val meshNodeInfo = MutableLiveData<MeshNodeInfo>()
    val staInfo = MutableLiveData<STAInfo>()

    /**
     * Timer refresh path: partial callbacks are empty, so errors and progress are not reported
     * while polling, only the final combined result is posted.
     */
    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        routerModel?.let {
            val aggregator = TwoSlotAggregator<MeshMap, MeshSTAInfo>(
                { meshMap, staInfo ->
                    // Find the station of this device, then the mesh node it is attached to
                    val sta = staInfo?.list?.find {
                        it.macAddress == deviceTopology?.macAddress
                    }
                    this.staInfo.postValue(sta)
                    val node = meshMap?.list?.find {
                        val nodeInfo = it.meshNodeInfo
                        nodeInfo != null && (nodeInfo.serialNumber.equals(sta?.accessPointSerialNumber, true)
                                || nodeInfo.macAddress.equals(
                            sta?.accessPointMacAddress,
                            true
                        )
                                )
                    }?.meshNodeInfo
                    meshNodeInfo.postValue(node)
                },
                onSuccess = {},
                onError = {}
            )

            // Both requests run together; the aggregator calls onFinal once both slots have
            // reported.
            timerTaskControl.runTasks(
                it.getMeshMap(aggregator.slotA),
                it.getStaInfo(aggregator.slotB)
            )
        }
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        // The router model is looked up lazily here and then reused, so refresh does nothing
        // until this has run with a known topic.
        if (routerModel == null) {
            routerModel = UserManager.currentUserLiveData.value?.getRouterModel(masterTopology?.terminalTopic)
        }
        routerModel?.let {
            // onStart is called only when a router model exists; otherwise the callback never
            // hears anything.
            actionCallback?.onStart()
            val aggregator = TwoSlotAggregator<MeshMap, MeshSTAInfo>(
                { meshMap, staInfo ->
                    val sta = staInfo?.list?.find {
                        it.macAddress == deviceTopology?.macAddress
                    }
                    this.staInfo.postValue(sta)
                    val node = meshMap?.list?.find {
                        val nodeInfo = it.meshNodeInfo
                        nodeInfo != null && (nodeInfo.serialNumber.equals(sta?.accessPointSerialNumber, true)
                                || nodeInfo.macAddress.equals(
                            sta?.accessPointMacAddress,
                            true
                        )
                                )

                    }?.meshNodeInfo
                    meshNodeInfo.postValue(node)
                },
                onSuccess = {
                    actionCallback?.onSuccess()
                },
                onError = { error ->
                    actionCallback?.onFailure()
                    postError(error)
                }
            )
            loadingDialog.runTasks(
                it.getMeshMap(aggregator.slotA),
                it.getStaInfo(aggregator.slotB),
            )
        }
    }
}
