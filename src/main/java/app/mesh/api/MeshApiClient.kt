/*
 * Turns app requests into router commands sent over HTTP. Most methods follow one path. They build
 * a MeshRequest from a RouteCommand, the current sessionId and an optional body, then post
 * request.path and request.requestBody() through RouterHttpClient.routerApi. The call is wrapped
 * in a CallCancelTask, and a MeshResponseCallback is enqueued with the target class and a
 * MarkTaskEndAction for that same task. The task is returned at once, before any reply, so
 * outcomes reach the caller only through the callback. login uses postLogin with
 * MeshOldResponseCallback instead, and clearCache sends nothing and answers NOT_SUPPORTED.
 */
package app.mesh.api

import app.thread.MainThreadHandler
import callback.ApiError
import callback.Callback
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.mesh.MeshAdminUser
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
import com.tellato.dalrivo.model.mesh.MeshRequest
import com.tellato.dalrivo.model.router.base.LifecycleTask
import app.core.UserManager
import app.router.RouteCommand
import app.router.RouterModel

/**
 * Implements RouterModel by mapping each model call to one router command. It keeps no fields of
 * its own; the only property, sessionId, is computed from UserManager whenever it is read.
 */
class MeshApiClient : RouterModel {
    /**
     * Computed on every read rather than stored. Each request therefore picks up the session the
     * current user holds at the moment it is built. A later change of user does not touch a
     * request that was already built.
     */
    val sessionId: String
        get() {
            // Each link in the chain may be null: the LiveData value, localUser or the session
            // itself. Any of these falls back to an empty string, so the property is non-null and
            // the request is still built and sent with that value.
            return UserManager.currentUserLiveData.value?.localUser?.ubusRPCSession
                ?: ""
        }

    /**
     * Signs in and parses the reply as MeshAdminUser. Unlike the methods that use post, it goes
     * through postLogin and MeshOldResponseCallback. It is paired with NotifyEndListenerAction
     * rather than MarkTaskEndAction, so reply handling and task completion follow those classes
     * instead of the common path.
     */
    fun login(
        userName: String, password: String,
        callback: Callback<MeshAdminUser>
    ): LifecycleTask {
        // The credentials go into the body under the keys username and password exactly as given.
        // Nothing here trims them or rejects empty values.
        val info = mapOf("username" to userName, "password" to password)
        // No session exists before login, so an all-zero session id is sent
        val request = MeshRequest.create(
            RouteCommand.SystemCommands.login, "00000000000000000000000000000000", info
        )
        // postLogin rather than post is the only difference in the transport step; it still takes
        // the request's path and serialized body.
        val call = RouterHttpClient.routerApi
            .postLogin(request.path, request.requestBody())
        // The task is created before enqueue so the end action passed to the callback can refer to
        // this exact object, the same one handed back to the caller.
        val task = CallCancelTask(call)
        // enqueue returns immediately. MeshOldResponseCallback receives MeshAdminUser::class.java
        // so it can parse the payload into that type when the reply comes in.
        call.enqueue(
            MeshOldResponseCallback(callback, MeshAdminUser::class.java, NotifyEndListenerAction(task))
        )
        // Returned while the call may still be in flight. The login result is delivered only
        // through callback, never through this return value.
        return task
    }

    /**
     * Unlike login, this builds the request with the constructor rather than
     * MeshRequest.create, and it passes no body data.
     */
    override fun getMeshInfo(callback: Callback<MeshInfo>): LifecycleTask {
        // Device info is readable without a session
        val request = MeshRequest(
            RouteCommand.SystemCommands.deviceInfoGet,
            "00000000000000000000000000000000",
            null
        )
        // Goes through post like the session-based commands, even though the request carries the
        // fixed session value rather than sessionId.
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        // The returned task wraps this call. MarkTaskEndAction below gets the same instance, so
        // both refer to one request.
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshInfo::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends familyId, userTopic and sn with the qrBindRouter command. The reply is parsed as Any,
     * so the caller gets no typed object back.
     */
    fun qrBindRouter(
        familyId: String,
        userTopic: String,
        sn: String,
        callback: Callback<Any>
    ): LifecycleTask {
        // familyId travels under the key account, not familyId. The same key is used by bindRouter
        // and unbindRouter.
        val data = mapOf("account" to familyId, "userTopic" to userTopic, "sn" to sn)
        // Unlike login and getMeshInfo, this request carries the live sessionId, so it uses
        // whatever session UserManager holds when the method runs.
        val request = MeshRequest(
            RouteCommand.SystemCommands.qrBindRouter,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Same request shape as qrBindRouter without the sn entry, sent with the bindRouter command
     * instead.
     */
    fun bindRouter(
        familyId: String,
        userTopic: String,
        callback: Callback<Any>
    ): LifecycleTask {
        // Keys match qrBindRouter's first two entries, so both bind commands carry account and
        // userTopic in the same form.
        val data = mapOf("account" to familyId, "userTopic" to userTopic)
        val request = MeshRequest(
            RouteCommand.SystemCommands.bindRouter,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends networkRestart with only the command and session. The two-argument MeshRequest
     * constructor is used, so no body data is supplied.
     */
    fun restartNetwork(callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.SystemCommands.networkRestart, sessionId
        )
        // The call is only enqueued, not awaited. The method returns the task right away whether
        // or not the restart has started.
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads firmware details. The reply is parsed into MeshFirmwareInfo before it reaches
     * callback.
     */
    override fun getFirmwareInfo(callback: Callback<MeshFirmwareInfo>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.SystemCommands.firmwareInfoGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshFirmwareInfo::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends SystemCommands.restoreDefaultSet with no body.
     */
    override fun restoreDefaults(callback: Callback<Any>): LifecycleTask {
        // The request holds only the command and sessionId. The reply is parsed as Any, so the
        // caller receives no typed content.
        val request =
            MeshRequest(RouteCommand.SystemCommands.restoreDefaultSet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends SystemCommands.unbindRouter with the argument under the key "account".
     */
    override fun unbindRouter(account: String, callback: Callback<Any>): LifecycleTask {
        // Built with hashMapOf where other methods use mapOf; both produce a String-keyed map
        // passed as the request data.
        val data = hashMapOf("account" to account)
        val request = MeshRequest(
            RouteCommand.SystemCommands.unbindRouter,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads WAN IPv4 settings into MeshWanIpv4. setWanIpv4 below accepts the same type, so an
     * object read here can be edited and sent back.
     */
    override fun getWanIpv4(callback: Callback<MeshWanIpv4>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WanCommands.ipv4Get,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWanIpv4::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * The whole MeshWanIpv4 object becomes the body as given. Nothing here merges it with the
     * router's current values, so whatever the object holds is what is sent.
     */
    override fun setWanIpv4(meshWanIpv4: MeshWanIpv4, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WanCommands.ipv4Set,
            sessionId, meshWanIpv4
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * IPv6 counterpart of getWanIpv4. It sends WanCommands.ipv6Get and parses the reply into
     * MeshWanIpv6.
     */
    override fun getWanIpv6(callback: Callback<MeshWanIpv6>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WanCommands.ipv6Get,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWanIpv6::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the full MeshWanIpv6 object under WanCommands.ipv6Set. As with setWanIpv4, the object
     * is passed through unchanged.
     */
    override fun setWanIpv6(meshWanIpv6: MeshWanIpv6, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WanCommands.ipv6Set,
            sessionId, meshWanIpv6
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends MeshCommands.setLocation with serial number, MAC address and location as the
     * body.
     */
    override fun setLocation(
        serialNumber: String, macAddress: String, location: String,
        callback: Callback<Any>
    ): LifecycleTask {
        // All three values are plain strings with no format check here; a malformed MAC address is
        // still sent. This goes under MeshCommands, not SystemCommands.
        val data = mapOf("serialNumber" to serialNumber, "macAddress" to macAddress, "location" to location)
        val request = MeshRequest(
            RouteCommand.MeshCommands.setLocation,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends SystemCommands.passwordSet. All three password fields go in the body, and nothing
     * here checks that the new and confirm values match.
     */
    override fun setAdminPassword(
        oldPassword: String, newPassword: String, confirmPassword: String,
        callback: Callback<Any>
    ): LifecycleTask {
        val data = hashMapOf(
            "oldPassword" to oldPassword, "newPassword" to newPassword,
            "confirmPassword" to confirmPassword
        )
        // The request uses the current sessionId. The password change is sent under whatever
        // session is active, not under a fresh login with oldPassword.
        val request = MeshRequest(
            RouteCommand.SystemCommands.passwordSet,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads WAN link state with WanCommands.stateGet and no body, parsing the reply into
     * MeshWanStatus.
     */
    override fun getWanStatus(callback: Callback<MeshWanStatus>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WanCommands.stateGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWanStatus::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends SystemCommands.reboot with no body.
     */
    override fun rebootMesh(callback: Callback<Any>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.SystemCommands.reboot, sessionId)
        // The result type is Any, so the callback receives the reply without any parsed reboot
        // state.
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the target address with DiagnosticsCommands.pingSet and parses the reply as
     * MeshPingResult.
     */
    override fun pingHost(address: String, callback: Callback<MeshPingResult>): LifecycleTask {
        // address goes under the key address with no validation here. An empty or malformed string
        // is sent as is.
        val request = MeshRequest(
            RouteCommand.DiagnosticsCommands.pingSet,
            sessionId,
            mapOf("address" to address)
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshPingResult::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    // region 反向代理(端口映射)
    override fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask {
        // Reads the port forwarding rules into MeshPortForwardingList. It sends no body.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.portForwardingGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshPortForwardingList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Despite the set prefix, this sends portForwardingAdd with the given rule as the whole body.
     */
    override fun setPortForwarding(
        data: MeshPortForwarding,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.portForwardingAdd,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Deletes by sending the whole MeshPortForwarding object as the body. deleteMacAccessControl
     * and deleteDhcpReservation differ: they send only a macAddress entry.
     */
    override fun deletePortForwarding(
        data: MeshPortForwarding,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.portForwardingDel,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 性能信息
    override fun getPerformanceInfo(callback: Callback<MeshPerformanceInfo>): LifecycleTask {
        // Reads load figures with SystemCommands.performanceInfoGet into MeshPerformanceInfo. Each
        // call is a separate request, so a caller that refreshes must call it again.
        val request = MeshRequest(
            RouteCommand.SystemCommands.performanceInfoGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshPerformanceInfo::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Requests a slice of the system log bounded by the two line numbers. The reply is parsed into
     * MeshSystemLog.
     */
    override fun getSystemLog(
        startLine: Int,
        endLine: Int,
        callback: Callback<MeshSystemLog>
    ): LifecycleTask {
        // Both bounds go in as Ints with no range or order check. For example, 0 and 100 give a
        // map of startLine to 0 and endLine to 100, and a start past the end is sent unchanged.
        val data = hashMapOf("startLine" to startLine, "endLine" to endLine)
        val request = MeshRequest(
            RouteCommand.SystemCommands.logGet,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshSystemLog::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region DMZ
    override fun getDmz(callback: Callback<MeshDMZ>): LifecycleTask {
        // Reads the DMZ setting into MeshDMZ with FirewallCommands.dmzGet.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.dmzGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshDMZ::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshDMZ object as the whole body with dmzSet. The reply is parsed as Any.
     */
    override fun setDmz(data: MeshDMZ, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.dmzSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 处理升级
    override fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask {
        // Reads the state of the upgrade that upgradeFirmware starts. Each call is an independent
        // request, so a caller tracking progress repeats it.
        val request = MeshRequest(
            RouteCommand.SystemCommands.appUpgradeStatusGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshUpgradeStatus::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends SystemCommands.appUpgradeSet. getUpgradeStatus above reads the state of that same
     * process.
     */
    override fun upgradeFirmware(callback: Callback<Any>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.SystemCommands.appUpgradeSet, sessionId)
        // The request carries no body, only the command and sessionId. Progress must then be read
        // through getUpgradeStatus.
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 定时重启
    override fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask {
        // Reads the scheduled reboot setting into MeshTimingReboot. setTimingReboot below takes
        // the same type.
        val request = MeshRequest(
            RouteCommand.SystemCommands.timeRebootGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshTimingReboot::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the given MeshTimingReboot as the whole body with timeRebootSet. No field of it is
     * checked here.
     */
    override fun setTimingReboot(
        data: MeshTimingReboot,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.SystemCommands.timeRebootSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 家长控制
    override fun getParentalControlSwitch(callback: Callback<ParentalControlSwitch>): LifecycleTask {
        // Reads the parental control on/off state into ParentalControlSwitch.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.parentalControlSwitchGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                ParentalControlSwitch::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the ParentalControlSwitch object as the body with parentalControlSwitchSet. The reply
     * is parsed as Any.
     */
    override fun setParentalControlSwitch(
        data: ParentalControlSwitch,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.parentalControlSwitchSet,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun getParentalControlConfigList(callback: Callback<ParentalControlConfigList>): LifecycleTask {
        // Uses the command parentalControListGet and parses the reply into
        // ParentalControlConfigList.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.parentalControListGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                ParentalControlConfigList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Despite the set prefix, this sends parentalControlAdd with the given ParentalControlConfig
     * as the body.
     */
    override fun setParentalControlConfig(
        data: ParentalControlConfig,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.parentalControlAdd,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends FirewallCommands.parentalControDel, keyed by the MAC address passed in.
     */
    override fun deleteParentalControlConfig(macAddress: String, callback: Callback<Any>): LifecycleTask {
        // Only the MAC address is sent, under the key macAddress. That is the same key shape used
        // by deleteMacAccessControl and deleteDhcpReservation.
        val data = hashMapOf("macAddress" to macAddress)
        val request = MeshRequest(
            RouteCommand.FirewallCommands.parentalControDel,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region UPNP
    override fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask {
        // Reads the UPnP setting into MeshUPNP with FirewallCommands.upnpGet.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.upnpGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshUPNP::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshUPNP object as the body with upnpSet. The reply is parsed as Any.
     */
    override fun setUpnp(data: MeshUPNP, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.FirewallCommands.upnpSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    override fun restartWifi(callback: Callback<Any>): LifecycleTask {
        // Sends WifiCommands.restart with only the command and session. There is no body and no
        // typed reply.
        val request =
            MeshRequest(RouteCommand.WifiCommands.restart, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun clearCache(callback: Callback<MeshData>): LifecycleTask {
        // No request is made here. The call is handed to fetchMeshData, which reports
        // NOT_SUPPORTED instead of fetching or clearing anything.
        return fetchMeshData(callback)
    }

    // 2.x routers have no such command, so the callback hears NOT_SUPPORTED on the main thread.
    private fun fetchMeshData(callback: Callback<MeshData>): LifecycleTask {
        // The error goes through MainThreadHandler().post rather than a direct call to
        // callback.onError, so delivery is left to that handler.
        MainThreadHandler().post { callback.onError(ApiError.NOT_SUPPORTED) }
        // A fresh LifecycleTask is returned with isEnd already set to true, because there is no
        // network call to wrap. Callers holding it see a task that is already finished.
        return LifecycleTask().also { it.isEnd = true }
    }

    // region LED
    override fun getLed(callback: Callback<MeshLED>): LifecycleTask {
        // Reads the LED setting into MeshLED with SystemCommands.ledGet.
        val request = MeshRequest(
            RouteCommand.SystemCommands.ledGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshLED::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshLED object as the body with ledSet. The reply is parsed as Any.
     */
    override fun setLed(data: MeshLED, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.SystemCommands.ledSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 网速
    override fun getMacLimitList(callback: Callback<MeshMacLimitList>): LifecycleTask {
        // Reads the per-MAC speed limits with QosCommands.macLimitGet into MeshMacLimitList.
        // setMacLimitList below sends the same type back.
        val request =
            MeshRequest(RouteCommand.QosCommands.macLimitGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshMacLimitList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads interface-level limits with QosCommands.interfaceLimitGet into MeshWifiLimitConfig.
     */
    override fun getWifiLimitConfig(callback: Callback<MeshWifiLimitConfig>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.QosCommands.interfaceLimitGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWifiLimitConfig::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the whole MeshMacLimitList as the body with macLimitSet. The list is passed as given,
     * with no per-entry check here.
     */
    override fun setMacLimitList(data: MeshMacLimitList, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.QosCommands.macLimitSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshWifiLimitConfig as the body with interfaceLimitSet. It pairs with
     * getWifiLimitConfig above.
     */
    override fun setWifiLimitConfig(config: MeshWifiLimitConfig, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.QosCommands.interfaceLimitSet, sessionId, config
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    override fun restartWan(callback: Callback<Any>): LifecycleTask {
        // Sends WanCommands.wanRestart with no body. It differs from restartNetwork and
        // restartWifi only in the command used.
        val request =
            MeshRequest(RouteCommand.WanCommands.wanRestart, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends MeshCommands.triggerSet with no body.
     */
    override fun triggerNetworking(callback: Callback<Any>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.MeshCommands.triggerSet, sessionId)
        // The reply is parsed as Any, so the callback gets no typed networking state. Status can
        // be read separately with getMeshStatus.
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun getMacAccessControlList(callback: Callback<MeshMacAccessControlList>): LifecycleTask {
        // Reads the MAC access control entries into MeshMacAccessControlList. The on/off state is
        // read separately through getMacAccessControlEnable.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.macAccessControlListGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshMacAccessControlList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun getMacAccessControlEnable(callback: Callback<MeshMacAccessControlEnable>): LifecycleTask {
        // Reads only the switch state of MAC access control, parsing it into
        // MeshMacAccessControlEnable.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.macAccessControlSwitchGet,
            sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshMacAccessControlEnable::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun setMacAccessControl(data: MacAccessControl, callback: Callback<Any>): LifecycleTask {
        // Despite the set prefix, this sends macAccessControlAdd with the given MacAccessControl
        // as the body.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.macAccessControlAdd,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun deleteMacAccessControl(macAddress: String, callback: Callback<Any>): LifecycleTask {
        // Only the MAC address is sent, under the key macAddress, not the full MacAccessControl
        // object.
        val data = hashMapOf("macAddress" to macAddress)
        val request = MeshRequest(
            RouteCommand.FirewallCommands.macAccessControlDel,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends FirewallCommands.macAccessControlSwitchSet, with mode placed under the key
     * "enable" as an Int.
     */
    override fun setMacAccessControlEnable(mode: Int, callback: Callback<Any>): LifecycleTask {
        // mode is not limited to particular values here. Whatever Int the caller passes goes in as
        // is.
        val request = MeshRequest(
            RouteCommand.FirewallCommands.macAccessControlSwitchSet,
            sessionId,
            mapOf("enable" to mode)
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends LanCommands.dhcpReservationDel, keyed by the MAC address passed in.
     */
    override fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask {
        // The key macAddress matches the one used by the other MAC-keyed deletes in this class.
        val data = hashMapOf("macAddress" to macAddress)
        val request = MeshRequest(
            RouteCommand.LanCommands.dhcpReservationDel,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    // region IP地址
    override fun getDhcpPool(callback: Callback<MeshDHCPPool>): LifecycleTask {
        // Reads the DHCP address pool into MeshDHCPPool with LanCommands.dhcpPoolGet.
        val request =
            MeshRequest(RouteCommand.LanCommands.dhcpPoolGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshDHCPPool::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshDHCPPool object as the body with dhcpPoolSet. No bounds or ordering of the
     * pool are checked here.
     */
    override fun setDhcpPool(data: MeshDHCPPool, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.LanCommands.dhcpPoolSet, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Despite the set prefix, this sends dhcpReservationAdd with the given MeshDHCPReservation as
     * the body.
     */
    override fun setDhcpReservation(
        data: MeshDHCPReservation,
        callback: Callback<Any>
    ): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.LanCommands.dhcpReservationAdd,
            sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads the reservations into MeshDHCPReservationList. Entries are removed by MAC through
     * deleteDhcpReservation above.
     */
    override fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.LanCommands.dhcpReservationGet, sessionId
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshDHCPReservationList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads the LAN address settings into MeshLanIP with LanCommands.ipGet.
     */
    override fun getLanIP(callback: Callback<MeshLanIP>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.LanCommands.ipGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshLanIP::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshLanIP object as the body with LanCommands.ipSet. The object is passed
     * unchanged.
     */
    override fun setLanIP(data: MeshLanIP, callback: Callback<Any>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.LanCommands.ipSet, sessionId, data)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads station information with MeshCommands.staInfoGet into MeshSTAInfo.
     */
    override fun getStaInfo(callback: Callback<MeshSTAInfo>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.MeshCommands.staInfoGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshSTAInfo::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads the DHCPv6 setting into MeshDhcpV6. setDhcpV6 below sends the same type back.
     */
    override fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.LanCommands.dhcpv6Get, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshDhcpV6::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshDhcpV6 object as the body with dhcpv6Set. The reply is parsed as Any.
     */
    override fun setDhcpV6(data: MeshDhcpV6, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.LanCommands.dhcpv6Set, sessionId, data
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region Mesh
    override fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask {
        // Reads mesh status with MeshCommands.statusGet into MeshStatus, sending no body.
        val request =
            MeshRequest(RouteCommand.MeshCommands.statusGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshStatus::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads the mesh layout with MeshCommands.mapGet into MeshMap, sending no body.
     */
    override fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.MeshCommands.mapGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshMap::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region 时区
    override fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask {
        // Reads the current time zone into MeshTimeZone. setTimeZone below sends the same type
        // back.
        val request =
            MeshRequest(RouteCommand.SystemCommands.timeZoneGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshTimeZone::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads the choices of time zone into MeshTimeZoneList. It sends no body and is independent of
     * getTimeZone.
     */
    override fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.SystemCommands.timeZoneListGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshTimeZoneList::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshTimeZone object as the body with timeZoneSet. A value taken from
     * getTimeZoneList is not checked against that list here.
     */
    override fun setTimeZone(meshTimeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.SystemCommands.timeZoneSet, sessionId, meshTimeZone
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region Wi-Fi 处理
    override fun getWifiInfo(callback: Callback<MeshWifiInfo>): LifecycleTask {
        // Reads SSID settings with WifiCommands.ssidGet into MeshWifiInfo.
        val request =
            MeshRequest(RouteCommand.WifiCommands.ssidGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWifiInfo::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun setWifiSetting(
        meshWifiInfo: MeshWifiInfo,
        callback: Callback<Any>,
        isReset: Boolean
    ): LifecycleTask {
        // Only meshWifiInfo goes into the body with ssidSet; isReset is not part of the request.
        val request = MeshRequest(
            RouteCommand.WifiCommands.ssidSet, sessionId, meshWifiInfo
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun getRadioCapacity(
        frequencyBand: Int,
        callback: Callback<MeshRadioCapacity>
    ): LifecycleTask {
        // frequencyBand is sent under the key index rather than a band name. The reply is parsed
        // into MeshRadioCapacity with WifiCommands.channelListGet.
        val request = MeshRequest(
            RouteCommand.WifiCommands.channelListGet,
            sessionId,
            mapOf("index" to frequencyBand)
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshRadioCapacity::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion

    // region Wi-Fi关闭
    override fun getWifiTimingOffConfig(callback: Callback<MeshWifiTimingOffConfig>): LifecycleTask {
        // Reads the scheduled Wi-Fi off setting into MeshWifiTimingOffConfig with
        // WifiCommands.timeOffGet.
        val request =
            MeshRequest(RouteCommand.WifiCommands.timeOffGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshWifiTimingOffConfig::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    override fun setWifiTimingOffConfig(
        config: MeshWifiTimingOffConfig,
        callback: Callback<Any>
    ): LifecycleTask {
        // Sends the MeshWifiTimingOffConfig object as the body with timeOffSet. It is passed
        // unchanged.
        val request = MeshRequest(
            RouteCommand.WifiCommands.timeOffSet, sessionId,
            config
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Reads radio settings with WifiCommands.radioGet into MeshRadioConfig. setRadioConfig below
     * sends the same type back.
     */
    override fun getRadioConfig(callback: Callback<MeshRadioConfig>): LifecycleTask {
        val request =
            MeshRequest(RouteCommand.WifiCommands.radioGet, sessionId)
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                MeshRadioConfig::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }

    /**
     * Sends the MeshRadioConfig object as the body with radioSet. Like the other set methods, it
     * returns its task before the router replies.
     */
    override fun setRadioConfig(config: MeshRadioConfig, callback: Callback<Any>): LifecycleTask {
        val request = MeshRequest(
            RouteCommand.WifiCommands.radioSet, sessionId, config
        )
        val call = RouterHttpClient.routerApi
            .post(request.path, request.requestBody())
        val task = CallCancelTask(call)
        call.enqueue(
            MeshResponseCallback(
                callback,
                Any::class.java,
                MarkTaskEndAction(task)
            )
        )
        return task
    }
    // endregion
}
