/*
 * Carries out router operations over MQTT. Each call turns one operation into a request task,
 * sends it on SdmcMqttConnection and reports the reply through the caller's Callback. Every
 * router-bound method follows the same order: take a new task from MqttConnectionManager, build
 * its request from a command constant, the two topics, the task id and an optional payload, attach
 * an MqttResponseDispatcher that parses the reply into the expected class, then send the task and
 * return it. The only state held is the pair of topics fixed at construction. clearCache never
 * reaches the connection, and sendTestRequest builds a TestRequest instead of a command request.
 */
package app.mqtt.callbacks

import app.mqtt.MqttConnectionManager
import app.mqtt.MqttResponseDispatcher
import app.mqtt2.SdmcMqttConnection
import app.router.RouteCommand.DiagnosticsCommands
import app.router.RouteCommand.FirewallCommands
import app.router.RouteCommand.LanCommands
import app.router.RouteCommand.MeshCommands
import app.router.RouteCommand.QosCommands
import app.router.RouteCommand.SystemCommands
import app.router.RouteCommand.WanCommands
import app.router.RouteCommand.WifiCommands
import app.router.RouterModel
import app.thread.MainThreadHandler
import callback.ApiError
import callback.Callback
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
import com.tellato.dalrivo.mqtt.test.TestRequest
import com.tellato.dalrivo.mqtt.sdmc.client.SdmcMqttRequest

/**
 * Every SdmcMqttRequest built here carries routerTopic and userTopic exactly as given at
 * construction. Neither can change afterwards, so talking to a different router or user takes a
 * new instance. No other fields exist, so calls share nothing but these two strings and the
 * singletons they reach.
 */
class MeshMqttService(
    private val routerTopic: String,
    private val userTopic: String
) : RouterModel {

    /**
     * Delegates to sendGenericRequest, so a cache clear is never sent over MQTT. The callback gets
     * an error and the returned task is already ended, so callers must not wait for a reply.
     */
    override fun clearCache(callback: Callback<MeshData>): LifecycleTask =
        sendGenericRequest(callback)

    // 2.x routers have no such command, so the callback hears NOT_SUPPORTED on the main thread.
    private fun sendGenericRequest(callback: Callback<MeshData>): LifecycleTask {
        // The error is handed to a new MainThreadHandler through post rather than invoked inline,
        // and no MQTT task is created or sent on this path.
        MainThreadHandler().post { callback.onError(ApiError.NOT_SUPPORTED) }
        // The task is marked isEnd = true at once because no request is pending that could later
        // finish it.
        return LifecycleTask().also { it.isEnd = true }
    }

    /**
     * Reads device info with SystemCommands.deviceInfoGet and no payload. The task returned is the
     * very object that was sent, so the caller can keep it as the LifecycleTask for this request.
     */
    override fun getMeshInfo(callback: Callback<MeshInfo>): LifecycleTask {
        // The task is obtained first because its id is needed to build the request on the next
        // line.
        val task = MqttConnectionManager.newSdmcTask()
        // task.id is written into the request, so the outgoing request names the task it came
        // from.
        task.request = SdmcMqttRequest.create(SystemCommands.deviceInfoGet, routerTopic, userTopic, task.id)
        // The dispatcher parses the reply as MeshInfo and ignores the lambda's first argument.
        // onSuccess fires only for a non-null parse, so a null body reaches the caller through
        // neither onSuccess nor this lambda. Failures go to an ErrorResumeHandler built around the
        // same callback.
        task.callback = MqttResponseDispatcher(
            MeshInfo::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        // Sending comes last, after both request and callback are set. Moving it earlier would
        // hand the connection a task whose request or dispatcher is still unset.
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Both bounds are passed through unchecked. For example, getSystemLog(0, 99) sends
     * {startLine=0, endLine=99}, and an endLine below startLine is sent as it stands.
     */
    override fun getSystemLog(startLine: Int, endLine: Int, callback: Callback<MeshSystemLog>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        // The bounds are boxed into a mutable HashMap<String, Any> under the keys "startLine" and
        // "endLine", which becomes the payload of SystemCommands.logGet.
        task.request = SdmcMqttRequest.create(SystemCommands.logGet, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("startLine", startLine)
            put("endLine", endLine)
        })
        // The reply is parsed as MeshSystemLog. Which lines it holds depends only on what the
        // router returns for the sent range.
        task.callback = MqttResponseDispatcher(
            MeshSystemLog::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Queries firmware details with SystemCommands.firmwareInfoGet and no payload. The reply is
     * parsed into MeshFirmwareInfo.
     */
    override fun getFirmwareInfo(callback: Callback<MeshFirmwareInfo>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.firmwareInfoGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshFirmwareInfo::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Uses MeshCommands rather than SystemCommands. The station info reply is parsed into
     * MeshSTAInfo and handed on only when non-null.
     */
    override fun getStaInfo(callback: Callback<MeshSTAInfo>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(MeshCommands.staInfoGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshSTAInfo::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Requests performance figures through SystemCommands.performanceInfoGet with no payload. The
     * parsed MeshPerformanceInfo goes to onSuccess.
     */
    override fun getPerformanceInfo(callback: Callback<MeshPerformanceInfo>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.performanceInfoGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshPerformanceInfo::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the LAN address settings with LanCommands.ipGet. The result class MeshLanIP is the
     * same one setLanIP sends back.
     */
    override fun getLanIP(callback: Callback<MeshLanIP>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.ipGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshLanIP::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the current time zone as MeshTimeZone, the same class setTimeZone takes as its
     * payload.
     */
    override fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.timeZoneGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshTimeZone::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Fetches the list of selectable zones with SystemCommands.timeZoneListGet, parsed as
     * MeshTimeZoneList, a separate class from the single MeshTimeZone.
     */
    override fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.timeZoneListGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshTimeZoneList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the scheduled reboot settings with timeRebootGet. The MeshTimingReboot result matches
     * the payload class of setTimingReboot.
     */
    override fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.timeRebootGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshTimingReboot::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads LED state as MeshLED, the same class setLed sends.
     */
    override fun getLed(callback: Callback<MeshLED>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.ledGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshLED::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends SystemCommands.restoreDefaultSet with no payload. The reply is parsed as plain Any, so
     * any non-null body counts as success and is passed on untyped.
     */
    override fun restoreDefaults(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.restoreDefaultSet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) }, ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Polls the upgrade state with appUpgradeStatusGet. Each call is a separate task, so repeated
     * polling creates one task per call.
     */
    override fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.appUpgradeStatusGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshUpgradeStatus::class.java, { _, it -> if (it != null) callback.onSuccess(it) }, ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Starts an upgrade with appUpgradeSet and no payload. The Any result only signals that a
     * non-null reply arrived.
     */
    override fun upgradeFirmware(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.appUpgradeSet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Restarts the WAN link with WanCommands.wanRestart and no payload. Success is any non-null
     * reply, parsed as Any.
     */
    override fun restartWan(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.wanRestart, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reboots through SystemCommands.reboot with no payload. As with every Any-typed call, the
     * parsed body is passed to onSuccess untouched.
     */
    override fun rebootMesh(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.reboot, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends MeshCommands.triggerSet with no payload. The reply is handled as a generic Any result.
     */
    override fun triggerNetworking(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(MeshCommands.triggerSet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends WifiCommands.restart with no payload. Success is any non-null reply, handled as Any.
     */
    override fun restartWifi(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.restart, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the mesh topology with MeshCommands.mapGet. The reply is parsed as MeshMap and dropped
     * if the parse yields null.
     */
    override fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(MeshCommands.mapGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(MeshMap::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    override fun pingHost(address: String, callback: Callback<MeshPingResult>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(DiagnosticsCommands.pingSet, routerTopic, userTopic, task.id, mapOf("address" to address))
        task.callback = MqttResponseDispatcher(MeshPingResult::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * The index is passed unchecked under the key "index". For example, index 1 sends {index=1}
     * with WifiCommands.channelListGet, and the reply is parsed as MeshRadioCapacity.
     */
    override fun getRadioCapacity(index: Int, callback: Callback<MeshRadioCapacity>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.channelListGet, routerTopic, userTopic, task.id, mapOf("index" to index))
        task.callback = MqttResponseDispatcher(MeshRadioCapacity::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the DHCP pool as MeshDHCPPool, the class setDhcpPool sends back.
     */
    override fun getDhcpPool(callback: Callback<MeshDHCPPool>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpPoolGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(MeshDHCPPool::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads every DHCP reservation at once as a MeshDHCPReservationList. Single entries are added
     * or removed by setDhcpReservation and deleteDhcpReservation.
     */
    override fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpReservationGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(MeshDHCPReservationList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the DHCPv6 settings with dhcpv6Get. The MeshDhcpV6 result matches the payload class of
     * setDhcpV6.
     */
    override fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpv6Get, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(MeshDhcpV6::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * The whole ParentalControlSwitch object is the payload of parentalControlSwitchSet.
     * getParentalControlSwitch returns the same class.
     */
    override fun setParentalControlSwitch
                (data: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.parentalControlSwitchSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    // Not part of RouterModel: sends a plain test request to the user topic.
    fun sendTestRequest(callback: Callback<Any>): LifecycleTask {
        // Unlike every other sent task here, this one gets a TestRequest.
        val task = MqttConnectionManager.newSdmcTask()
        // TestRequest receives only userTopic. Neither routerTopic nor task.id goes into it,
        // unlike each SdmcMqttRequest in this class.
        task.request = TestRequest(userTopic)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * The three strings are sent unchecked in an immutable map under "serialNumber", "macAddress"
     * and "location", using MeshCommands.setLocation.
     */
    override fun setLocation
                (serialNumber: String, macAddress: String, location: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(MeshCommands.setLocation, routerTopic, userTopic, task.id,
            mapOf("serialNumber" to serialNumber, "macAddress" to macAddress, "location" to location))
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the full MeshDMZ object with FirewallCommands.dmzSet. The reply is parsed as Any.
     */
    override fun setDmz(data: MeshDMZ, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.dmzSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Adds a rule by sending the whole MeshPortForwarding with portForwardingAdd. This method
     * calls no command that edits an existing rule.
     */
    override fun setPortForwarding
                (data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.portForwardingAdd, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Removes a rule by sending the whole MeshPortForwarding with portForwardingDel, not just a
     * key. Other deletes here, such as deleteMacAccessControl, send only a MAC address.
     */
    override fun deletePortForwarding
                (data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.portForwardingDel, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshUPNP object with upnpSet, the same class getUpnp returns.
     */
    override fun setUpnp(data: MeshUPNP, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.upnpSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Adds an entry with macAccessControlAdd, sending the whole MacAccessControl object. Removal
     * goes through deleteMacAccessControl by MAC address.
     */
    override fun setMacAccessControl(data: MacAccessControl, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.macAccessControlAdd, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * The account string is sent unchecked under "account" with SystemCommands.unbindRouter.
     */
    override fun unbindRouter(account: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        // A mutable HashMap holds the single "account" entry. For example, "alice" becomes
        // {account=alice}.
        task.request = SdmcMqttRequest.create(SystemCommands.unbindRouter, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("account", account)
        })
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Removes an entry by MAC alone. The string goes into the payload under "macAddress" without
     * format checks.
     */
    override fun deleteMacAccessControl(macAddress: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.macAccessControlDel, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("macAddress", macAddress)
        })
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * All three strings are sent as given under "oldPassword", "newPassword" and
     * "confirmPassword". No comparison of the new and confirm values is made in this method.
     */
    override fun setAdminPassword(oldPassword: String, newPassword: String, confirmPassword: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.passwordSet, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("oldPassword", oldPassword)
            put("newPassword", newPassword)
            put("confirmPassword", confirmPassword)
        })
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Deletes a parental control entry keyed only by macAddress, sent with
     * FirewallCommands.parentalControDel.
     */
    override fun deleteParentalControlConfig(macAddress: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.parentalControDel, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("macAddress", macAddress)
        })
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the full MeshDHCPPool with dhcpPoolSet. The same class comes back from getDhcpPool.
     */
    override fun setDhcpPool
                (data: MeshDHCPPool, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpPoolSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Adds one reservation by sending the whole MeshDHCPReservation with dhcpReservationAdd.
     */
    override fun setDhcpReservation(data: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpReservationAdd, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Removes a reservation by MAC address only. The string is placed under "macAddress" and sent
     * with dhcpReservationDel.
     */
    override fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpReservationDel, routerTopic, userTopic, task.id, HashMap<String, Any>().apply {
            put("macAddress", macAddress)
        })
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshTimingReboot object with timeRebootSet, the same class getTimingReboot yields.
     */
    override fun setTimingReboot
                (data: MeshTimingReboot, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.timeRebootSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshLED object as the payload of SystemCommands.ledSet.
     */
    override fun setLed
                (data: MeshLED, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.ledSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the single chosen MeshTimeZone with timeZoneSet, not the list returned by
     * getTimeZoneList.
     */
    override fun setTimeZone(meshTimeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(SystemCommands.timeZoneSet, routerTopic, userTopic, task.id, meshTimeZone)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the whole MeshLanIP object with LanCommands.ipSet. The reply is parsed as Any.
     */
    override fun setLanIP(data: MeshLanIP, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.ipSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshDhcpV6 object with dhcpv6Set. It is the same class that getDhcpV6 returns.
     */
    override fun setDhcpV6(data: MeshDhcpV6, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(LanCommands.dhcpv6Set, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Uses QosCommands.macLimitSet and sends the entire MeshMacLimitList, so the payload carries
     * the whole list rather than a single entry.
     */
    override fun setMacLimitList(data: MeshMacLimitList, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(QosCommands.macLimitSet, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback))
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads mesh status with MeshCommands.statusGet and no payload. The result is parsed into
     * MeshStatus.
     */
    override fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(MeshCommands.statusGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshStatus::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the WAN link state with WanCommands.stateGet and parses it into MeshWanStatus. This is
     * separate from the IPv4 and IPv6 settings read by getWanIpv4 and getWanIpv6.
     */
    override fun getWanStatus(callback: Callback<MeshWanStatus>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.stateGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWanStatus::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads SSID settings with WifiCommands.ssidGet as MeshWifiInfo, the class setWifiSetting
     * sends.
     */
    override fun getWifiInfo(callback: Callback<MeshWifiInfo>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.ssidGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWifiInfo::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Fetches all port forwarding rules in one MeshPortForwardingList. Single rules are then added
     * or deleted as MeshPortForwarding objects.
     */
    override fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.portForwardingGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshPortForwardingList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads IPv4 WAN settings as MeshWanIpv4, the payload class of setWanIpv4.
     */
    override fun getWanIpv4(callback: Callback<MeshWanIpv4>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.ipv4Get, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWanIpv4::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads IPv6 WAN settings as MeshWanIpv6, the payload class of setWanIpv6.
     */
    override fun getWanIpv6(callback: Callback<MeshWanIpv6>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.ipv6Get, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWanIpv6::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the radio settings with WifiCommands.radioGet into MeshRadioConfig, the class
     * setRadioConfig sends.
     */
    override fun getRadioConfig(callback: Callback<MeshRadioConfig>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.radioGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshRadioConfig::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the given MeshRadioConfig with radioSet. The reply is parsed as Any and passed on only
     * if non-null.
     */
    override fun setRadioConfig
                (config: MeshRadioConfig, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.radioSet, routerTopic, userTopic, task.id, config)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the MAC access control entries as MeshMacAccessControlList. Whether the list is
     * enforced is read separately by getMacAccessControlEnable.
     */
    override fun getMacAccessControlList(callback: Callback<MeshMacAccessControlList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.macAccessControlListGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshMacAccessControlList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads parental control entries with FirewallCommands.parentalControListGet into
     * ParentalControlConfigList.
     */
    override fun getParentalControlConfigList(callback: Callback<ParentalControlConfigList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.parentalControListGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            ParentalControlConfigList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the per-MAC limits with QosCommands.macLimitGet as MeshMacLimitList, the class
     * setMacLimitList sends.
     */
    override fun getMacLimitList(callback: Callback<MeshMacLimitList>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(QosCommands.macLimitGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshMacLimitList::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshWanIpv4 object with WanCommands.ipv4Set. The reply is handled as Any.
     */
    override fun setWanIpv4
                (data: MeshWanIpv4, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.ipv4Set, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshWanIpv6 object with WanCommands.ipv6Set. The reply is handled as Any.
     */
    override fun setWanIpv6
                (data: MeshWanIpv6, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WanCommands.ipv6Set, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Sends the MeshWifiTimingOffConfig with WifiCommands.timeOffSet, the same class
     * getWifiTimingOffConfig returns.
     */
    override fun setWifiTimingOffConfig
                (config: MeshWifiTimingOffConfig, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.timeOffSet, routerTopic, userTopic, task.id, config)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Routed through QosCommands.interfaceLimitSet rather than a Wi-Fi command, with the whole
     * MeshWifiLimitConfig as payload.
     */
    override fun setWifiLimitConfig
                (config: MeshWifiLimitConfig, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(QosCommands.interfaceLimitSet, routerTopic, userTopic, task.id, config)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Adds a parental control entry by sending the whole ParentalControlConfig with
     * parentalControlAdd. Deletion uses only the MAC address.
     */
    override fun setParentalControlConfig
                (data: ParentalControlConfig, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.parentalControlAdd, routerTopic, userTopic, task.id, data)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Takes a raw Int, while the getter returns a MeshMacAccessControlEnable object. The value is
     * sent unchecked under "enable", so setMacAccessControlEnable(1, cb) sends {enable=1}.
     */
    override fun setMacAccessControlEnable
                (enable: Int, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.macAccessControlSwitchSet, routerTopic, userTopic, task.id, mapOf("enable" to enable))
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * The whole MeshWifiInfo is the payload of WifiCommands.ssidSet. The result is parsed as Any.
     */
    override fun setWifiSetting
                (meshWifiInfo: MeshWifiInfo, callback: Callback<Any>, force: Boolean): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.ssidSet, routerTopic, userTopic, task.id, meshWifiInfo)
        task.callback = MqttResponseDispatcher(
            Any::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads interface limits with QosCommands.interfaceLimitGet into MeshWifiLimitConfig.
     */
    override fun getWifiLimitConfig
                (callback: Callback<MeshWifiLimitConfig>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(QosCommands.interfaceLimitGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWifiLimitConfig::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the access control switch with macAccessControlSwitchGet as a
     * MeshMacAccessControlEnable object, unlike the Int the setter takes.
     */
    override fun getMacAccessControlEnable
                (callback: Callback<MeshMacAccessControlEnable>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.macAccessControlSwitchGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshMacAccessControlEnable::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the Wi-Fi off schedule with WifiCommands.timeOffGet into MeshWifiTimingOffConfig.
     */
    override fun getWifiTimingOffConfig
                (callback: Callback<MeshWifiTimingOffConfig>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(WifiCommands.timeOffGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshWifiTimingOffConfig::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the parental control switch with parentalControlSwitchGet. The ParentalControlSwitch
     * result matches the setter's payload class.
     */
    override fun getParentalControlSwitch
                (callback: Callback<ParentalControlSwitch>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.parentalControlSwitchGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            ParentalControlSwitch::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads UPnP settings with FirewallCommands.upnpGet into MeshUPNP.
     */
    override fun getUpnp
                (callback: Callback<MeshUPNP>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.upnpGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshUPNP::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }

    /**
     * Reads the DMZ settings with FirewallCommands.dmzGet into MeshDMZ, the class setDmz sends.
     */
    override fun getDmz
                (callback: Callback<MeshDMZ>): LifecycleTask {
        val task = MqttConnectionManager.newSdmcTask()
        task.request = SdmcMqttRequest.create(FirewallCommands.dmzGet, routerTopic, userTopic, task.id)
        task.callback = MqttResponseDispatcher(
            MeshDMZ::class.java, { _, it -> if (it != null) callback.onSuccess(it) },
            ErrorResumeHandler(callback)
        )
        task.sendTo(SdmcMqttConnection)
        return task
    }
}
