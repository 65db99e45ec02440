/*
 * Declares the contract for reading and changing a mesh router's settings, where every call takes
 * a Callback for its outcome and returns a LifecycleTask. A few default methods build on the
 * abstract calls. getWifiAndRadio, setWanIpv4Ipv6 and setWifiAndRadio each launch a coroutine on a
 * fresh MainScope and turn each callback into a suspension with suspendCancellableCoroutine. Both
 * the success and the error lambda resume with their argument, and an `is ApiError` check
 * afterwards tells the two apart. Each composite reports exactly one outcome to the caller's
 * callback, and the returned JobLifecycleTask wraps the launched Job.
 */
package app.router

import app.thread.MainThreadHandler
import callback.ApiError
import callback.Callback
import callback.JobLifecycleTask
import callback.LambdaCallback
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
import com.tellato.dalrivo.model.router.base.LifecycleTask
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each getter delivers a typed entity to onSuccess. Set, delete and action calls use
 * Callback<Any>, so their success payload is not fixed by this contract and composites forward it
 * as-is.
 */
interface RouterModel {
    fun setMacAccessControlEnable(enable: Int, callback: Callback<Any>): LifecycleTask
    fun setRadioConfig(config: MeshRadioConfig, callback: Callback<Any>): LifecycleTask
    fun getRadioCapacity(radio: Int, callback: Callback<MeshRadioCapacity>): LifecycleTask
    fun getWifiInfo(callback: Callback<MeshWifiInfo>): LifecycleTask
    /**
     * refresh defaults to false; setWifiAndRadio calls this with the literal false.
     */
    fun setWifiSetting(info: MeshWifiInfo, callback: Callback<Any>, refresh: Boolean = false): LifecycleTask
    fun deleteParentalControlConfig(macAddress: String, callback: Callback<Any>): LifecycleTask
    fun deleteMacAccessControl(macAddress: String, callback: Callback<Any>): LifecycleTask
    fun unbindRouter(account: String, callback: Callback<Any>): LifecycleTask
    fun setTimeZone(zone: MeshTimeZone, callback: Callback<Any>): LifecycleTask

    fun restartWan(callback: Callback<Any>): LifecycleTask
    fun restoreDefaults(callback: Callback<Any>): LifecycleTask
    fun getStaInfo(callback: Callback<MeshSTAInfo>): LifecycleTask
    fun getSystemLog(pageIndex: Int, pageSize: Int, callback: Callback<MeshSystemLog>): LifecycleTask
    fun setLed(led: MeshLED, callback: Callback<Any>): LifecycleTask
    fun getLed(callback: Callback<MeshLED>): LifecycleTask
    fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask
    fun setTimingReboot(value: MeshTimingReboot, callback: Callback<Any>): LifecycleTask
    fun getDhcpPool(callback: Callback<MeshDHCPPool>): LifecycleTask
    fun setDhcpPool(value: MeshDHCPPool, callback: Callback<Any>): LifecycleTask
    fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask
    fun setDhcpV6(value: MeshDhcpV6, callback: Callback<Any>): LifecycleTask
    fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask
    fun setDhcpReservation(value: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask
    fun getDmz(callback: Callback<MeshDMZ>): LifecycleTask
    fun setDmz(value: MeshDMZ, callback: Callback<Any>): LifecycleTask
    fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask
    fun setUpnp(value: MeshUPNP, callback: Callback<Any>): LifecycleTask
    fun getMacAccessControlEnable(callback: Callback<MeshMacAccessControlEnable>): LifecycleTask
    fun getMacAccessControlList(callback: Callback<MeshMacAccessControlList>): LifecycleTask
    fun setMacAccessControl(value: MacAccessControl, callback: Callback<Any>): LifecycleTask
    fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask
    fun setPortForwarding(value: MeshPortForwarding, callback: Callback<Any>): LifecycleTask
    fun deletePortForwarding(value: MeshPortForwarding, callback: Callback<Any>): LifecycleTask
    /**
     * Holds the four results gathered by getWifiAndRadio. Every field is nullable because a value
     * of an unexpected type, or a null payload, is turned into null by a safe cast rather than
     * failing.
     */
    class WifiRadioState(
        val wifiInfo: MeshWifiInfo?,
        val radioConfig: MeshRadioConfig?,
        val capacity2g: MeshRadioCapacity?,
        val capacity5g: MeshRadioCapacity?,
    )
    fun getParentalControlSwitch(callback: Callback<ParentalControlSwitch>): LifecycleTask
    fun setParentalControlSwitch(value: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask
    fun getParentalControlConfigList(callback: Callback<ParentalControlConfigList>): LifecycleTask
    fun setParentalControlConfig(value: ParentalControlConfig, callback: Callback<Any>): LifecycleTask
    fun getMacLimitList(callback: Callback<MeshMacLimitList>): LifecycleTask
    fun setMacLimitList(value: MeshMacLimitList, callback: Callback<Any>): LifecycleTask
    fun getWifiLimitConfig(callback: Callback<MeshWifiLimitConfig>): LifecycleTask
    fun setWifiLimitConfig(value: MeshWifiLimitConfig, callback: Callback<Any>): LifecycleTask
    fun getWifiTimingOffConfig(callback: Callback<MeshWifiTimingOffConfig>): LifecycleTask
    fun setWifiTimingOffConfig(value: MeshWifiTimingOffConfig, callback: Callback<Any>): LifecycleTask
    fun getRadioConfig(callback: Callback<MeshRadioConfig>): LifecycleTask
    fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask
    fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask
    fun getLanIP(callback: Callback<MeshLanIP>): LifecycleTask
    fun getWanStatus(callback: Callback<MeshWanStatus>): LifecycleTask
    fun getWanIpv4(callback: Callback<MeshWanIpv4>): LifecycleTask
    fun getWanIpv6(callback: Callback<MeshWanIpv6>): LifecycleTask
    fun setAdminPassword(oldPassword: String, newPassword: String, confirmPassword: String, callback: Callback<Any>): LifecycleTask
    fun setLocation(serialNumber: String, macAddress: String, location: String, callback: Callback<Any>): LifecycleTask
    fun setWanIpv4(ipv4: MeshWanIpv4, callback: Callback<Any>): LifecycleTask
    fun setWanIpv6(ipv6: MeshWanIpv6, callback: Callback<Any>): LifecycleTask
    fun setLanIP(lanIP: MeshLanIP, callback: Callback<Any>): LifecycleTask
    fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask
    fun getFirmwareInfo(callback: Callback<MeshFirmwareInfo>): LifecycleTask
    fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask
    fun clearCache(callback: Callback<MeshData>): LifecycleTask
    fun pingHost(hostName: String, callback: Callback<MeshPingResult>): LifecycleTask
    // Default: nothing to reboot, success is reported on the main thread
    fun rebootMesh(callback: Callback<Any>): LifecycleTask {
        // The task is created already marked ended, since there is no pending request for a caller
        // to wait on.
        val t = LifecycleTask()
        t.isEnd = true
        // post queues the success instead of calling it inside this method, so the caller receives
        // the task before the callback runs.
        MainThreadHandler().post { callback.onSuccess(Unit) }
        return t
    }
    fun triggerNetworking(callback: Callback<Any>): LifecycleTask
    fun upgradeFirmware(callback: Callback<Any>): LifecycleTask
    fun restartWifi(callback: Callback<Any>): LifecycleTask
    fun getPerformanceInfo(callback: Callback<MeshPerformanceInfo>): LifecycleTask
    fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask
    fun getMeshInfo(callback: Callback<MeshInfo>): LifecycleTask
    fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask

    /**
     * Runs four reads at once and reports a single combined result. All four are awaited before
     * any error check, so one failure does not stop the others from running. Errors are checked in
     * a fixed order: Wi-Fi info, radio config, 2.4 GHz capacity, 5 GHz capacity. Only the first
     * ApiError found is reported. For example, if both radio config and 5 GHz capacity fail,
     * onError receives the radio config error, and the 5 GHz error is dropped.
     */
    fun getWifiAndRadio(callback: Callback<WifiRadioState>): LifecycleTask {
        // MainScope runs on the main dispatcher, so the composed callback is invoked on the main
        // thread. A new scope per call means the job is referenced only through the returned task.
        val job = MainScope().launch {
            val wifiResult = async {
                // The type is Any? because the value resumed may be the payload or an ApiError. If
                // the job is cancelled while suspended, the coroutine ends with
                // CancellationException and the caller's callback is not invoked.
                suspendCancellableCoroutine<Any?> { continuation ->
                    val lambdaCallback = LambdaCallback<MeshWifiInfo>(
                        { continuation.resume(it) }, { continuation.resume(it) })
                    getWifiInfo(lambdaCallback)
                }
            }
            val radioConfigResult = async {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val lambdaCallback = LambdaCallback<MeshRadioConfig>(
                        { continuation.resume(it) }, { continuation.resume(it) })
                    getRadioConfig(lambdaCallback)
                }
            }
            // radio 0 is the 2.4 GHz band, radio 1 the 5 GHz band
            val capacity2gResult = async {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val lambdaCallback = LambdaCallback<MeshRadioCapacity>(
                        { continuation.resume(it) }, { continuation.resume(it) })
                    getRadioCapacity(0, lambdaCallback)
                }
            }
            val capacity5gResult = async {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val lambdaCallback = LambdaCallback<MeshRadioCapacity>(
                        { continuation.resume(it) }, { continuation.resume(it) })
                    getRadioCapacity(1, lambdaCallback)
                }
            }
            // Despite their names, err1..err4 hold whichever value each request resumed with,
            // success payload or error.
            val err1 = wifiResult.await()
            val err2 = radioConfigResult.await()
            val err3 = capacity2gResult.await()
            val err4 = capacity5gResult.await()
            // return@launch ends the coroutine after reporting the error, so onSuccess is never
            // reached for that run.
            if (err1 is ApiError) {
                return@launch callback.onError(err1)
            }
            if (err2 is ApiError) {
                return@launch callback.onError(err2)
            }
            if (err3 is ApiError) {
                return@launch callback.onError(err3)
            }
            if (err4 is ApiError) {
                return@launch callback.onError(err4)
            }
            // Reached only when none of the four values is an ApiError. The as? casts give null
            // for any other mismatched value instead of throwing.
            callback.onSuccess(
                WifiRadioState(
                    err1 as? MeshWifiInfo,
                    err2 as? MeshRadioConfig,
                    err3 as? MeshRadioCapacity,
                    err4 as? MeshRadioCapacity
                )
            )
        }
        return JobLifecycleTask(job)
    }

    /**
     * Applies the IPv4 settings, then the IPv6 settings, strictly in that order. IPv6 is sent only
     * after IPv4 reports success. If IPv4 fails, its error is reported and IPv6 is never
     * attempted. If IPv6 fails after IPv4 succeeded, only the IPv6 error is reported, and nothing
     * here undoes the IPv4 call.
     */
    fun setWanIpv4Ipv6(
        wanIpv4: MeshWanIpv4,
        wanIpv6: MeshWanIpv6,
        callback: Callback<Any>
    ): LifecycleTask {
        val job = MainScope().launch {
            // The suspension waits until setWanIpv4 invokes either lambda, which makes the second
            // call start only after the first completes.
            val err1 = suspendCancellableCoroutine<Any?> { continuation ->
                val lambdaCallback = LambdaCallback<Any>(
                    { continuation.resume(it) }, { continuation.resume(it) })
                setWanIpv4(wanIpv4, lambdaCallback)
            }
            if (err1 is ApiError) {
                return@launch callback.onError(err1)
            }
            val err2 = suspendCancellableCoroutine<Any?> { continuation ->
                val lambdaCallback = LambdaCallback<Any>(
                    { continuation.resume(it) }, { continuation.resume(it) })
                setWanIpv6(wanIpv6, lambdaCallback)
            }
            if (err2 is ApiError) {
                return@launch callback.onError(err2)
            }
            // Success carries the IPv6 call's payload, and a null payload becomes Unit so
            // onSuccess always gets a non-null value.
            callback.onSuccess(err2 ?: Unit)
        }
        return JobLifecycleTask(job)
    }

    /**
     * Sends the radio configuration first, then the Wi-Fi settings, stopping at the first
     * ApiError. As in setWanIpv4Ipv6, a radio config that succeeded stays sent if the Wi-Fi step
     * then fails, and the reported success payload is the Wi-Fi step's result.
     */
    fun setWifiAndRadio(
        info: MeshWifiInfo,
        config: MeshRadioConfig,
        callback: Callback<Any>,
        refresh: Boolean = false,
        wpa3: Boolean? = null
    ): LifecycleTask {
        val job = MainScope().launch {
            val err1 = suspendCancellableCoroutine<Any?> { continuation ->
                val lambdaCallback = LambdaCallback<Any>(
                    { continuation.resume(it) }, { continuation.resume(it) })
                // Radio config goes first; an error here ends the coroutine before setWifiSetting
                // is ever called.
                setRadioConfig(config, lambdaCallback)
            }
            if (err1 is ApiError) {
                return@launch callback.onError(err1)
            }
            val err2 = suspendCancellableCoroutine<Any?> { continuation ->
                val lambdaCallback = LambdaCallback<Any>(
                    { continuation.resume(it) }, { continuation.resume(it) })
                // The refresh argument given to setWifiSetting is the literal false, not this
                // method's refresh parameter.
                setWifiSetting(info, lambdaCallback, false)
            }
            if (err2 is ApiError) {
                return@launch callback.onError(err2)
            }
            // A null payload from setWifiSetting becomes Unit, so onSuccess always gets a non-null
            // value.
            callback.onSuccess(err2 ?: Unit)
        }
        return JobLifecycleTask(job)
    }
}
