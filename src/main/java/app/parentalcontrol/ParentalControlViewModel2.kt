/*
 * Runs the save sequence for a parental control config against the current user's router model.
 * deleteConfig removes the entry for the config's MAC, and saveConfig writes the config.
 * checkSwitchAndEnable reads the global switch, and enableParentalControl turns it on when needed;
 * only then does the caller's callback run. Each request goes through the same LoadingDialog's
 * runTasks. Errors from save, check or enable go to postError without calling the callback.
 * readArguments must run first, since it fills the LiveData and picks the repository every step
 * needs.
 */
package app.parentalcontrol

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.router.RouterModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlViewModel2 : BaseViewModel() {

    /**
     * While this is null, as when there is no current user, every request method returns without
     * doing anything.
     */
    private var repository: RouterModel? = null

    val masterInfoLiveData = MutableLiveData<MasterRouterTopologyInfo>()
    val configLiveData = MutableLiveData<ParentalControlConfig>()

    companion object {
        const val EXTRA_MASTER_INFO = "MasterRouterTopologyInfo"
        const val EXTRA_ACCESS_CONTROL_CONFIG = "MeshMacAccessControlConfig"
    }

    fun readArguments(data: Bundle) {
        //获取主路由的拓扑信息
        (data.getSerializable(EXTRA_MASTER_INFO) as? MasterRouterTopologyInfo)?.let {
            masterInfoLiveData.value = it
        }
        //获取访问控制配置内容
        (data.getSerializable(EXTRA_ACCESS_CONTROL_CONFIG) as? ParentalControlConfig)?.let {
            configLiveData.value = it
        }
        //获取路由模型实例
        repository =
            UserManager.currentUserLiveData.value?.getRouterModel(masterInfoLiveData.value?.terminalTopic)
    }

    /**
     * 删除配置项，无论成功或失败都会重新保存配置
     */
    fun deleteConfig(loadingDialog: LoadingDialog, function: () -> Unit) {
        // Returns without calling function when no config or no MAC address is known.
        val config = configLiveData.value ?: return
        val macAddress = config.macAddress ?: return
        // Both branches call saveConfig, so a failed deleteParentalControlConfig still leads to saving the config
        // and the same follow-up steps.
        repository?.let {
            loadingDialog.runTasks(
                it.deleteParentalControlConfig(
                    macAddress,
                    LambdaCallback<Any>({
                        saveConfig(
                            config,
                            loadingDialog,
                            function
                        )
                    }, {
                        saveConfig(
                            config,
                            loadingDialog,
                            function
                        )
                    })
                )

            )
        }
    }

    /**
     * 保存访问控制配置
     */
    fun saveConfig(
        config: ParentalControlConfig,
        loadingDialog: LoadingDialog,
        saveSuccess: () -> Unit
    ) {
        repository?.let {
            loadingDialog.runTasks(
                it.setParentalControlConfig(
                    config,
                    LambdaCallback<Any>({
                        checkSwitchAndEnable(loadingDialog, saveSuccess)
                    }, {
                        postError(it)
                    })
                )
            )
        }
    }

    fun checkSwitchAndEnable(loadingDialog: LoadingDialog, saveSuccess: () -> Unit) {
        repository?.let {
            loadingDialog.runTasks(
                it.getParentalControlSwitch(
                    LambdaCallback<ParentalControlSwitch>({ data ->
                        var enable = false
                        // A null response or any value other than 1 counts as disabled, so the
                        // switch is turned on before saveSuccess runs; when it is already 1 that
                        // extra request is skipped.
                        data?.let {
                            if (it.enable == 1) {
                                enable = true
                            }
                        }
                        if (!enable) {
                            enableParentalControl(loadingDialog, saveSuccess)
                        } else {
                            saveSuccess()
                        }
                    }, {
                        postError(it)
                    })
                )
            )
        }
    }

    fun enableParentalControl(loadingDialog: LoadingDialog, saveSuccess: () -> Unit) {
        repository?.let {
            loadingDialog.runTasks(
                it.setParentalControlSwitch(
                    ParentalControlSwitch().also { it.enable = 1 },
                    LambdaCallback<Any>({
                        saveSuccess()
                    }, {
                        postError(it)
                    })
                )
            )
        }
    }

}
