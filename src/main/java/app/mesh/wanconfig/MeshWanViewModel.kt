/*
 * Holds a mesh router's WAN, time zone and Wi-Fi settings as LiveData for the UI, loading and
 * saving them through the router model that matches the current topology. Each load or save hands
 * its router calls to the given LoadingDialog, and results come back through callbacks that post
 * into the LiveData fields. Paired reads and writes go through a TwoSlotAggregator, whose slotA
 * and slotB callbacks feed one handler or outcome. Save methods first need an admin session and
 * the value to send; if these are missing they return without contacting the router.
 */
package app.mesh.wanconfig

import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.router.RouterModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshAdminUser
import com.tellato.dalrivo.entity.mesh.MeshTimeZone
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import helper.MeshWifiInfoHelper

class MeshWanViewModel : BaseViewModel() {
    private val connectionState = MutableLiveData<Int>(1)
    val wifiInfo = MutableLiveData<MeshWifiInfo?>()
    val routerTopology = MutableLiveData<MasterRouterTopologyInfo?>()
    /**
     * Resolved once, on first access, from the terminal topic in routerTopology at that moment, so
     * routerTopology must be set before any load or save; later changes are not seen. When it
     * resolves to null, every load and save here does nothing.
     */
    val routerModel: RouterModel? by lazy {
        UserManager.currentUserLiveData.value?.getRouterModel(
            routerTopology.value?.terminalTopic
        )
    }
    /**
     * Only this class can replace the LiveData itself; the save methods read its ubusRPCSession as
     * a precondition.
     */
    var adminUser = MutableLiveData<MeshAdminUser?>(null)
        private set
    val timeZoneList = MutableLiveData<MeshTimeZoneList?>()
    val timeZone = MutableLiveData<MeshTimeZone?>()
    val wanIpv4 = MutableLiveData<MeshWanIpv4?>()
    val wanIpv6 = MutableLiveData<MeshWanIpv6?>()
    val wanIpv4Mode = MutableLiveData<Int?>()
    val wanIpv6Mode = MutableLiveData<Int?>()
    
    /**
     * Changes the current IPv4 object in place, turning it on and setting its mode, then posts the
     * same object so observers refresh; does nothing if no IPv4 settings are loaded yet.
     */
    fun applyWanMode(mode: Int) {
        wanIpv4.value?.apply {
            enable = 1
            this.mode = mode
            wanIpv4.postValue(this)
        }
    }
    
    /**
     * The handler posts the zone list and the current zone together.
     */
    fun loadTimeZone(loadingDialog: LoadingDialog) {
        val slot = TwoSlotAggregator (
            handler = { list: MeshTimeZoneList?, zone: MeshTimeZone? ->
                timeZoneList.postValue(list)
                timeZone.postValue(zone)
            },
            onSuccess = {},
            onError = {}
        )
        routerModel?.let {
            loadingDialog.runTasks(
                it.getTimeZoneList(slot.slotA),
                it.getTimeZone(slot.slotB)
            )
        }
    }
    
    fun setTimeZone(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        // Returns early without an admin session or a chosen time zone, so no request is sent.
        val session = adminUser.value?.ubusRPCSession ?: return
        val timeZone = timeZone.value ?: return
        routerModel?.let {
            loadingDialog.runTasks(
                it.setTimeZone(
                    timeZone,
                    callback = LambdaCallback(
                        onSuccess = { onSuccess() },
                        onError = { message.postValue(it.message) }
                    )
                )
            )
        }
    }
    
    /**
     * Posts only the mode numbers, for example 2 from an IPv4 object with mode 2, not the full WAN
     * objects.
     */
    fun loadWanModes(loadingDialog: LoadingDialog) {
        val slot = TwoSlotAggregator(
            handler = { ipv4: MeshWanIpv4?, ipv6: MeshWanIpv6? ->
                wanIpv4Mode.postValue(ipv4?.mode)
                wanIpv6Mode.postValue(ipv6?.mode)
            },
            onSuccess = {},
            onError = {}
        )
        routerModel?.let {
            loadingDialog.runTasks(
                it.getWanIpv4(slot.slotA),
                it.getWanIpv6(slot.slotB)
            )
        }
    }
    
    /**
     * Posts the full IPv4 and IPv6 objects that saveWanSettings later reads and sends back.
     */
    fun loadWanSettings(loadingDialog: LoadingDialog) {
        val slot = TwoSlotAggregator(
            handler = { ipv4: MeshWanIpv4?, ipv6: MeshWanIpv6? ->
                wanIpv4.postValue(ipv4)
                wanIpv6.postValue(ipv6)
            },
            onSuccess = {},
            onError = {}
        )
        routerModel?.let {
            loadingDialog.runTasks(
                it.getWanIpv4(slot.slotA),
                it.getWanIpv6(slot.slotB)
            )
        }
    }
    
    fun saveWanSettings(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val session = adminUser.value?.ubusRPCSession ?: return
        val ipv4 = wanIpv4.value ?: return
        val ipv6 = wanIpv6.value ?: return
        // The IPv6 payload is built from both objects, so IPv4 changes such as a new mode made by
        // applyWanMode are part of it.
        val mergedIpv6 = MeshWifiInfoHelper.mergeIntoWanIpv6(ipv6, ipv4)
        // Success posts the merged IPv6 so the LiveData matches what was sent, then runs the
        // caller's callback; errors go to postMessage.
        val slot = TwoSlotAggregator(
            handler = { _: Any?, _: Any? -> },
            onSuccess = {
                wanIpv6.postValue(mergedIpv6)
                onSuccess()
            },
            onError = {
                postMessage(it.message)
            }
        )
        routerModel?.let {
            loadingDialog.runTasks(
                it.setWanIpv4(ipv4, slot.slotA),
                it.setWanIpv6(mergedIpv6, slot.slotB)
            )
        }
    }
    
    /**
     * On success the result replaces wifiInfo; on failure its message is posted to message.
     */
    fun loadWifiInfo(loadingDialog: LoadingDialog) {
        routerModel?.let {
            loadingDialog.runTasks(
                it.getWifiInfo(
                    callback = LambdaCallback(
                        onSuccess = { wifiInfo.postValue(it) },
                        onError = { message.postValue(it.message) }
                    )
                )
            )
        }
    }
    
    /**
     * Needs an admin session and loaded Wi-Fi info; otherwise it returns and the caller's
     * onSuccess never runs.
     */
    fun saveWifiInfo(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val session = adminUser.value?.ubusRPCSession ?: return
        val wifiInfo = wifiInfo.value ?: return
        // The reboot call starts only from the save's success callback, so a failed save posts its
        // error and sends no reboot.
        routerModel?.let { router ->
            loadingDialog.runTasks(
                router.setWifiSetting(
                    wifiInfo,
                    callback = LambdaCallback(
                        onSuccess = {
                            // Once saved, the mesh is rebooted before success is reported
                            router.rebootMesh(
                                callback = LambdaCallback(
                                    onSuccess = { onSuccess() },
                                    onError = { postMessage(it.message) }
                                )
                            )
                        },
                        onError = { postMessage(it.message) }
                    )
                )
            )
        }
    }
}
