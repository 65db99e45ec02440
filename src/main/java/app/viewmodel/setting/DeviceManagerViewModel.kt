/*
 * Backs a device-management screen: it loads the topology entries shown as devices into deviceList
 * and unbinds the router held in topology. Callers must set topology before unbindDevice, because
 * both the early return and the routerModel lookup read it. Unbinding takes one of three paths: a
 * V1 server unbind, a server device delete, or a router-model unbind, and each calls onSuccess
 * only when it succeeds. getMeshDeviceList reads a local mesh map for local logins and server
 * topology info otherwise.
 */
package app.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.UserManager
import app.mesh.api2.MeshMapConverter
import app.router.ConnectionManager
import app.router.RouterModel
import app.server.ServerModel
import app.server.ServerModelV1
import callback.ApiError
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.v1.ServerData
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class DeviceManagerViewModel : BaseViewModel() {
    val routerModel: RouterModel? get() {
        // Looked up on each access, with the topic of the topology set at that moment, so each
        // unbind goes to the router being unbound.
        return UserManager.currentUserLiveData.value?.getRouterModel(topology.value?.terminalTopic);
    }
    val topology = MutableLiveData<MasterRouterTopologyInfo>();//目的服务器拓扑信息
    /**
     * onSuccess runs only when result.isSucceed; a failed delete posts no message.
     */
    fun deviceDelete(loadingDialog: LoadingDialog, mac: String, vendorUuid: String, onSuccess: () -> Unit) {
        loadingDialog.launchWithLoading(viewModelScope) {
            val result = ServerModel.deviceDelete(mac, vendorUuid)
            if (result.isSucceed) onSuccess()
        }
    }
    /**
     * Returns without calling onSuccess if topology, the user id, the router model or the V1 token
     * is missing, so the token is required even when the V1 path is not taken.
     */
    fun unbindDevice(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val router = topology.value ?: return
        router.deviceList
        val userId = UserManager.currentUserLiveData.value?.remoteUser?.id ?: return
        val routerModel = routerModel ?: return
        val userToken = UserManager.currentUserLiveData.value?.remoteUser?.userTokenV1 ?: return

        if (router.isApiVersionV1()) {
            loadingDialog.launchWithLoading(viewModelScope) {
                val unbind = ServerModelV1.secondary.unbind(userId, userToken, router.serialNumber ?: "")
                // A null response posts a null message.
                if (unbind == null || !unbind.isSuccess()) {
                    postMessage(unbind?.msg); return@launchWithLoading
                }
                onSuccess()
            }
        } else {
            val id = router.id
            val vendorUuid = router.vendorUuid
            // The delete path needs both values non-empty; the topology id is passed as the mac
            // argument of deviceDelete.
            if (!id.isNullOrEmpty() && !vendorUuid.isNullOrEmpty()) {
                deviceDelete(loadingDialog, id, vendorUuid, onSuccess)
                return
            }
            // Errors from the router unbind go straight to the message LiveData.
            loadingDialog.runTasks(routerModel.unbindRouter(userId, LambdaCallback<Any?>({
                onSuccess()
            }, { apiError: ApiError ->
                message.postValue(apiError.message)
            })))
        }
    }
    val meshMap = MutableLiveData<MeshMap>()
    val deviceList = MutableLiveData<List<MasterRouterTopologyInfo>>(null)
    fun getMeshDeviceList() {
        val meshUser = UserManager.currentUserLiveData.value ?: return
        // The local result is posted without a success check, while the remote path leaves
        // deviceList unchanged on failure or null data.
        if (meshUser.isLocalLogin) {
            ConnectionManager.openHttpConnection().getMeshMap(LambdaCallback<MeshMap>({ map ->
                deviceList.postValue(MeshMapConverter.convert(map))
            }))
        } else {
            viewModelScope.launch {
                // an unknown remote user id is sent as an empty string
                val id = UserManager.currentUserLiveData.value?.remoteUser?.userId?.toString() ?: ""
                val devices = ServerModel.getTopuInfos(id)
                val data = devices.data
                if (devices.isSucceed && data != null) {
                    deviceList.postValue(data)
                }
            }
        }
    }
}
