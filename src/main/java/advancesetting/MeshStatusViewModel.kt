/*
 * Changes the mesh router's UPnP and LED switches and publishes the master node, UPnP, LED and
 * IPv4 mode through LiveData for the screen. Reads go through a FourSlotAggregator. Each of the
 * four router requests gets one of its slots as callback, and the combined result lambda posts all
 * four values. showLoadingDialog runs the requests under a loading dialog and reports to the
 * ActionCallback. refresh runs the same requests on a timer session and drops errors. Every method
 * returns without doing anything while routerModel is null.
 */
package advancesetting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.router3.RouterDetailViewModel
import callback.ApiError
import callback.LambdaCallback
import callback.FourSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshLED
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

open class MeshStatusViewModel : RouterDetailViewModel() {

    val upnpStatus = MutableLiveData<MeshUPNP>()
    val ledStatus = MutableLiveData<MeshLED>()

    /**
     * Error handler for timer refreshes: a failed periodic read is dropped, so observers keep the
     * last posted values.
     */
    object IgnoreErrorAction {
        fun ignoreError(apiError: ApiError) {
        }
    }

    /**
     * No-op completion action for refresh, where no caller waits for the result.
     */
    object EmptyAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * Sends enable as 1 or 0. ledStatus gets the locally built MeshLED only after the router
     * reports success, so on error observers keep the previous state and only postError fires.
     */
    fun setLedEnabled(
        loadingDialog: LoadingDialog,
        isEnabled: Boolean
    ) {
        val routerModel = routerModel ?: return
        val meshLed = MeshLED()
        meshLed.enable = (if (isEnabled) 1 else 0)
        loadingDialog.runTasks(
            routerModel.setLed(meshLed,
            LambdaCallback(
                onSuccess = {
                    ledStatus.postValue(meshLed)
                },
                onError = {
                    postError(it)
                }
            )))
    }

    /**
     * Same flow as setLedEnabled, applied to the UPnP switch and upnpStatus.
     */
    fun setUpnpEnabled(
        loadingDialog: LoadingDialog,
        isEnabled: Boolean
    ) {
        val routerModel = routerModel ?: return
        val meshUPNP = MeshUPNP()
        meshUPNP.enable = (if (isEnabled) 1 else 0)
        loadingDialog.runTasks(
            routerModel.setUpnp(meshUPNP,
                LambdaCallback(
                    onSuccess = {
                        upnpStatus.postValue(meshUPNP)
                    },
                    onError = {
                        postError(it)
                    }
                )))
    }

    override fun showLoadingDialog(
        loadingDialog: LoadingDialog,
        actionCallback: ActionCallback?
    ) {
        // A null routerModel returns before onStart, so the callback gets neither a start nor a
        // result.
        val routerModel = routerModel ?: return
        actionCallback?.onStart()
        // Master node info is the meshNodeInfo of the first list entry with isMaster set; it is
        // null when the map, its list or any master entry is missing. ipv4Mode becomes true only
        // when the WAN mode equals 2, and false also when the WAN result is null.
        val internalSuccess = { meshMap: MeshMap?, meshUPNP: MeshUPNP?, meshLED: MeshLED?, meshWanIpv4: MeshWanIpv4? ->
            val masterNodeInfo1 = meshMap?.list?.let { list ->
                var result: MeshNodeInfo? = null
                for (meshNode in list) {
                    if (meshNode.isMaster) {
                        result = meshNode.meshNodeInfo
                        break
                    }
                }
                result
            }
            masterNodeInfo.postValue(masterNodeInfo1)
            upnpStatus.postValue(meshUPNP)
            ledStatus.postValue(meshLED)
            ipv4Mode.postValue(meshWanIpv4?.mode == 2)
        }
        // The second argument reports success to the caller, and the third posts the error before
        // reporting failure.
        val slotAggregator = FourSlotAggregator(
            internalSuccess,
            { actionCallback?.onSuccess() },
            { error ->
                postError(error)
                actionCallback?.onFailure()
            }
        )
        // Each request gets its own slot: slotA carries the mesh map, slotB UPnP, slotC LED and
        // slotD WAN IPv4, matching the parameter order of internalSuccess.
        loadingDialog.runTasks(routerModel.getMeshMap(slotAggregator.slotA), routerModel.getUpnp(slotAggregator.slotB), routerModel.getLed(slotAggregator.slotC), routerModel.getWanIpv4(slotAggregator.slotD))
    }

    override fun refresh(
        lifecycle: Lifecycle,
        timerTaskControl: TimerRefreshViewModel.TimerSession
    ) {
        val routerModel = routerModel ?: return
        // Same result handling as showLoadingDialog, but completion is ignored and errors are
        // discarded, so a failed timer tick leaves the LiveData unchanged.
        FourSlotAggregator(
            { meshMap: MeshMap?, meshUPNP: MeshUPNP?, meshLED: MeshLED?, meshWanIpv4: MeshWanIpv4? ->
                val masterNodeInfo1 = meshMap?.list?.let { list ->
                    var result: MeshNodeInfo? = null
                    for (meshNode in list) {
                        if (meshNode.isMaster) {
                            result = meshNode.meshNodeInfo
                            break
                        }
                    }
                    result
                }
                masterNodeInfo.postValue(masterNodeInfo1)
                upnpStatus.postValue(meshUPNP)
                ledStatus.postValue(meshLED)
                ipv4Mode.postValue(meshWanIpv4?.mode == 2)
            },
            EmptyAction,
            IgnoreErrorAction::ignoreError
        )
            .apply {
                timerTaskControl.runTasks(routerModel.getMeshMap(slotA), routerModel.getUpnp(slotB), routerModel.getLed(slotC), routerModel.getWanIpv4(slotD))
            }

    }
}
