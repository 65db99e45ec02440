/*
 * Exposes one mesh router's node entry, LED setting, firmware info and WAN status as LiveData, and
 * runs reboot, factory reset and LED commands through the inherited routerModel. Both refresh and
 * showLoadingDialog send the same four requests through a FourSlotAggregator and post the four
 * results together. They differ only in what runs the tasks (a timer session or a loading dialog)
 * and in how cancel and errors are reported. Every action does nothing while routerModel is null,
 * and the two loaders also need a serial number on masterRouterTopology.
 */
package device.home

import action.ActionCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.topology2.RouterTopologyViewModel
import callback.FourSlotAggregator
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshLED
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MeshViewModel : RouterTopologyViewModel() {
    /**
     * Holds the mesh map node whose serial number matches the master topology's, or null when no
     * node matches or the map is null.
     */
    val nodeLiveData = MutableLiveData<MeshNode>()
    val ledLiveData = MutableLiveData<MeshLED>()
    val firmwareLiveData = MutableLiveData<MeshFirmwareInfo>()
    val wanStatusLiveData = MutableLiveData<MeshWanStatus>()
    fun restartDevice(loadingDialog: LoadingDialog, function: () -> Unit) {
        routerModel?.let {
            loadingDialog.runTasks(it.rebootMesh(LambdaCallback({
                postMessageRes(R.string.app_setting_success)
                // The caller's function runs only on success, after the success message is posted.
                function()
            }, ::postError)))
        }
    }

    fun resetDevice(loadingDialog: LoadingDialog) {
        routerModel?.let {
            loadingDialog.runTasks(it.restoreDefaults(LambdaCallback({ postMessageRes(R.string.app_setting_success) }, ::postError)))
        }
    }

    fun setLedEnable(loadingDialog: LoadingDialog, enable: Boolean) {
        routerModel?.run {
            val led = MeshLED().apply {
                // The flag is stored as 1 for on and 0 for off.
                this.enable = (if (enable) 1 else 0)
            }
            // On success, the MeshLED built here is posted as is, without reading the setting back
            // from the router.
            loadingDialog.runTasks(setLed(led, LambdaCallback({ ledLiveData.postValue(led) }, ::postError)))
        }
    }

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        (masterRouterTopology.value as MasterRouterTopologyInfo?)?.serialNumber?.let { sn ->
            routerModel?.run {
                // Each slot collects one response, and the first lambda receives the four results
                // as nullable values. The second lambda is empty here, so a cancelled refresh
                // posts nothing.
                val callbacks = FourSlotAggregator({ map: MeshMap?, led: MeshLED?, info: MeshFirmwareInfo?, status: MeshWanStatus? ->
                    nodeLiveData.postValue(map?.list?.firstOrNull { node -> node.meshNodeInfo?.serialNumber == sn })
                    ledLiveData.postValue(led)
                    firmwareLiveData.postValue(info)
                    wanStatusLiveData.postValue(status)
                }, {})
                // Each request gets its own slot, so the slot order must match the lambda's
                // parameter order.
                timerTaskControl.runTasks(getMeshMap(callbacks.slotA), getLed(callbacks.slotB), getFirmwareInfo(callbacks.slotC), getWanStatus(callbacks.slotD))
            }
        }
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, cb: ActionCallback?) {
        (masterRouterTopology.value as MasterRouterTopologyInfo?)?.serialNumber?.let { sn ->
            routerModel?.run {
                // onStart is reached only after the serial number and routerModel checks pass, so
                // if either is null, cb gets no callback at all.
                cb?.onStart()
                val callbacks = FourSlotAggregator({ map: MeshMap?, led: MeshLED?, info: MeshFirmwareInfo?, status: MeshWanStatus? ->
                    nodeLiveData.postValue(map?.list?.firstOrNull { node -> node.meshNodeInfo?.serialNumber == sn })
                    ledLiveData.postValue(led)
                    firmwareLiveData.postValue(info)
                    wanStatusLiveData.postValue(status)
                }, {
                    // The second lambda reports cancellation to cb, and the third posts the error
                    // before reporting failure.
                    cb?.onCancel()
                }, {
                    postError(it)
                    cb?.onFailure()
                })
                loadingDialog.runTasks(getMeshMap(callbacks.slotA), getLed(callbacks.slotB), getFirmwareInfo(callbacks.slotC), getWanStatus(callbacks.slotD))
            }
        }
    }
}
