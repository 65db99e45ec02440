/*
 * Holds the state of one client device for a detail screen and lets that screen allow or remove
 * the device's MAC access rule. refresh and showLoadingDialog both send six router queries. Each
 * query is handed one slot of a SixSlotAggregator, whose combining lambda receives the six results
 * as parameters. That lambda picks the entries whose MAC equals the topology MAC, ignoring case,
 * and posts them to the LiveData fields. addMacAccessControl writes a rule and then makes sure the
 * master switch is on. Every request is handed to a LoadingDialog or timer session through
 * runTasks.
 */
package devicehome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.topology2.RouterTopologyViewModel
import callback.LambdaCallback
import callback.SixSlotAggregator
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.mesh.MeshMacAccessControlList
import com.tellato.dalrivo.entity.mesh.MeshMacLimit
import com.tellato.dalrivo.entity.mesh.MeshMacLimitList
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.util.Locale
import action.ActionCallback

class DeviceDetailViewModel : RouterTopologyViewModel() {

    // 是否有连接的设备信息
    val staInfo: MutableLiveData<STAInfo?> = MutableLiveData()

    // 所在的AP信息
    val nodeInfo: MutableLiveData<MeshNodeInfo?> = MutableLiveData()

    //是否允许上网
    val accessControl: MutableLiveData<MacAccessControl?> = MutableLiveData()

    // MAC限制配置
    val macLimit = MutableLiveData<MeshMacLimit?>()

    // 家长控制开启参数
    val parentalControl: MutableLiveData<ParentalControlConfig?> = MutableLiveData()

    // 外网IPV4
    val wanIpv4: MutableLiveData<MeshWanIpv4?> = MutableLiveData()


    /**========================== 访问控制 ====================================*/

    /**
     * 设置MAC访问控制列表
     */
    fun addMacAccessControl(loadingDialog: LoadingDialog) {

        // With no MAC in deviceTopology, the method returns before any request, so the dialog
        // never starts.
        val macAddress = deviceTopology.value?.macAddress ?: return
        val hostName = deviceTopology.value?.hostName
        // A null or empty host name is stored as "unknown". For example, hostName "" gives
        // deviceName "unknown".
        val name = if (hostName.isNullOrEmpty()) {
            "unknown"
        } else {
            hostName
        }

        val newAccess = MacAccessControl().apply {
            deviceName = name
            this.macAddress = macAddress
        }
        // The ?.run hands the task to the dialog only when routerModel is non-null and the setter
        // returns a task. Otherwise nothing is sent and neither callback fires.
        routerModel?.setMacAccessControl(newAccess,
            LambdaCallback<Any?>({
                // Posts the locally built rule rather than refetching the list. postValue delivers
                // on the main thread later, so a read of accessControl.value right after may still
                // see the old rule.
                accessControl.postValue(newAccess)
                // Runs only after the rule write succeeds, so the master-switch check follows the
                // new rule.
                queryMacAccessControlEnable(loadingDialog)
            }) {
                // Only the message text is posted here, while the other methods pass the whole
                // error to postError.
                postMessage(it.message)
            }
        )?.run { loadingDialog.runTasks(this) }

    }


    /**
     * 删除当前设备的MAC访问控制
     */
    fun deleteMacAccessControl(loadingDialog: LoadingDialog) {
        // The MAC comes from the loaded rule, not from deviceTopology. If no rule has been loaded
        // or posted yet, nothing is deleted.
        val macAddress = accessControl.value?.macAddress ?: return
        routerModel?.deleteMacAccessControl(macAddress,
            LambdaCallback<Any?>({
                // Posting null tells observers the device no longer has a rule.
                accessControl.postValue(null)
            }) {
                postError(it)
            })?.run { loadingDialog.runTasks(this) }
    }

    /**
     * 设置MAC访问控制规则使能
     */
    private fun enableMacAccessControl(loadingDialog: LoadingDialog) {
        // Writes 1, the same value queryMacAccessControlEnable treats as on. Success needs no
        // action, so its lambda is empty.
        routerModel?.setMacAccessControlEnable(1, LambdaCallback<Any?>({ _ ->
        }) {
            postError(it)
        })?.run { loadingDialog.runTasks(this) }
    }

    /**
     * 查询Mac的访问控制主开关的开启状态
     */
    private fun queryMacAccessControlEnable(loadingDialog: LoadingDialog) {
        routerModel?.getMacAccessControlEnable(
            LambdaCallback({
                // A null response or any value other than 1 counts as off. For example, enable = 0
                // or a null body both trigger enableMacAccessControl.
                val enable = (it?.enable == 1)
                if (!enable) {
                    // 主开关未开启时，开启访问控制主开关
                    enableMacAccessControl(loadingDialog)
                }
            }) {
                postError(it)
            })?.run { loadingDialog.runTasks(this) }

    }

    override fun refresh(
        lifecycle: Lifecycle,
        timerTaskControl: TimerRefreshViewModel.TimerSession
    ) {
        // Same MAC guard as the dialog path. Without it no query is made and the fields keep their
        // last values.
        val mac = deviceTopology.value?.macAddress ?: return
        routerModel?.let {
            // The six type parameters follow slots A to F. They must match the getter passed to
            // each slot below, or results arrive in the wrong lambda parameter. The empty second
            // lambda means a cancelled timer fetch posts nothing.
            val slot = SixSlotAggregator<MeshMap?, MeshSTAInfo?, MeshMacAccessControlList?, MeshMacLimitList?, ParentalControlConfigList?, MeshWanIpv4?>({ node, sta, acl, mac_limit, pc, ip4 ->
                val staInfo = sta?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                }
                // Null is posted when no station matches, which clears an earlier value. The node
                // lookup then compares the node's serial number or MAC with the station's
                // access-point fields, both lowercased with Locale.ROOT.
                this@DeviceDetailViewModel.staInfo.postValue(staInfo)
                // node
                this@DeviceDetailViewModel.nodeInfo.postValue(node?.list?.find { nodeItem ->
                    (nodeItem.meshNodeInfo?.serialNumber?.lowercase(Locale.ROOT) == staInfo?.accessPointSerialNumber?.lowercase(
                        Locale.ROOT
                    ) ||
                            nodeItem.meshNodeInfo?.macAddress?.lowercase(Locale.ROOT) == staInfo?.accessPointMacAddress?.lowercase(
                                Locale.ROOT
                            ))
                }?.meshNodeInfo)

                // acl
                accessControl.postValue(acl?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })
                // maclimit
                macLimit.postValue(mac_limit?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })

                // pare control
                parentalControl.postValue( pc?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })

                // The WAN result is posted whole, not looked up by MAC.
                wanIpv4.postValue(ip4)
            }, {})

            // The timer session runs these six requests. Each request's slot decides which
            // combining-lambda parameter receives its result.
            timerTaskControl.runTasks(
                it.getMeshMap(slot.slotA),
                it.getStaInfo(slot.slotB),
                it.getMacAccessControlList(slot.slotC),
                it.getMacLimitList(slot.slotD),
                it.getParentalControlConfigList(slot.slotE),
                it.getWanIpv4(slot.slotF)
            )
        }
    }

    /**
     * This is the same six-request fetch as refresh, but it is tracked by the loading
     * dialog and reports onStart, onCancel and onError. The callback never gets onStart if there
     * is no MAC, and never hears back if routerModel is null.
     */
    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        val mac = deviceTopology.value?.macAddress ?: return

        routerModel?.let {
            // onStart fires only once both the MAC and routerModel are present, so a caller never
            // sees onStart without a request being sent.
            actionCallback?.onStart()
            // Unlike refresh, cancel and failure are passed on to actionCallback.
            val slot = SixSlotAggregator<MeshMap?, MeshSTAInfo?, MeshMacAccessControlList?, MeshMacLimitList?, ParentalControlConfigList?, MeshWanIpv4?>({ node, sta, acl, mac_limit, pc, ip4 ->
                val staInfo = sta?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                }
                this@DeviceDetailViewModel.staInfo.postValue(staInfo)
                // node
                this@DeviceDetailViewModel.nodeInfo.postValue(node?.list?.find { nodeItem ->
                    (nodeItem.meshNodeInfo?.serialNumber?.lowercase(Locale.ROOT) == staInfo?.accessPointSerialNumber?.lowercase(
                        Locale.ROOT
                    ) ||
                            nodeItem.meshNodeInfo?.macAddress?.lowercase(Locale.ROOT) == staInfo?.accessPointMacAddress?.lowercase(
                                Locale.ROOT
                            ))
                }?.meshNodeInfo)

                // acl
                accessControl.postValue(acl?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })
                // maclimit
                macLimit.postValue(mac_limit?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })
                // pare control
                parentalControl.postValue( pc?.list?.find { infoSta ->
                    infoSta.macAddress.equals(mac, true)
                })
                // Posted last; its result is shown exactly as the router returned it.
                wanIpv4.postValue(ip4)
            }, { actionCallback?.onCancel() }, { actionCallback?.onFailure() })

            // Any change to the slot order here must be mirrored in refresh.
            loadingDialog.runTasks(
                it.getMeshMap(slot.slotA),
                it.getStaInfo(slot.slotB),
                it.getMacAccessControlList(slot.slotC),
                it.getMacLimitList(slot.slotD),
                it.getParentalControlConfigList(slot.slotE),
                it.getWanIpv4(slot.slotF)
            )
        }
    }
}
