/*
 * Keeps, in LiveData for a detail screen, the mesh node whose serial number came in the router
 * arguments, together with the mesh info. loadRouter must run first to store the serial number.
 * Until that number and the router model both exist, refresh and showLoadingDialog return without
 * doing anything. The timed refresh re-fetches only the mesh map. The dialog path fetches the map
 * and the info together and reports start, success or failure to the caller.
 */
package app.mesh.detail

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.topology2.RouterTopologyViewModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

class MeshNodeViewModel: RouterTopologyViewModel() {

    private var serialNumber: String? = null
    /**
     * Posted as null when no node in the latest map has a matching serial number, or when the map
     * or its list is null.
     */
    val selectedNodeLiveData = MutableLiveData<MeshNode?>()
    val meshInfoLiveData = MutableLiveData<MeshInfo?>()

    override fun loadRouter(data: Bundle) {
        super.loadRouter(data)
        serialNumber = data.getString("serialNumber")
    }

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        val serialNumber = this.serialNumber ?: return
        val routerModel = this.routerModel ?: return
        timerTaskControl.runTasks(routerModel.getMeshMap(LambdaCallback<MeshMap>({
            this.selectedNodeLiveData.postValue(it?.list?.find { node -> node.meshNodeInfo?.serialNumber == serialNumber })
        })))
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        val serialNumber = this.serialNumber ?: return
        val routerModel = this.routerModel ?: return
        actionCallback?.onStart()
        // The map request is wired to slotA and the info request to slotB, which matches the
        // handler's parameter order (meshMap, meshInfo).
        val aggregator = TwoSlotAggregator<MeshMap?, MeshInfo?>(
            handler = { meshMap, meshInfo ->
                // 1. 更新选中的节点信息
                selectedNodeLiveData.postValue(meshMap?.list?.find {
                    node -> node.meshNodeInfo?.serialNumber == serialNumber
                })
                // 2. 更新设备信息
                meshInfoLiveData.postValue(meshInfo)
            },
            onError = {
                postError(it)
                actionCallback?.onFailure()
            },
            onSuccess = {
                actionCallback?.onSuccess()
            }
        )
        loadingDialog.runTasks(
            routerModel.getMeshMap(aggregator.slotA),
            routerModel.getMeshInfo(aggregator.slotB)
        )
    }
}
