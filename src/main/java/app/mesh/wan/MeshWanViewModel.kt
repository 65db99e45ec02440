/*
 * View model behind a mesh router's WAN and Wi-Fi settings. It loads WAN IPv4, WAN IPv6, Wi-Fi
 * info and per-band radio capacity and config into LiveData fields, and it sends edited values
 * back to the router. Each load or save hands several router requests to a LoadingDialog at once.
 * Their results go into the slots of an aggregator, whose first lambda takes the results in slot
 * order, and whose other two lambdas handle completion or cancellation and errors. The save
 * methods read the current LiveData values and return quietly if any are missing, so the matching
 * load must have run first.
 */
package app.mesh.wan

import action.ActionCallback
import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import callback.FourSlotAggregator
import callback.LambdaCallback
import callback.ThreeSlotAggregator
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.event.OnRouterWanSettingChange
import com.tellato.dalrivo.entity.mesh.MeshRadio
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacityConfig
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import event.EventBus
import helper.MeshWifiInfoHelper

class MeshWanViewModel : RouterDetailViewModel() {
    val wanIpv4 = MutableLiveData<MeshWanIpv4>()
    val wanIpv6 = MutableLiveData<MeshWanIpv6>()
    /**
     * Set to 1 when the 2.4G and 5G entries from MeshWifiInfoHelper have the same SSID and
     * password, and to 0 otherwise. It holds 1 until Wi-Fi info first arrives.
     */
    val credentialsMatch = MutableLiveData(1)
    val wifiInfo = MutableLiveData<MeshWifiInfo>()
    val radioCapacityConfig = MutableLiveData<MeshRadioCapacityConfig>()
    val radioConfig = MutableLiveData<MeshRadioConfig>()

    fun loadWifiAndRadios(
        loadingDialog: LoadingDialog,
        callback: ActionCallback? = null,
    ) {
        // With no router model, the method returns before onStart, so the callback gets no calls
        // at all.
        val model = routerModel ?: return
        callback?.onStart()
        val aggregator =
            FourSlotAggregator(
                { wifiInfo: MeshWifiInfo?, radio2g: MeshRadioCapacity?, radio5g: MeshRadioCapacity?, radioConfig: MeshRadioConfig? ->
                    val ssidCount = MeshRadioCapacityConfig()
                    // A fresh capacity config is built on every load, so capacities from an
                    // earlier load never stay in the list.
                    ssidCount.list = ArrayList()
                    this.wifiInfo.postValue(wifiInfo)
                    // A null wifiInfo leaves credentialsMatch at its previous value.
                    if (wifiInfo != null) {
                        val primary = MeshWifiInfoHelper.get2g(wifiInfo)
                        val secondary = MeshWifiInfoHelper.get5g(wifiInfo)
                        credentialsMatch.postValue(
                            if (primary.ssid == secondary.ssid && primary.password == secondary.password) {
                                1
                            } else {
                                0
                            },
                        )
                    }
                    if (radio2g != null) {
                        // The radio fields 0 and 1 match the indexes passed to getRadioCapacity
                        // below.
                        radio2g.radio = 0
                        ssidCount.list?.add(radio2g)
                    }
                    if (radio5g != null) {
                        radio5g.radio = 1
                        ssidCount.list?.add(radio5g)
                    }
                    // applyRadio strips the descriptions from radioConfig in place before it is
                    // posted, so observers see the bare values. The descriptions end up on the
                    // matching capacity entries instead.
                    applyRadio(radioConfig?.get2gRadio(), ssidCount.get2gRadioCapacity())
                    applyRadio(radioConfig?.get5gRadio(), ssidCount.get5gRadioCapacity())
                    this.radioConfig.postValue(radioConfig)
                    radioCapacityConfig.postValue(ssidCount)
                },
                { callback?.onCancel() },
                {
                    postError(it)
                    callback?.onFailure()
                },
            )

        // The slot order A to D must match the parameter order of the aggregator's first lambda.
        loadingDialog.runTasks(
            model.getWifiInfo(aggregator.slotA),
            model.getRadioCapacity(0, aggregator.slotB),
            model.getRadioCapacity(1, aggregator.slotC),
            model.getRadioConfig(aggregator.slotD),
        )
    }

    fun loadWanSettings(
        loadingDialog: LoadingDialog,
        callback: ActionCallback?,
    ) {
        val model = routerModel ?: return
        callback?.onStart()
        val aggregator =
            ThreeSlotAggregator(
                { ipv4: MeshWanIpv4?, ipv6: MeshWanIpv6?, wifi: MeshWifiInfo? ->
                    if (ipv4 != null && ipv4.mtu != null && ipv4.mtu == 0) {
                        ipv4.mtu = 1500
                    }
                    this.wanIpv4.postValue(ipv4)
                    wanIpv6.postValue(ipv6)
                    wifiInfo.postValue(wifi)
                    if (wifi != null) {
                        val primary = MeshWifiInfoHelper.get2g(wifi)
                        val secondary = MeshWifiInfoHelper.get5g(wifi)
                        credentialsMatch.postValue(
                            if (primary.ssid == secondary.ssid && primary.password == secondary.password) {
                                1
                            } else {
                                0
                            },
                        )
                    }
                },
                { callback?.onCancel() },
                {
                    postError(it)
                    callback?.onFailure()
                },
            )

        loadingDialog.runTasks(
            model.getWanIpv4(aggregator.slotA),
            model.getWanIpv6(aggregator.slotB),
            model.getWifiInfo(aggregator.slotC),
        )
    }

    /**
     * Reads the standard, bandwidth and channel strings in "value(description)" form. The radio
     * keeps only the value, and each description is copied onto the matching capacity entries. The
     * standard is handled first, so the bandwidth list is looked up by the stripped standard. A
     * value without parentheses is left untouched, which makes a second call a no-op.
     */
    fun applyRadio(
        radio: MeshRadio?,
        capacity: MeshRadioCapacity?,
    ) {
        if (radio != null) {
            params(radio.standard)?.let { (value, description) ->
                radio.standard = value
                capacity?.modes?.filter { it.mode == radio.standard }?.forEach { it.description = description }
            }
            params(radio.bandwidth)?.let { (value, description) ->
                radio.bandwidth = value
                capacity
                    ?.getBandwidthList(radio.standard)
                    ?.filter { it.bandwidth == radio.bandwidth }
                    ?.forEach { it.description = description }
            }
            // The channel description goes onto the bandwidth entries whose standard and bandwidth
            // match the radio's. For example, with bandwidth "80MHz" and channel "0(Auto)", those
            // entries get autoChannel "0" and description "Auto".
            params(radio.channel)?.let { (value, description) ->
                radio.channel = value
                capacity
                    ?.getBandwidthList(radio.standard)
                    ?.filter { it.bandwidth == radio.bandwidth }
                    ?.forEach {
                        it.autoChannel = value
                        it.autoChannelDescription = description
                    }
            }
        }
    }

    fun performAction(
        loadingDialog: LoadingDialog,
        success: () -> Unit,
    ) {
        // If there is no router model, nothing runs and success is never called.
        routerModel?.let { model ->
            loadingDialog.runTasks(
                model.restartWifi(
                    LambdaCallback(
                        { success() },
                        { postError(it) },
                    ),
                ),
            )
        }
    }

    fun applyRadioConfig(
        loadingDialog: LoadingDialog,
        plc: Boolean = false,
        success: () -> Unit,
    ) {
        // Needs both wifiInfo and radioConfig, so loadWifiAndRadios must have run first. The plc
        // flag is passed through to setWifiAndRadio unchanged.
        val info = wifiInfo.value ?: return
        val config = radioConfig.value ?: return
        routerModel?.let { model ->
            loadingDialog.runTasks(
                model.setWifiAndRadio(
                    info,
                    config,
                    LambdaCallback(
                        { success() },
                        { postError(it) },
                    ),
                    plc,
                ),
            )
        }
    }

    fun fetchStatus(
        loadingDialog: LoadingDialog,
        onSuccess: () -> Unit,
    ) {
        // The Wi-Fi restart and the WAN restart are sent together rather than one after the other.
        routerModel?.let { model ->
            val aggregator =
                TwoSlotAggregator(
                    { _: Any?, _: Any? -> },
                    { onSuccess() },
                    { postError(it) },
                )
            // The success lambda ignores the results; onSuccess is called through the second
            // callback, after both restarts have come back.
            loadingDialog.runTasks(
                model.restartWifi(aggregator.slotA),
                model.restartWan(aggregator.slotB),
            )
        }
    }

    fun setWanMode(mode: Int) {
        // Changes the object already held in wanIpv4 and posts it again so observers refresh. It
        // forces enable to 1, and it does nothing before the IPv4 settings have loaded.
        wanIpv4.value?.let { ipv4 ->
            ipv4.enable = 1
            ipv4.mode = mode
            wanIpv4.postValue(ipv4)
        }
    }

    fun applyWanSettings(
        loadingDialog: LoadingDialog,
        onSuccess: () -> Unit,
    ) {
        val ipv4 = wanIpv4.value ?: return
        // The IPv6 settings sent are a merge of the loaded IPv6 values with the current IPv4
        // settings. If anything is missing, the method returns without calling onSuccess or
        // postError.
        val ipv6 = wanIpv6.value?.let { value -> MeshWifiInfoHelper.mergeIntoWanIpv6(value, ipv4) } ?: return
        val info = wifiInfo.value ?: return
        val model = routerModel ?: return
        val aggregator =
            ThreeSlotAggregator(
                { _: Any?, _: Any?, _: Any? -> },
                {
                    // The event carries the router's serial number, or an empty string when
                    // routerInfo is null. Its flag is true only when the IPv4 mode is 2.
                    EventBus.post(
                        OnRouterWanSettingChange(
                            (routerInfo.value as MasterRouterTopologyInfo?)?.serialNumber ?: "",
                            ipv4.mode == 2,
                        ),
                    )
                    // Set synchronously, so the merged IPv6 settings are stored before onSuccess
                    // runs.
                    wanIpv6.value = ipv6
                    onSuccess()
                },
                { postError(it) },
            )

        loadingDialog.runTasks(
            model.setWanIpv4(ipv4, aggregator.slotA),
            model.setWanIpv6(ipv6, aggregator.slotB),
            model.setWifiSetting(info, aggregator.slotC),
        )
    }

    /** Splits a "value(description)" string into its value and the text inside the parentheses. */
    fun params(description: String?): Pair<String, String>? {
        if (description == null) return null
        val firstIndex = description.indexOf("(")
        val lastIndex = description.lastIndexOf(")")
        // Uses the first "(" and the last ")". For example, "a(b)c" gives ("a", "b"), and any text
        // after the last ")" is dropped. A missing or reversed pair of parentheses gives null.
        return if (firstIndex >= 0 && lastIndex >= 0 && firstIndex < lastIndex) {
            description.substring(0, firstIndex) to description.substring(firstIndex + 1, lastIndex)
        } else {
            null
        }
    }
}
