/*
 * Holds a mesh router's topology and UPnP state, reading and writing UPnP through a router API
 * resolved from the current user. Each request runs through the given loading dialog, and failures
 * are posted for display.
 */
package app.router2

import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MeshViewModel : BaseViewModel() {

    val topologyInfo = MutableLiveData<MasterRouterTopologyInfo>()

    fun getRouterApi() = routerApiLazy.value

    /**
     * Resolved once, on first use. The topic read from topologyInfo at that moment, or a null
     * result, is kept for the life of the view model, so topologyInfo should be set before this
     * first runs.
     */
    private val routerApiLazy = lazy {
        UserManager.currentUserLiveData.value?.getRouterModel(topologyInfo.value?.terminalTopic)
    }

    var upnpInfo = MutableLiveData<MeshUPNP>()

    fun fetchUpnp(loadingDialog: LoadingDialog, onSuccess: (MeshUPNP?) -> Unit) {
        val router = getRouterApi() ?: return
        loadingDialog.runTasks(router.getUpnp(LambdaCallback(onSuccess = {
            upnpInfo.value = it
            onSuccess(upnpInfo.value)
        }, onError = {
            message.postValue(it.message)
        })))
    }

    fun setUpnpEnabled(loadingDialog: LoadingDialog, enabled: Boolean) {
        val router = getRouterApi() ?: return
        val upnp = MeshUPNP().apply {
            this.enable = if (enabled) 1 else 0
        }

        // upnpInfo changes only after the router accepts the change, and it takes the sent object,
        // which carries only enable.
        loadingDialog.runTasks(router.setUpnp(upnp, LambdaCallback(onSuccess = {
            upnpInfo.postValue(upnp)
        }, onError = {
            postError(it)
        })))
    }
}
