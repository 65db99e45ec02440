/*
 * Holds the parental-control screen state in LiveData and sends each load or change to the router
 * model, running every request through a LoadingDialog's runTasks. Loaders post router results
 * into the LiveData fields, and writers call onSuccess or postError. The router model is resolved
 * once from topologyInfo's terminalTopic, so topologyInfo must be set before anything first reads
 * routerModel.
 */
package dalrivo.parentalcontrol

import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.router.RouterModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlViewModel : BaseViewModel() {

    /**
     * The lazy block runs on first access only and keeps its result, even when that result is
     * null. A later change to topologyInfo or to the current user doesn't switch routers, and a
     * null result makes every method here do nothing.
     */
    private val routerModelLazy = lazy {
        UserManager.currentUserLiveData.value?.getRouterModel(topologyInfo.value?.terminalTopic)
    }

    val routerModel: RouterModel?
        get() = routerModelLazy.value

    val topologyInfo = MutableLiveData<MasterRouterTopologyInfo>()
    val parentalSwitch = MutableLiveData<ParentalControlSwitch>()
    val staList = MutableLiveData<List<STAInfo>>()
    val configList = MutableLiveData<ArrayList<ParentalControlConfig>>()
    val selectedConfig = MutableLiveData<ParentalControlConfig>()


    fun updateConfig(
        config: ParentalControlConfig,
        dialog: LoadingDialog,
        onSuccess: () -> Unit
    ) {
        routerModel?.apply {
            dialog.runTasks(
                setParentalControlConfig(config,
                    LambdaCallback<Any>({ onSuccess() }, { postError(it) })
                )
            )
        }
    }

    fun removeConfig(
        macAddress: String,
        loadingDialog: LoadingDialog,
        function: () -> Unit
    ) {
        routerModel?.apply {
            loadingDialog.runTasks(
                deleteParentalControlConfig(macAddress, LambdaCallback<Any>({
                    function()
                }, {
                    postError(it)
                }))
            )
        }
    }

    fun loadStaList(loadingDialog: LoadingDialog) {
        routerModel?.apply {
            loadingDialog.runTasks(getStaInfo(LambdaCallback<MeshSTAInfo?>({
                // On failure nothing is posted, so staList keeps whatever value it already had.
                this@ParentalControlViewModel.staList.postValue(it?.list)
            }, {

            })))
        }
    }


    fun loadParentalSwitch(loadingDialog: LoadingDialog) {
        routerModel?.apply {
            loadingDialog.runTasks(getParentalControlSwitch(LambdaCallback<ParentalControlSwitch?>({
                this@ParentalControlViewModel.parentalSwitch.postValue(it)
            }, { })))
        }
    }

    fun findConfigByMac(macAddress: String, loadingDialog: LoadingDialog) {
        routerModel?.apply {
            loadingDialog.runTasks(
                getParentalControlConfigList(LambdaCallback<ParentalControlConfigList?>({
                    // Posts the first config whose macAddress matches, then leaves the callback.
                    // If no entry matches or the list is null, it posts null, which clears the
                    // selection. For example, with entries for MACs A and B, searching for B posts
                    // B's config.
                    it?.list?.forEach {
                        if (it.macAddress == macAddress) {
                            selectedConfig.postValue(it)
                            return@LambdaCallback
                        }
                    }
                    selectedConfig.postValue(null)
                }, { })))
        }
    }


    fun loadConfigList(loadingDialog: LoadingDialog){
        routerModel?.apply {
            loadingDialog.runTasks(
                getParentalControlConfigList(LambdaCallback<ParentalControlConfigList?>({
                    this@ParentalControlViewModel.configList.postValue(it?.list)
                }, { }))
            )
        }
    }

    // Removes the entry on the router, then writes the selected config again whether removal succeeded or not
    fun reapplySelectedConfig( loadingDialog: LoadingDialog,onSuccess:()->Unit) {
        // With no config selected, nothing is sent.
        val config = selectedConfig.value ?: return
        routerModel?.apply {
            // A config with a null macAddress is deleted using an empty string instead.
            loadingDialog.runTasks(
                deleteParentalControlConfig(config.macAddress ?: "",
                    LambdaCallback<Any?>({ updateConfig(config, loadingDialog, onSuccess) }, {
                        // The failure branch also calls updateConfig, so the write still goes
                        // ahead if the delete fails, for example when the router had no entry.
                        // updateConfig starts its own runTasks on the same dialog.
                        updateConfig(config, loadingDialog, onSuccess)
                    })
                )
            )
        }
    }

    fun setSwitchEnabled(loadingDialog: LoadingDialog, enable: Boolean, onSuccess: () -> Unit) {
        routerModel?.apply {
            loadingDialog.runTasks(setParentalControlSwitch(ParentalControlSwitch().apply {
                // The switch is sent as an integer: 1 for on and 0 for off.
                this.enable = if (enable) 1 else 0
            }, LambdaCallback<Any>({ onSuccess() }, {
                postError(it)
            })))
        }
    }
}
