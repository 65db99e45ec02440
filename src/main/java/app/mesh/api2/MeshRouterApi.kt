/*
 * Adapts the RouterModel interface to a MeshTaskApi worker. Most reads and writes go straight to
 * one worker call, sometimes through a converter. Setters whose app-side entity differs from the
 * worker's copy field by field into the v1 entity first. Wifi reads fetch host and guest data in
 * parallel and merge them into one result. Multi-step writes run as coroutines on a fresh
 * MainScope, and the returned JobLifecycleTask wraps that Job so the caller can cancel it.
 */
package app.mesh.api2

import app.router.RouterModel
import callback.ApiError
import callback.Callback
import callback.JobLifecycleTask
import callback.LambdaCallback
import callback.withConverter
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.mesh.MeshDHCPPool
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.entity.mesh.MeshDMZ
import com.tellato.dalrivo.entity.mesh.MeshDhcpV6
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.entity.mesh.MeshLED
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.entity.mesh.MeshMacAccessControlEnable
import com.tellato.dalrivo.entity.mesh.MeshMacAccessControlList
import com.tellato.dalrivo.entity.mesh.MeshMacLimitList
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshPerformanceInfo
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.entity.mesh.MeshPortForwardingList
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.MeshStatus
import com.tellato.dalrivo.entity.mesh.MeshSystemLog
import com.tellato.dalrivo.entity.mesh.MeshTimeZone
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.mesh.MeshTimingReboot
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.mesh.MeshUpgradeStatus
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.mesh.MeshWifiLimitConfig
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOffConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.v1.MeshData
import com.tellato.dalrivo.entity.v1.MeshGuestWifi
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import com.tellato.dalrivo.entity.v1.MeshParentalControl
import com.tellato.dalrivo.model.router.base.LifecycleTask
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Implements RouterModel by forwarding each call to worker. Reads that need reshaping pass a
 * converter through withConverter, and operations this backend lacks answer with notifyUnsupported
 * instead of reaching the worker. Each public job reports exactly once, through either onSuccess or
 * onError.
 */
class MeshRouterApi(
    val worker: MeshTaskApi,
) : BaseMeshApi(), RouterModel {


    /**
     * Builds the combined wifi and radio state from one host request and one guest request.
     * Success needs both results of the expected types. Radio config and both radio capacities
     * come from the host result only, and the guest result feeds only the wifi list.
     */
    suspend fun wifiAndRadioJob(callback: Callback<RouterModel.WifiRadioState>) {
        coroutineScope {
            // Both async blocks start before either await, so the two worker requests overlap.
            // Awaiting host first does not make them run in sequence. An exception thrown in
            // either child cancels the other and propagates out of coroutineScope.
            val hostWifi = async { hostWifiTask() }
            val guestWifi = async { guestWifiTask() }
            val hostResult = hostWifi.await()
            val guestResult = guestWifi.await()
            // Each task returns Any, holding either the data or whatever the worker passed to
            // onError. These type checks pick the success path and smart-cast both values for the
            // generator calls below.
            if (hostResult is MeshHostWifi && guestResult is MeshGuestWifi) {
                val wifiSetting = MeshWifiInfo().apply {
                    // The list holds four entries in a fixed order: host 2.4G, guest 2.4G, host
                    // 5G, guest 5G. Each guest entry is built with the host result as input.
                    // wifiSettingJob builds the same list, so keep the two in step.
                    list = arrayListOf(
                        hostResult.generateMeshWifiInfo2G(),
                        guestResult.generateMeshWifiInfo2G(hostResult),
                        hostResult.generateMeshWifiInfo5G(),
                        guestResult.generateMeshWifiInfo5G(hostResult)
                    )
                }
                // Holds two entries in order, 2.4G then 5G, both generated from the host result.
                val wifiRadio = MeshRadioConfig().apply {
                    list = arrayListOf(
                        hostResult.generateMeshRadioConfig2G(),
                        hostResult.generateMeshRadioConfig5G()
                    )
                }
                val wifiRadiusCapacity2G = hostResult.generateMeshRadioCapacity2G()
                val wifiRadiusCapacity5G = hostResult.generateMeshRadioCapacity5G()
                callback.onSuccess(
                    RouterModel.WifiRadioState(
                        wifiSetting,
                        wifiRadio,
                        wifiRadiusCapacity2G,
                        wifiRadiusCapacity5G
                    )
                )
            } else {
                // The host error takes precedence over the guest error. For example, if host is
                // MeshHostWifi and guest is an ApiError, the guest's ApiError is reported. If
                // neither is an ApiError but a type check failed, the pair itself is wrapped by
                // ApiError.fromObject.
                callback.onError(
                    hostResult as? ApiError ?: guestResult as? ApiError ?: ApiError.fromObject(hostResult to guestResult)
                )
            }
        }
    }

    /**
     * Same parallel host/guest fetch and error selection as wifiAndRadioJob, but reports only the
     * four-entry wifi list, with no radio config or capacity.
     */
    suspend fun wifiSettingJob(callback: Callback<MeshWifiInfo>) {
        coroutineScope {
            // Both requests are started before the first await, so they run concurrently.
            val hostWifi = async { hostWifiTask() }
            val guestWifi = async { guestWifiTask() }
            val hostResult = hostWifi.await()
            val guestResult = guestWifi.await()
            if (hostResult is MeshHostWifi && guestResult is MeshGuestWifi) {
                val wifiSetting = MeshWifiInfo().apply {
                    list = arrayListOf(
                        hostResult.generateMeshWifiInfo2G(),
                        guestResult.generateMeshWifiInfo2G(hostResult),
                        hostResult.generateMeshWifiInfo5G(),
                        guestResult.generateMeshWifiInfo5G(hostResult)
                    )
                }
                callback.onSuccess(wifiSetting)
            } else {
                // Error priority matches wifiAndRadioJob: the host's ApiError first, then the
                // guest's, then a wrapped pair.
                callback.onError(
                    hostResult as? ApiError ?: guestResult as? ApiError ?: ApiError.fromObject(hostResult to guestResult)
                )
            }
        }
    }


    // Resumes with either the guest wifi or the ApiError reported by the worker.
    private suspend fun guestWifiTask(): Any {
        // Moves the suspension onto Dispatchers.IO. The worker call below is therefore made from
        // an IO thread, and the caller's dispatcher is restored on return.
        return withContext(Dispatchers.IO) {
            // Bridges the worker's callback into a suspension. Both outcomes resume normally
            // rather than with an exception, so the caller must type-check the returned value. If
            // the coroutine is cancelled first, a later resume is ignored by the cancellable
            // continuation.
            suspendCancellableCoroutine { continuation ->
                worker.getGuestWifi(LambdaCallback(
                    onSuccess = { guestWifi ->
                        continuation.resume(guestWifi)
                    },

                    onError = { err ->
                        continuation.resume(err)
                    }
                ))
            }
        }
    }

    // Resumes with either the host wifi or the ApiError reported by the worker.
    private suspend fun hostWifiTask(): Any {
        // Runs on Dispatchers.IO like guestWifiTask, so wifiAndRadioJob and wifiSettingJob can run
        // both suspensions side by side.
        return withContext(Dispatchers.IO) {
            // Errors resume as values, not exceptions, so a worker failure does not cancel the
            // sibling guest request inside coroutineScope.
            suspendCancellableCoroutine { continuation ->
                worker.getHostWifi(LambdaCallback(
                    onSuccess = { hostWifi ->
                        continuation.resume(hostWifi)
                    },
                    onError = { err ->
                        continuation.resume(err)
                    }
                ))
            }
        }
    }

    override fun setParentalControlSwitch(data: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask {
        return worker.setParentalControlSwitch(data, callback)
    }

    override fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask {
        // The worker's raw mesh-map result passes through MeshMapConverter before callback
        // receives it. getMeshInfo issues the same request with a different converter.
        return worker.getMeshMap(callback.withConverter(MeshMapConverter))
    }

    override fun rebootMesh(callback: Callback<Any>): LifecycleTask {
        // The identity converter passes the worker's value through unchanged while adapting
        // callback to the type the worker's method takes.
        return worker.rebootMesh(callback.withConverter { it })
    }

    override fun restartWifi(callback: Callback<Any>): LifecycleTask {
        return worker.restartWifi(callback)
    }

    override fun setUpnp(data: MeshUPNP, callback: Callback<Any>): LifecycleTask {
        return worker.setUpnp(data, callback)
    }

    /**
     * Passed through without a converter, so the worker's result already has the MeshTimeZone
     * type.
     */
    override fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask {
        return worker.getTimeZone(callback)
    }

    override fun getParentalControlConfigList(callback: Callback<ParentalControlConfigList>): LifecycleTask {
        // Reads the parental-control list. getParentalControlSwitch sends this same worker request
        // but converts it to a switch state instead of a config list.
        return worker.getParentalControlList(callback.withConverter(ParentalControlConverter))
    }

    override fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask {
        return worker.getPortForwardingList(callback.withConverter(PortForwardingConverter))
    }

    override fun setTimeZone(meshTimeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask {
        // newData is the same object as meshTimeZone. No copy or field mapping happens before the
        // worker call.
        val newData = meshTimeZone
        return worker.setTimeZone(newData, callback)
    }

    override fun clearCache(callback: Callback<MeshData>): LifecycleTask {
        // The result is passed through MeshDataIdentityMapper before reaching callback as
        // MeshData.
        return worker.clearCache(callback.withConverter(MeshDataIdentityMapper))
    }

    override fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask {
        return worker.getDhcpV6(callback)
    }

    override fun setDhcpV6(meshDhcpV6: MeshDhcpV6, callback: Callback<Any>): LifecycleTask {
        return worker.setDhcpV6(meshDhcpV6, callback)
    }

    override fun triggerNetworking(callback: Callback<Any>): LifecycleTask {
        return worker.triggerNetworking(callback)
    }

    override fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask {
        return worker.getDhcpReservationList(callback.withConverter(DhcpReservationListMapper))
    }

    override fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask {
        return worker.getUpnp(callback)
    }

    override fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask {
        return worker.getTimingReboot(callback.withConverter(TimingRebootConverter))
    }

    override fun restoreDefaults(callback: Callback<Any>): LifecycleTask {
        // Restoring defaults is carried out by the worker's resetMesh, and MeshDataToObjectMapper
        // adapts its result to Callback<Any>.
        return worker.resetMesh(callback.withConverter(MeshDataToObjectMapper))
    }

    override fun deleteParentalControlConfig(macAddress: String, callback: Callback<Any>): LifecycleTask {
        return worker.deleteParentalControl(macAddress, callback)
    }

    override fun getLanIP(callback: Callback<MeshLanIP>): LifecycleTask {
        // The converter is the CONVERTER member of LanIpConverter, not LanIpConverter itself.
        return worker.getLanIp(callback.withConverter(LanIpConverter.CONVERTER))
    }

    override fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask {
        return worker.getTimeZoneList(callback)
    }

    override fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask {
        return worker.deleteDhcpReservation(macAddress, callback)
    }

    override fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask {
        // The worker's mesh status is reshaped by MeshStatusConverter before delivery.
        return worker.getMeshStatus(callback.withConverter(MeshStatusConverter))
    }

    override fun setDhcpPool(data: MeshDHCPPool, callback: Callback<Any>): LifecycleTask {
        // The data argument is ignored. The caller learns through notifyUnsupported that this
        // backend does not accept DHCP pool changes, and getDhcpPool answers the same way.
        return notifyUnsupported(callback)
    }

    override fun getWanStatus(callback: Callback<MeshWanStatus>): LifecycleTask {
        // WAN status is derived from the worker's flow-rate request via WanFlowRateConverter. No
        // separate status request is made.
        return worker.getWanFlowRate(callback.withConverter(WanFlowRateConverter))
    }

    override fun setRadioConfig(config: MeshRadioConfig, callback: Callback<Any>): LifecycleTask {
        // A new MainScope is created for each call, so this job is tied to no shared scope and is
        // cancelled only through the returned JobLifecycleTask. RadioConfigJob is started by
        // calling it as a function, unlike the other jobs, which use run().
        return JobLifecycleTask(MainScope().launch { RadioConfigJob(config, callback, this@MeshRouterApi)() })
    }

    override fun setParentalControlConfig(data: ParentalControlConfig, callback: Callback<Any>): LifecycleTask {
        // Maps the app-side config field by field into the v1 entity the worker expects.
        val repParentalControl = MeshParentalControl().apply {
            device_name = data.description
            mac_addr = data.macAddress
            // URL filtering is switched on for every config sent through this method, whatever
            // data contains.
            url_filter_enable = 1
            // The mode is inverted between the two models: urlFilterMode 1 becomes 0, and any
            // other value, including 0 or null, becomes 1.
            url_filter_mode = if (data.urlFilterMode == 1) 0 else 1
            url = data.url
            start_time = data.timeStart
            end_time = data.endTime
            week = data.weekDate
        }

        return worker.setParentalControl(repParentalControl, callback)
    }

    override fun getParentalControlSwitch(callback: Callback<ParentalControlSwitch>): LifecycleTask {
        // Shares the parental-control list request with getParentalControlConfigList.
        // ParentalControlSwitchConverter derives the switch state from it.
        return worker.getParentalControlList(callback.withConverter(ParentalControlSwitchConverter))
    }

    override fun getFirmwareInfo(callback: Callback<MeshFirmwareInfo>): LifecycleTask {
        // Firmware info comes from the worker's upgrade-info request, reshaped by
        // UpgradeInfoToFirmwareMapper.
        return worker.getUpgradeInfo(callback.withConverter(UpgradeInfoToFirmwareMapper))
    }

    override fun setWifiSetting(meshWifiInfo: MeshWifiInfo, callback: Callback<Any>, applyNow: Boolean): LifecycleTask {
        // applyNow is handed to SetWifiSettingJob, which decides when the change takes effect. The
        // launch returns at once, and the callback is reached only through the job.
        return JobLifecycleTask(MainScope().launch { SetWifiSettingJob(meshWifiInfo, applyNow, callback, this@MeshRouterApi).run() })
    }

    override fun getWifiLimitConfig(callback: Callback<MeshWifiLimitConfig>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setWanIpv4(meshWanIpv4: MeshWanIpv4, callback: Callback<Any>): LifecycleTask {
        // Runs as a cancellable coroutine job, like the other multi-step setters, rather than as a
        // single worker call.
        return JobLifecycleTask(MainScope().launch { SetWanIpv4Job(meshWanIpv4, callback, this@MeshRouterApi).run() })
    }

    override fun getPerformanceInfo(callback: Callback<MeshPerformanceInfo>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask {
        // The worker's upgrade status is converted by MeshUpgradeInfoConverter before delivery.
        return worker.getUpgradeStatus(callback.withConverter(MeshUpgradeInfoConverter))
    }

    override fun setLanIP(data: MeshLanIP, callback: Callback<Any>): LifecycleTask {
        // The fully qualified name selects the v1 MeshLanIP, which differs from the imported mesh
        // MeshLanIP of the same simple name.
        val newData = com.tellato.dalrivo.entity.v1.MeshLanIP().apply {
            ipaddr = data.ipAddress
            netmask = data.subnetMask
            // No MAC address is taken from data. Only the IP address and subnet mask are copied.
            macaddr = ""
        }
        return worker.setLanIp(newData, callback)
    }

    override fun setWifiAndRadio(
        meshWifiInfo: MeshWifiInfo,
        meshRadioConfig: MeshRadioConfig,
        callback: Callback<Any>,
        applyNow: Boolean,
        restartWifi: Boolean?
    ): LifecycleTask {
        return JobLifecycleTask(MainScope().launch {
            // restartWifi may be null and is passed to SetWifiAndRadioJob unchanged, together with
            // applyNow and both configs.
            SetWifiAndRadioJob(meshWifiInfo, applyNow, callback, meshRadioConfig, restartWifi, this@MeshRouterApi).run()
        })
    }

    override fun setLed(data: MeshLED, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun restartWan(callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setWifiLimitConfig(config: MeshWifiLimitConfig, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun deleteMacAccessControl(macAddress: String, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun unbindRouter(account: String, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setDmz(data: MeshDMZ, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getSystemLog(page: Int, pageSize: Int, callback: Callback<MeshSystemLog>): LifecycleTask {
        // page and pageSize go to the worker unchanged, with no range checks here.
        return worker.getSystemLog(page, pageSize, callback)
    }

    override fun setMacLimitList(data: MeshMacLimitList, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getMacLimitList(callback: Callback<MeshMacLimitList>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getWifiAndRadio(callback: Callback<RouterModel.WifiRadioState>): LifecycleTask {
        // Starts the parallel host/guest fetch on a fresh MainScope. Cancelling the returned task
        // cancels both child requests through structured concurrency.
        return JobLifecycleTask(MainScope().launch { wifiAndRadioJob(callback) })
    }

    override fun getMeshInfo(callback: Callback<MeshInfo>): LifecycleTask {
        // Uses the same mesh-map request as getMeshMap, with a converter that yields MeshInfo
        // instead of MeshMap.
        return worker.getMeshMap(callback.withConverter(MeshMapToInfoMapper))
    }

    override fun setTimingReboot(data: MeshTimingReboot, callback: Callback<Any>): LifecycleTask {
        // Builds the v1 reboot schedule, whose fields are strings.
        val newData = com.tellato.dalrivo.entity.v1.MeshTimingReboot().apply {
            // A null enable or restartMode stays null through the safe call instead of becoming
            // the text "null".
            enable = data.enable?.toString()
            start_time = data.restartTime
            // Day separators change from commas to semicolons, so "1,3,5" is sent as "1;3;5". A
            // null weekDate stays null.
            wday = data.weekDate?.replace(",", ";")
            type = data.restartMode?.toString()
        }
        // The worker's reply passes through MeshDataIdentity before reaching the Callback<Any>.
        return worker.setTimingReboot(newData, callback.withConverter(MeshDataIdentity))
    }

    override fun getWifiTimingOffConfig(callback: Callback<MeshWifiTimingOffConfig>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getWanIpv4(callback: Callback<MeshWanIpv4>): LifecycleTask {
        // getWanIpv6 uses the same getWanInfo request. The converter alone decides which address
        // family is extracted.
        return worker.getWanInfo(callback.withConverter(WanIpv4Converter))
    }

    override fun setWifiTimingOffConfig(config: MeshWifiTimingOffConfig, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getDhcpPool(callback: Callback<MeshDHCPPool>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setWanIpv6(meshWanIpv6: MeshWanIpv6, callback: Callback<Any>): LifecycleTask {
        // The IPv6 WAN write runs as a launched job. setWanIpv4Ipv6 uses a separate job that takes
        // both configs.
        return JobLifecycleTask(MainScope().launch { SetWanIpv6Job(meshWanIpv6, callback, this@MeshRouterApi).run() })
    }

    override fun setMacAccessControl(data: MacAccessControl, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setPortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        // PortForwardingJob is started by invoking it, like RadioConfigJob. The callback is
        // notified from inside the job.
        return JobLifecycleTask(MainScope().launch { PortForwardingJob(callback, this@MeshRouterApi, data)() })
    }

    override fun pingHost(
        address: String,
        callback: Callback<MeshPingResult>,
    ): LifecycleTask {
        // The address is forwarded unchanged, with no validation here.
        return worker.pingHost(address, callback)
    }

    override fun getWanIpv6(callback: Callback<MeshWanIpv6>): LifecycleTask {
        return worker.getWanInfo(callback.withConverter(WanIpv6Converter))
    }

    override fun getRadioCapacity(radioId: Int, callback: Callback<MeshRadioCapacity>): LifecycleTask {
        // Radio capacity is derived from the host wifi request. radioId is given to
        // RadioCapacityConverter to select the radio.
        return worker.getHostWifi(callback.withConverter(RadioCapacityConverter(radioId)))
    }

    override fun getMacAccessControlEnable(callback: Callback<MeshMacAccessControlEnable>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getLed(callback: Callback<MeshLED>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun upgradeFirmware(callback: Callback<Any>): LifecycleTask {
        // The identity converter forwards the worker's value unchanged while matching the callback
        // type the worker takes.
        return worker.upgradeFirmware(callback.withConverter { it })
    }

    override fun getRadioConfig(callback: Callback<MeshRadioConfig>): LifecycleTask {
        // Like getRadioCapacity, this reads host wifi data and reshapes it, here with
        // RadioConfigConverter.
        return worker.getHostWifi(callback.withConverter(RadioConfigConverter))
    }

    override fun setWanIpv4Ipv6(meshWanIpv4: MeshWanIpv4, meshWanIpv6: MeshWanIpv6, callback: Callback<Any>): LifecycleTask {
        // Both WAN configs go to one SetWanIpv4Ipv6Job, so the two writes share a single
        // cancellable task.
        return JobLifecycleTask(MainScope().launch { SetWanIpv4Ipv6Job(meshWanIpv4, meshWanIpv6, callback, this@MeshRouterApi).run() })
    }

    override fun deletePortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        // Only the inner address, inner port, protocol and external port are copied. The worker
        // identifies the rule to delete from these four fields.
        val newData = com.tellato.dalrivo.entity.v1.MeshPortForwarding().apply {
            in_ipaddr = data.innerIpAddress
            in_port = data.innerPort
            proto = data.protocol
            ex_port = data.externalPort
        }
        return worker.deletePortForwarding(newData, callback)
    }

    override fun getMacAccessControlList(callback: Callback<MeshMacAccessControlList>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setDhcpReservation(data: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask {
        val newData = com.tellato.dalrivo.entity.v1.MeshDHCPReservation().apply {
            ip = data.ipAddress
            mac = data.macAddress
            // A null description is sent as an empty name instead of null. ipAddress and
            // macAddress are copied as given.
            name = data.description ?: ""
        }
        return worker.setDhcpReservation(newData, callback)
    }

    override fun getStaInfo(callback: Callback<MeshSTAInfo>): LifecycleTask {
        // Station info is built from the worker's user-list request via STAInfoConverter.
        return worker.getUserList(callback.withConverter(STAInfoConverter))
    }

    override fun getDmz(callback: Callback<MeshDMZ>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun getWifiInfo(callback: Callback<MeshWifiInfo>): LifecycleTask {
        // Unlike getWifiAndRadio, this reports only the merged wifi list and returns no radio
        // config or capacities.
        return JobLifecycleTask(MainScope().launch { wifiSettingJob(callback) })
    }

    override fun setMacAccessControlEnable(mode: Int, callback: Callback<Any>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun setAdminPassword(oldPassword: String, newPassword: String, confirmPassword: String, callback: Callback<Any>): LifecycleTask {
        // All three password arguments are ignored, and the caller is told through
        // notifyUnsupported.
        return notifyUnsupported(callback)
    }

    override fun setLocation(serialNumber: String, macAddress: String, location: String, callback: Callback<Any>): LifecycleTask {
        // macAddress is accepted but not passed on; only the serial number and location reach
        // setLocation.
        return worker.setLocation(serialNumber, location, callback.withConverter(MeshDataIdentity))
    }
}
