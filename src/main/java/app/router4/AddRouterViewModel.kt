/*
 * Supports adding a router: it fetches mesh info over the router's HTTP connection, then logs in
 * to the router. After login it makes a local-only session, opens an upgrade page, or binds the
 * router to the remote user's family. Results go out through LiveData and caller callbacks, and
 * each request runs under the supplied LoadingDialog. Binding uses the meshInfo value posted by
 * loadMeshInfo, so that call has to complete first for binding to happen.
 */
package app.router4

import androidx.lifecycle.MutableLiveData
import app.core.ProtocolVersionRegistry
import app.core.UserManager
import app.router.ConnectionManager
import app.server.ServerModel
import event.EventBus
import callback.ApiError
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.event.OnUserRouterBound
import com.tellato.dalrivo.entity.mesh.MeshAdminUser
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.model.mesh.MeshResponse
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddRouterViewModel : BaseViewModel() {

    /**
     * When true, a successful login builds a new User holding only the local user and skips
     * binding.
     */
    var upgradeRequired = false
    /**
     * Read only when upgradeRequired is false; when true, login stops at toV1RouterUpgradePage.
     */
    var bindPending = false
    /**
     * True after a null or failed mesh info response, false after a usable one.
     */
    val loadingState = MutableLiveData<Boolean>(false)
    val meshInfo = MutableLiveData<MeshInfo>()
    val adminUser = MutableLiveData<MeshAdminUser>()

    fun loadMeshInfo(loadingDialog: LoadingDialog) {
        val call = ConnectionManager.openHttpConnection().getMeshInfo(LambdaCallback({ meshInfo1 ->
            if (meshInfo1 == null) {
                loadingState.postValue(true)
                meshInfo.postValue(null)
            } else {
                loadingState.postValue(false)
                val version =
                    ProtocolVersionRegistry.parseProtocolVersion(meshInfo1.softwareVersion)
                // A router reporting protocol version 1 gets the shared EMPTY_MESH_INFO posted
                // instead of its own data.
                if (version == 1) {
                    meshInfo.postValue(EMPTY_MESH_INFO)
                } else {
                    meshInfo.postValue(meshInfo1)
                }
            }
        }, {
            reportServiceError(it)
            loadingState.postValue(true)
            meshInfo.postValue(null)
        }))
        loadingDialog.runTasks(call)
    }

    fun loginRouter(
        loadingDialog: LoadingDialog,
        userName: String,
        password: String,
        successCallback: (MeshAdminUser) -> Unit,
        toV1RouterUpgradePage: () -> Unit,
    ) {
        val call =
            ConnectionManager.getHttpConnection().login(userName, password, LambdaCallback({ user ->
                adminUser.postValue(user)
                if (user != null) {
                    if (upgradeRequired) {
                        val user1 = User()
                        user1.localUser = user
                        user1.isLocalLogin = true
                        UserManager.login(user1)
                        successCallback(user)
                    } else {
                        // Updates the current user in place instead of calling UserManager.login;
                        // with no current user these writes do nothing.
                        UserManager.currentUserLiveData.value?.localUser = user
                        UserManager.currentUserLiveData.value?.isLocalLogin = false
                        if (bindPending) {
                            toV1RouterUpgradePage()
                        } else {
                            // 远程用户有家庭信息时需要绑定路由器
                            val familyId = UserManager.currentUserLiveData.value?.remoteUser?.familyId
                            val xHomeFamilyTopic = UserManager.currentUserLiveData.value?.remoteUser?.xHomeFamilyTopic
                            val meshInfoBak = meshInfo.value
                            // Binding needs the family id, the family topic and loaded mesh info;
                            // if any is null, success is reported without binding.
                            if (familyId != null && xHomeFamilyTopic != null && meshInfoBak != null) {
                                val bindCall =
                                    ConnectionManager.getHttpConnection().bindRouter(familyId.toString(), xHomeFamilyTopic, LambdaCallback({
                                        EventBus.post(
                                            OnUserRouterBound(meshInfoBak)
                                        )
                                        successCallback(user)
                                    }, {
                                        postMessage(MyApplication.instance.getString(R.string.login_router_manager_bind_router_failed))
                                    }))
                                // the login reply may come off the main thread, where the dialog's lifecycle is not to be touched
                                CoroutineScope(Dispatchers.Main).launch { loadingDialog.runTasks(bindCall) }
                                // Returning here makes successCallback run only from the bind
                                // result, never twice.
                                return@LambdaCallback
                            }
                            successCallback(user)
                        }
                    }
                }
            }, {
                postMessage(it.message)
            }))
        loadingDialog.runTasks(call)
    }

    /**
     * 错误上报
     */
    private fun reportServiceError(apiError: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            val any = apiError.data
            var errorInfo: String
            // A MeshResponse gives an empty errorInfo, a Throwable gives its message or an empty
            // string, and anything else gives the ApiError message.
            if (any is MeshResponse<*>) {
                any.error
                errorInfo = ""
            } else if (any is Throwable) {
                errorInfo = any.message ?: ""
            } else {
                errorInfo = apiError.message
            }
            val realName = UserManager.currentUserLiveData.value?.remoteUser?.realName ?: ""
            // The method name is fixed, so every failure from loadMeshInfo is reported under it,
            // with an empty name when no remote user exists.
            ServerModel.reportApiError("xlink.system.deviceInfoGet", errorInfo, realName)
        }
    }

    companion object {
        /**
         * A single instance shared by all view models, so every version 1 router posts the same
         * object.
         */
        val EMPTY_MESH_INFO = MeshInfo()
    }
}
