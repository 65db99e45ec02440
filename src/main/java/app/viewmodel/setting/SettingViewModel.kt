/*
 * Runs one-off router maintenance commands (cache clearing, ping, mesh reboot, restoring defaults)
 * and account unregistration, each behind a loading dialog. Router commands go through
 * routerModel, which is resolved once from the current user and topologyInfo's terminal topic.
 * Successes call the caller's onSuccess, and errors go to the base view model.
 */
package app.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.core.UserManager
import app.router.RouterModel
import app.server.ServerModel

class SettingViewModel : BaseViewModel() {
    val topologyInfo = MutableLiveData<MasterRouterTopologyInfo>()
    /**
     * Because this is lazy, topologyInfo must hold its value before the first access. A null
     * result is kept and never retried, so every router command then does nothing.
     */
    val routerModel: RouterModel? by lazy {
        UserManager.currentUserLiveData.value?.getRouterModel(topologyInfo.value?.terminalTopic)
    }

    fun clearCache(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        routerModel?.let {
            // Clearing the cache is a 1.x command (system.backup.clean), reached through clearCache; 2.x answers not supported.
            it.clearCache(LambdaCallback({ onSuccess() }) { error -> postError(error) }).let { job ->
                loadingDialog.runTasks(job)
            }
        }
    }

    fun pingAddress(
        address: String, loadingDialog: LoadingDialog, onSuccess: (MeshPingResult) -> Unit
    ) {
        routerModel?.let {
            // The ping result is passed straight to the caller's onSuccess.
            it.pingHost(address, LambdaCallback(onSuccess) { error -> postError(error) }).let { job ->
                loadingDialog.runTasks(job)
            }
        }
    }

    fun rebootMesh(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        routerModel?.let {
            // Unlike the other commands, this one posts only the error's message text to message
            // instead of using postError.
            it.rebootMesh(LambdaCallback({ onSuccess() }) { error -> message.postValue(error.message) }).let { job ->
                loadingDialog.runTasks(job)
            }
        }
    }

    fun restoreDefaults(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        routerModel?.let {
            it.restoreDefaults(LambdaCallback({ onSuccess() }) { error -> postError(error) }).let { job ->
                loadingDialog.runTasks(job)
            }
        }
    }

    fun unRegister(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val userId = UserManager.currentUserLiveData.value?.remoteUser?.userId.toString()
        // Unregistration starts only when the remote user has a realName.
        UserManager.currentUserLiveData.value?.remoteUser?.realName?.let { realName ->
            loadingDialog.launchWithLoading(viewModelScope) {
                val result = ServerModel.unRegister(userId, realName)
                // A failed or null result calls nothing and posts no error.
                if (result?.isSucceed == true) {
                    onSuccess()
                }
            }
        }
    }
}
