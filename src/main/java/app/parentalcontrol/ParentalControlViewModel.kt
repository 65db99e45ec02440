/*
 * Backs the parental-control screen for one device, and readArguments must run first because it
 * stores the router topology, the device MAC and the device name and resolves the router model.
 * showLoadingDialog and the timer refresh both request the station list and the parental-control
 * config list from the router through a TwoSlotAggregator. That aggregator's first lambda hands
 * both results to run, which picks out this device's entries and publishes them through LiveData.
 * Saving deletes the device's stored config, may write the edited one, and then makes sure the
 * router-wide parental switch is on before calling back.
 */
package app.parentalcontrol

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.core.UserManager
import app.router.RouterModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlViewModel : LoadingTimerViewModel() {
    private var deviceMac: String? = null
    private var routerModel: RouterModel? = null

    val masterTopology = MutableLiveData<MasterRouterTopologyInfo>()
    val staInfo = MutableLiveData<STAInfo?>()
    val parentalConfig = MutableLiveData<ParentalControlConfig?>()
    /**
     * True when the router already holds a config for this MAC, false when run had to build a
     * blank one instead.
     */
    val enabledState = MutableLiveData<Boolean>()

    fun readArguments(data: Bundle) {
        val top = data.getSerializable("MasterRouterTopologyInfo")
        if (top != null && top is MasterRouterTopologyInfo) {
            masterTopology.value = top
        }
        // Only the topology is required; a missing MAC or name just stays null and makes later
        // calls return early or use an empty label.
        deviceMac = data.getString("deviceMac")
        deviceName = data.getString("deviceName")
        if (masterTopology.value == null) {
            throw IllegalArgumentException("router is null")
        }
        // Null when there is no current user or no model for this terminal topic, and every router
        // call below then returns early.
        routerModel = UserManager.currentUserLiveData.value?.getRouterModel(masterTopology.value?.terminalTopic)
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        val deviceMac = this.deviceMac
        // Only a missing MAC reports onFailure, while a missing router model returns before
        // onStart is ever called.
        if (deviceMac == null) {
            actionCallback?.onFailure()
            return
        }

        val router = routerModel ?: return
        actionCallback?.onStart()

        // The first lambda receives the results of the two requests routed through slotA and
        // slotB, then onSuccess runs; an error goes to postError and onFailure.
        TwoSlotAggregator({ l: MeshSTAInfo?, c: ParentalControlConfigList? ->
            run(deviceMac, l, c)
        }, {
            actionCallback?.onSuccess()
        }) {
            // fail
            postError(it)
            actionCallback?.onFailure()
        }.also {
            loadingDialog.runTasks(
                router.getStaInfo(it.slotA), router.getParentalControlConfigList(it.slotB)
            )
        }
    }

    private fun run(deviceMac: String, staList: MeshSTAInfo?, parentalControlList: ParentalControlConfigList?) {
        // Matching ignores case, so a stored address in upper case still matches a lower-case
        // deviceMac.
        val info: STAInfo? = staList?.list?.firstOrNull {
            deviceMac.equals(it.macAddress, true)
        }
        staInfo.postValue(info)

        val controlInfo = parentalControlList?.list?.firstOrNull {
            deviceMac.equals(it.macAddress, true)
        }

        // With no stored config, a blank one is built through ofUrls with the device name and
        // tagged with the MAC, so a later save targets this device.
        val info2: ParentalControlConfig = if (controlInfo == null) {
            enabledState.value = false
            ParentalControlConfig.ofUrls("", deviceName ?: "").also {
                it.macAddress = deviceMac
            }
        } else {
            enabledState.value = true
            controlInfo
        }
        parentalConfig.postValue(info2)
    }

    private var deviceName: String? = null

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        val deviceMac = this.deviceMac ?: return

        val router = routerModel ?: return
        // Same fetch as showLoadingDialog but under the timer session, with no completion action
        // and no failure handler passed.
        TwoSlotAggregator({ l: MeshSTAInfo?, c: ParentalControlConfigList? ->
            run(deviceMac, l, c)
        }, {
            // no follow-up after a timer refresh
        }).also {
            timerTaskControl.runTasks(
                router.getStaInfo(it.slotA), router.getParentalControlConfigList(it.slotB)
            )
        }
    }

    fun enableParentalSwitch(dialog: LoadingDialog, onSuccess: () -> Unit) {
        val router = routerModel ?: return
        dialog.runTasks(
            router.setParentalControlSwitch(ParentalControlSwitch().also {
                // Setting enable to 1 turns the router-wide switch on; on error, postError runs
                // and onSuccess is skipped.
                it.enable = 1
            }, LambdaCallback(onSuccess = {
                onSuccess()
            }, onError = {
                postError(it)
            })),
        )
    }

    fun checkSwitchStatus(dialog: LoadingDialog, onSuccess: () -> Unit) {
        val router = routerModel ?: return
        dialog.runTasks(
            router.getParentalControlSwitch(LambdaCallback(onSuccess = {
                if (it?.enable != 1) {
                    enableParentalSwitch(dialog, onSuccess)
                } else {
                    onSuccess()
                }
            }, onError = {
                postError(it)
            })),
        )
    }

    fun saveParentalConfig(
        loadingDialog: LoadingDialog, skipApply: Boolean, onSuccess: () -> Unit
    ) {
        val data = parentalConfig.value ?: return
        val router = routerModel ?: return
        // With skipApply, the device's config is only deleted and nothing new is written.
        if (skipApply) {
            loadingDialog.runTasks(
                router.deleteParentalControlConfig(
                    data.macAddress ?: "", LambdaCallback(
                        onSuccess = { _ ->
                            onSuccess()
                        },
                        onError = {
                            postError(it)
                        },
                    )
                ),
            )
        } else {
            // Apply runs whether the delete succeeds or fails, so a device that had no stored
            // config can still be saved.
            loadingDialog.runTasks(
                router.deleteParentalControlConfig(
                    data.macAddress ?: "", LambdaCallback(
                        onSuccess = { _ ->
                            applyParentalConfig(data, loadingDialog, onSuccess = onSuccess)
                        },
                        onError = {
                            applyParentalConfig(data, loadingDialog, onSuccess = onSuccess)
                        },
                    )
                ),
            )
        }
    }

    private fun applyParentalConfig(
        data: ParentalControlConfig,
        loadingDialog: LoadingDialog,
        onSuccess: () -> Unit,
    ) {
        val router = routerModel ?: return
        // The switch check runs only after the write succeeds, so onSuccess fires once the config
        // is set and the switch is on.
        loadingDialog.runTasks(
            router.setParentalControlConfig(
                data, LambdaCallback(onSuccess = {
                    checkSwitchStatus(loadingDialog, onSuccess)
                }, onError = {
                    postError(it)
                })
            )
        )
    }
}
