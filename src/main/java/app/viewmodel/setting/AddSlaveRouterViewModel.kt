/*
 * Sends the location of a new slave router to its master. setRouterTopology must run first, so
 * that addSlaveRouter can find the router model for the topology's terminal topic through the
 * current user. The setLocation request then runs under the loading dialog.
 */
package app.viewmodel.setting

import app.core.UserManager
import callback.LambdaCallback
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class AddSlaveRouterViewModel : BaseViewModel() {

    /**
     * Stays null until setRouterTopology is called; only its terminalTopic is read.
     */
    private var routerTopology: MasterRouterTopologyInfo? = null

    fun addSlaveRouter(
        serialNumber: String,
        macAddress: String,
        location: String,
        loadingDialog: LoadingDialog,
        success: () -> Unit
    ) {
        // Does nothing when there is no current user or no router model matches the topology's
        // terminal topic; the topology must be set first through setRouterTopology.
        UserManager.currentUserLiveData.value?.let { user ->
            val routerModel = user.getRouterModel(routerTopology?.terminalTopic)
            routerModel?.let {
                // success runs only when setLocation reports success; an error goes to postError
                // instead.
                loadingDialog.runTasks(
                    it.setLocation(
                        serialNumber,
                        macAddress,
                        location,
                        LambdaCallback(
                            onSuccess = {
                                success()
                            },
                            onError = {
                                postError(it)
                            })
                    )
                )
            }
        }
    }

    fun setRouterTopology(topology: MasterRouterTopologyInfo?) {
        this.routerTopology = topology
    }
}
