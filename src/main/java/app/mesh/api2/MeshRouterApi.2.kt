package app.mesh.api2

import app.router.RouterModel
import callback.Callback
import callback.JobLifecycleTask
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
import com.tellato.dalrivo.entity.v1.MeshParentalControl
import com.tellato.dalrivo.model.router.base.LifecycleTask
import kotlinx.coroutines.launch

/**
 * Implements RouterModel by forwarding each call to worker. Reads that need reshaping pass a
 * converter through withConverter, and operations this backend lacks answer with notifyUnsupported
 * instead of reaching the worker.
 */
class MeshRouterApi(
    val worker: MeshTaskApi,
) : RouterModel {

    override fun a(data: ParentalControlSwitch, callback: Callback<Any?>): LifecycleTask {
        return worker.setParentalControlSwitch(data, callback)
    }

    override fun b(callback: Callback<MeshMap>): LifecycleTask {
        return worker.getMeshMap(callback.withConverter(MeshMapConverter))
    }

    override fun c(callback: Callback<Any?>): LifecycleTask {
        return worker.getMeshData(callback.withConverter { it })
    }

    override fun d(callback: Callback<Any?>): LifecycleTask {
        return worker.restartLan(callback)
    }

    override fun e(data: MeshUPNP, callback: Callback<Any?>): LifecycleTask {
        return worker.setUpnp(data, callback)
    }

    override fun f(callback: Callback<MeshTimeZone?>): LifecycleTask {
        return worker.getTimeZone(callback)
    }

    override fun g(callback: Callback<ParentalControlConfigList?>): LifecycleTask {
        return worker.getParentalControlList(callback.withConverter(ParentalControlConverter))
    }

    override fun h(callback: Callback<MeshPortForwardingList>): LifecycleTask {
        return worker.getPortForwardingList(callback.withConverter(PortForwardingConverter))
    }

    override fun i(meshTimeZone: MeshTimeZone, callback: Callback<Any?>): LifecycleTask {
        val newData = meshTimeZone
        return worker.setTimeZone(newData, callback)
    }

    override fun j(callback: Callback<MeshData?>): LifecycleTask {
        return worker.getSystemData(callback.withConverter(MeshDataConverter))
    }

    override fun k(callback: Callback<MeshDhcpV6>): LifecycleTask {
        return worker.getDhcpV6(callback)
    }

    override fun l(meshDhcpV6: MeshDhcpV6, callback: Callback<Any?>): LifecycleTask {
        return worker.setDhcpV6(meshDhcpV6, callback)
    }

    override fun m(callback: Callback<Any?>): LifecycleTask {
        return worker.syncConfig(callback)
    }

    override fun n(callback: Callback<MeshDHCPReservationList?>): LifecycleTask {
        return worker.getDhcpReservationList(callback.withConverter(DhcpReservationListConverter))
    }

    override fun o(callback: Callback<MeshUPNP?>): LifecycleTask {
        return worker.getUpnp(callback)
    }

    override fun p(callback: Callback<MeshTimingReboot?>): LifecycleTask {
        return worker.getTimingReboot(callback.withConverter(TimingRebootConverter))
    }

    override fun q(callback: Callback<Any?>): LifecycleTask {
        return worker.getMeshSettings(callback.withConverter(MeshDataConverter2))
    }

    override fun r(macAddress: String, callback: Callback<Any?>): LifecycleTask {
        return worker.setWebPassword(macAddress, callback)
    }

    override fun s(callback: Callback<MeshLanIP?>): LifecycleTask {
        return worker.getLanIp(callback.withConverter(LanIpConverter.CONVERTER))
    }

    override fun t(callback: Callback<MeshTimeZoneList?>): LifecycleTask {
        return worker.getTimeZoneList(callback)
    }

    override fun u(macAddress: String, callback: Callback<Any?>): LifecycleTask {
        return worker.setSsidKey(macAddress, callback)
    }

    override fun v(callback: Callback<MeshStatus?>): LifecycleTask {
        return worker.getMeshStatus(callback.withConverter(MeshStatusConverter))
    }

    override fun w(data: MeshDHCPPool, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun x(callback: Callback<MeshWanStatus?>): LifecycleTask {
        return worker.getWanFlowRate(callback.withConverter(WanFlowRateConverter))
    }

    override fun y(config: MeshRadioConfig, callback: Callback<Any?>): LifecycleTask {
        // Runs on the IO scope. Both success and failure are posted back to the main thread
        // through postToMain. Cancelling the returned task cancels the launched job.
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // 设置 Radio Config
                worker.setRadioConfig(config)

                // 保存配置
                worker.saveConfig("")

                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun z(data: ParentalControlConfig, callback: Callback<Any?>): LifecycleTask {
        val repParentalControl = MeshParentalControl().apply {
            device_name = data.description
            mac_addr = data.macAddress
            // URL filtering is always switched on for a rule written here, whatever the caller
            // passed.
            url_filter_enable = 1
            // The mode is inverted on the way out: an incoming urlFilterMode of 1 is sent as 0,
            // and every other value, including null, is sent as 1.
            url_filter_mode = if (data.urlFilterMode == 1) 0 else 1
            url = data.url
            start_time = data.timeStart
            end_time = data.endTime
            week = data.weekDate
        }

        return worker.setParentalControl(repParentalControl, callback)
    }

    override fun A(callback: Callback<ParentalControlSwitch?>): LifecycleTask {
        // Reuses the parental-control list request, with a different converter that yields the
        // on/off switch.
        return worker.getParentalControlList(callback.withConverter(ParentalControlSwitchConverter))
    }

    override fun B(callback: Callback<MeshFirmwareInfo?>): LifecycleTask {
        return worker.getUpgradeInfo(callback.withConverter(UpgradeInfoToFirmwareMapper))
    }

    override fun C(meshWifiInfo: MeshWifiInfo, callback: Callback<Any?>, applyNow: Boolean): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                val newSsidInfo = meshWifiInfo
                // The SSID list is taken from the stored mesh data and edited in place. When the
                // data or its list is null, the default SSID list is used instead, so an entry
                // that is not stored yet can still be written.
                val getArgs: SsidList = worker.requireStorageMutableMeshData().data?.ssidList ?: MeshSettingsBuilder.defaultSsidList()
                getArgs.ssids.forEach {
                    it.let { currentSsid ->
                        if (currentSsid.index == newSsidInfo.index) {
                            currentSsid.enable = newSsidInfo.enable
                            currentSsid.ssid = newSsidInfo.ssid
                            currentSsid.password = newSsidInfo.password
                        }
                    }
                }
                worker.setSsidList(getArgs)
                // With applyNow false, the SSID list is set but saveConfig is skipped.
                if (applyNow) {
                    worker.saveConfig("")
                }
                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun D(callback: Callback<MeshWifiLimitConfig?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun E(meshWanIpv4: MeshWanIpv4, callback: Callback<Any?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // Only the MAC is overwritten. Every other WAN IPv4 field keeps its stored value,
                // or the WanIpv4() default when nothing is stored.
                val getArgs: WanIpv4 = worker.requireStorageMutableMeshData().data?.wanIpv4 ?: WanIpv4()
                getArgs.mac = meshWanIpv4.mac

                worker.setWanIP(getArgs)
                worker.saveConfig("")
                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun F(callback: Callback<MeshPerformanceInfo?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun G(callback: Callback<MeshUpgradeStatus?>): LifecycleTask {
        return worker.getUpgradeStatus(callback.withConverter(MeshUpgradeInfoConverter))
    }

    override fun H(data: MeshLanIP, callback: Callback<Any?>): LifecycleTask {
        val newData = com.tellato.dalrivo.entity.v1.MeshLanIP().apply {
            ipaddr = data.ipAddress
            netmask = data.subnetMask
            // The MAC address is always sent empty; only the IP address and subnet mask come from
            // the caller.
            macaddr = ""
        }
        return worker.setLanIp(newData, callback)
    }

    override fun I(
        meshWifiInfo: MeshWifiInfo,
        meshRadioConfig: MeshRadioConfig,
        callback: Callback<Any?>,
        applyNow: Boolean,
        restartWifi: Boolean?
    ): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                val newSsidInfo = meshWifiInfo
                val getArgs: SsidList = worker.requireStorageMutableMeshData().data?.ssidList ?: MeshSettingsBuilder.defaultSsidList()
                getArgs.ssids.forEach {
                    it.let { currentSsid ->
                        if (currentSsid.index == newSsidInfo.index) {
                            currentSsid.enable = newSsidInfo.enable
                            currentSsid.ssid = newSsidInfo.ssid
                            currentSsid.password = newSsidInfo.password
                        }
                    }
                }

                // The SSID list is written before the radio config. If the radio step throws, the
                // SSID change has already been sent, and the callback gets a failure.
                worker.setSsidList(getArgs)

                // 设置 Radio Config
                worker.setRadioConfig(meshRadioConfig)

                // 保存配置
                val finalRestartWifi = restartWifi

                // A save happens when applyNow is true or restartWifi is exactly true. A null
                // restartWifi behaves like false.
                if (applyNow || finalRestartWifi == true) {
                    worker.saveConfig("")
                }

                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun J(data: MeshLED, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun K(callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun L(config: MeshWifiLimitConfig, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun M(macAddress: String, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun N(account: String, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun O(data: MeshDMZ, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun P(page: Int, pageSize: Int, callback: Callback<MeshSystemLog?>): LifecycleTask {
        return worker.getSystemLog(page, pageSize, callback)
    }

    override fun Q(data: MeshMacLimitList, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun R(callback: Callback<MeshMacLimitList?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun S(callback: Callback<RouterModel.WifiRadioState?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // The Wi-Fi state reads the entry with index "0". If several entries carry that
                // index, the last one wins. With no such entry, the state falls back to "0".
                val ssidData: SsidList? = worker.requireStorageMutableMeshData().data?.ssidList
                var wifiItem: WifiItem? = null
                ssidData?.ssids?.forEach {
                    if (it.index == "0") {
                        wifiItem = it
                    }
                }
                val radioConfig = worker.getCachedRadioConfig()
                // The first argument is always true. Each band flag that is null in the cached
                // radio config is reported as "0".
                val result = RouterModel.WifiRadioState(
                    true,
                    wifiItem?.enable ?: "0",
                    radioConfig.enable24 ?: "0",
                    radioConfig.enable5 ?: "0",
                    radioConfig.enable5G1 ?: "0",
                )
                result
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun T(callback: Callback<MeshInfo?>): LifecycleTask {
        // Uses the same mesh-map request as b, with a converter that yields MeshInfo instead of
        // MeshMap.
        return worker.getMeshMap(callback.withConverter(MeshInfoConverter))
    }

    override fun U(data: MeshTimingReboot, callback: Callback<Any?>): LifecycleTask {
        val newData = com.tellato.dalrivo.entity.v1.MeshTimingReboot().apply {
            // Enable and restart mode are sent as strings. A null in either one stays null.
            enable = data.enable?.toString()
            start_time = data.restartTime
            // The week list is sent with ";" as its separator. For example, "1,3,5" is sent as
            // "1;3;5".
            wday = data.weekDate?.replace(",", ";")
            type = data.restartMode?.toString()
        }
        return worker.setTimingReboot(newData, callback.withConverter { it.toMeshData() })
    }

    override fun V(callback: Callback<MeshWifiTimingOffConfig?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun W(callback: Callback<MeshWanIpv4?>): LifecycleTask {
        return worker.getWanInfo(callback.withConverter(WanIpv4Converter))
    }

    override fun X(config: MeshWifiTimingOffConfig, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun Y(callback: Callback<MeshDHCPPool?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun Z(meshWanIpv6: MeshWanIpv6, callback: Callback<Any?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // Only the MAC is overwritten. Every other WAN IPv6 field keeps its stored value,
                // or the WanIpv6() default when nothing is stored.
                val getArgs: WanIpv6 = worker.requireStorageMutableMeshData().data?.wanIpv6 ?: WanIpv6()
                getArgs.mac = meshWanIpv6.mac

                worker.setWanIp6(getArgs)

                worker.saveConfig("")

                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun a0(data: MacAccessControl, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun b0(data: MeshPortForwarding, callback: Callback<Any?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // A request carries a single rule, built from this one entry only.
                val repPortForwarding = PortForwarding().apply {
                    inipaddr = data.innerIpAddress
                    inport = data.innerPort
                    export = data.externalPort
                    protocol = data.protocol
                }

                val getArgs: PortForwardingReq = PortForwardingReq()
                val macs_list = mutableListOf<PortForwarding>()
                macs_list.add(repPortForwarding)

                getArgs.portForwardingList = macs_list
                // The result is posted from inside runCatching, and there is no onSuccess branch.
                // An exception thrown while posting therefore lands in onFailure, so the callback
                // may be called a second time, this time with a failure.
                worker.setPortForwarding(getArgs).toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun c0(
        address: String,
        callback: Callback<MeshPingResult?>,
    ): LifecycleTask {
        return worker.pingHost(address, callback.withConverter(PingResultConverter))
    }

    override fun d0(callback: Callback<MeshWanIpv6?>): LifecycleTask {
        return worker.getWanInfo(callback.withConverter(WanIpv6Converter))
    }

    override fun e0(radioId: Int, callback: Callback<MeshRadioCapacity?>): LifecycleTask {
        // radioId is given to the converter, which picks the capacity of that radio out of the
        // host Wi-Fi reply.
        return worker.getHostWifi(callback.withConverter(RadioCapacityConverter(radioId)))
    }

    override fun f0(callback: Callback<MeshMacAccessControlEnable?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun g0(callback: Callback<MeshLED?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun h0(callback: Callback<Any?>): LifecycleTask {
        return worker.getMeshModel(callback.withConverter { it })
    }

    override fun i0(callback: Callback<MeshRadioConfig?>): LifecycleTask {
        return worker.getHostWifi(callback.withConverter(RadioConfigConverter))
    }

    override fun j0(meshWanIpv4: MeshWanIpv4, meshWanIpv6: MeshWanIpv6, callback: Callback<Any?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                // Exactly one family is written: IPv4 when its ipaddr is non-empty, otherwise
                // IPv6. Only the MAC of the chosen family is copied, and saveConfig runs in both
                // cases.
                if (!meshWanIpv4.ipaddr.isNullOrEmpty()) {
                    val getArgs: WanIpv4 = worker.requireStorageMutableMeshData().data?.wanIpv4 ?: WanIpv4()
                    getArgs.mac = meshWanIpv4.mac

                    worker.setWanIP(getArgs)

                } else {
                    val getArgs: WanIpv6 = worker.requireStorageMutableMeshData().data?.wanIpv6 ?: WanIpv6()
                    getArgs.mac = meshWanIpv6.mac

                    worker.setWanIp6(getArgs)

                }

                worker.saveConfig("")

                ContextAction.Unit
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun k0(data: MeshPortForwarding, callback: Callback<Any?>): LifecycleTask {
        val newData = com.tellato.dalrivo.entity.v1.MeshPortForwarding().apply {
            in_ipaddr = data.innerIpAddress
            in_port = data.innerPort
            proto = data.protocol
            ex_port = data.externalPort
        }
        return worker.setPortForwarding(newData, callback)
    }

    override fun l0(callback: Callback<MeshMacAccessControlList?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun m0(data: MeshDHCPReservation, callback: Callback<Any?>): LifecycleTask {
        val newData = com.tellato.dalrivo.entity.v1.MeshDHCPReservation().apply {
            ip = data.ipAddress
            mac = data.macAddress
            // A null description is sent as an empty name.
            name = data.description ?: ""
        }
        return worker.addDhcpReservation(newData, callback)
    }

    override fun n0(callback: Callback<MeshSTAInfo?>): LifecycleTask {
        return worker.getUserList(callback.withConverter(STAInfoConverter))
    }

    override fun o0(callback: Callback<MeshDMZ?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun p0(callback: Callback<MeshWifiInfo?>): LifecycleTask {
        return JobLifecycleTask(ioScope().launch {
            runCatching {
                val ssidData: SsidList? = worker.requireStorageMutableMeshData().data?.ssidList
                // A fresh MeshWifiInfo is returned even when no entry with index "0" exists. In
                // that case the caller gets an object with its fields left at their defaults, not
                // null.
                var wifiItem = MeshWifiInfo()
                ssidData?.ssids?.forEach {
                    if (it.index == "0") {
                        wifiItem.index = it.index
                        wifiItem.band = it.band
                        wifiItem.ssid = it.ssid
                        wifiItem.safe = it.safe
                        wifiItem.password = it.password
                        wifiItem.enable = it.enable
                    }
                }

                wifiItem
            }.onSuccess {
                it.toRouterResult().postToMain(callback)
            }.onFailure {
                it.toFailure().postToMain(callback)
            }
        })
    }

    override fun q0(mode: Int, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun r0(oldPassword: String, newPassword: String, confirmPassword: String, callback: Callback<Any?>): LifecycleTask {
        return notifyUnsupported(callback)
    }

    override fun s0(serialNumber: String, macAddress: String, location: String, callback: Callback<Any?>): LifecycleTask {
        // macAddress is accepted but not passed on; only the serial number and location reach
        // bindRemoteUser.
        return worker.bindRemoteUser(serialNumber, location, callback.withConverter { it.toMeshData() })
    }
}
