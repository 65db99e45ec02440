/*
 * Follows one slave router of a mesh for its home screen. loadRouter runs the base class first,
 * then picks the slave's SlaveRouterTopologyInfo out of the Bundle. Both the timer refresh and the
 * loading-dialog path then fetch the mesh map through routerModel and publish the node whose
 * serial number equals the slave's. Until loadRouter has stored a slave with a serial number,
 * neither path sends a request.
 */
package app.slaverouter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.topology2.RouterTopologyViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class SlaveRouterHomeViewModel : RouterTopologyViewModel() {

    /**
     * Read synchronously by both refresh paths; written only by loadRouter.
     */
    private val slaveInfo = MutableLiveData<SlaveRouterTopologyInfo>()
    val slaveInfoLiveData:MutableLiveData<SlaveRouterTopologyInfo>
        get() = slaveInfo

    /**
     * Holds null after a mesh map that has no list or no matching node.
     */
    private val meshNode = MutableLiveData<MeshNode>()
    val meshNodeLiveData:MutableLiveData<MeshNode>
        get() = meshNode

    override fun loadRouter(data: Bundle) {
        super.loadRouter(data)

        val raw: Any? = data.getSerializable("SlaveRouterTopologyInfo")
        // A missing or wrongly typed slave entry leaves slaveInfo empty, which turns off both
        // refresh paths.
        if (raw != null && raw is SlaveRouterTopologyInfo) {
            // Set with value rather than postValue, so loadRouter has to run on the main thread.
            slaveInfo.value = raw
        }
    }

    /**
     * Timer refresh keeps only the node whose serial number matches the slave; when none matches,
     * null is posted and errors are not handled here.
     */
    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        val info = slaveInfo.value ?: return
        // Captured before the request, so the match uses the serial known at call time.
        val serialNumber = info.serialNumber ?: return
        routerModel?.let { model ->
            timerTaskControl.runTasks(
                model.getMeshMap(LambdaCallback({ meshMap ->
                    meshNode.postValue(meshMap?.list?.find { node ->
                        node.meshNodeInfo?.serialNumber == serialNumber
                    })
                }))
            )
        }
    }

    /**
     * Returns early without calling the callback when the serial number or router model is
     * missing, so onStart is never signalled in that case.
     */
    override fun showLoadingDialog(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        val info = slaveInfo.value ?: return
        val serialNumber = info.serialNumber ?: return
        routerModel?.let { model ->
            callback?.onStart()
            loadingDialog.runTasks(
                model.getMeshMap(LambdaCallback({ meshMap ->
                    meshNode.postValue(meshMap?.list?.find { node ->
                        node.meshNodeInfo?.serialNumber == serialNumber
                    })
                    // Can run before observers see the node, because postValue hands the value to
                    // the main thread later.
                    callback?.onSuccess()
                }, { error ->
                    postError(error)
                    callback?.onFailure()
                }))
            )
        }
    }
}
