/*
 * Builds and sends router management requests for a mesh network, one method per operation, and
 * each returns a LifecycleTask the caller can hold. Every operation takes the same path.
 * MeshRequest.create combines a command constant, the token from sessionToken and an optional
 * payload. RouterHttpClient.routerApi.call then turns the request's path and body into a call,
 * which is wrapped in a CallCancelTask and enqueued with a MeshOldResponseCallback. The only
 * shared state read is the current user held by UserManager, and it is read again for every
 * request. Results reach the caller only through the supplied callback, decoded into the class
 * passed alongside it.
 */
package app.mesh.api

import app.core.UserManager
import app.mesh.api2.BackupCommands
import app.mesh.api2.CommonCommands
import app.mesh.api2.MeshCommands
import app.mesh.api2.MeshTaskApi
import app.mesh.api2.NetworkCommands
import app.mesh.api2.ParentalControlCommands
import app.mesh.api2.PortForwardingCommands
import app.mesh.api2.TimeSettingsCommands
import app.mesh.api2.TimingRebootCommands
import app.mesh.api2.UpgradeCommands
import app.mesh.api2.UpnpCommands
import app.mesh.api2.UserListCommands
import app.mesh.api2.WanCommands
import app.mesh.api2.WirelessCommands
import callback.Callback
import com.tellato.dalrivo.entity.mesh.MeshDhcpV6
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.entity.mesh.MeshSystemLog
import com.tellato.dalrivo.entity.mesh.MeshTimeZone
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.v1.MeshDHCPReservation
import com.tellato.dalrivo.entity.v1.MeshDHCPReservationList
import com.tellato.dalrivo.entity.v1.MeshData
import com.tellato.dalrivo.entity.v1.MeshGuestWifi
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import com.tellato.dalrivo.entity.v1.MeshLanIP
import com.tellato.dalrivo.entity.v1.MeshMap
import com.tellato.dalrivo.entity.v1.MeshParentalControl
import com.tellato.dalrivo.entity.v1.MeshParentalControlList
import com.tellato.dalrivo.entity.v1.MeshPortForwarding
import com.tellato.dalrivo.entity.v1.MeshPortForwardingList
import com.tellato.dalrivo.entity.v1.MeshStatus
import com.tellato.dalrivo.entity.v1.MeshTimingReboot
import com.tellato.dalrivo.entity.v1.MeshUpgradeInfo
import com.tellato.dalrivo.entity.v1.MeshUpgradeStatus
import com.tellato.dalrivo.entity.v1.MeshUserList
import com.tellato.dalrivo.entity.v1.MeshWanFlowRate
import com.tellato.dalrivo.entity.v1.MeshWanInfo
import com.tellato.dalrivo.model.mesh.MeshRequest
import com.tellato.dalrivo.model.router.base.LifecycleTask

/**
 * Holds no fields, so every call builds a fresh request, call and task. Two instances behave
 * identically, because everything they read comes from UserManager and RouterHttpClient.
 */
class MeshApiImpl : MeshTaskApi {
    /**
     * Sends MeshCommands.setLocation with a two-entry map of "sn" and "location" taken verbatim
     * from the arguments; for serial "A1" and location "Hall" the map holds sn=A1 and
     * location=Hall. The first let turns the built request into a call through its path and
     * request body. The second let ends with cancelTask, which becomes the method's return value.
     */
    override fun setLocation(serialNumber: String, location: String, callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        MeshCommands.setLocation, sessionToken(), hashMapOf(
            "sn" to serialNumber,
            "location" to location
        )
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        // The task wraps the call before enqueue because the response callback below needs this
        // same object. Creating it after enqueue would leave nothing to pass to
        // NotifyEndListenerAction.
        val cancelTask = CallCancelTask(it)
        // MeshData::class.java matches the callback's type argument, and in every method here the
        // class token and the Callback type agree; changing one without the other breaks that
        // pairing. The outcome arrives through the callback passed to enqueue, not as a return
        // value of this method.
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        // The returned task is the same instance handed to NotifyEndListenerAction, so the object
        // the caller keeps and the one the response callback is told about are one and the same.
        cancelTask
    }

    /**
     * Sends CommonCommands.reboot with only the session token and no payload; the caller learns
     * the result only through a MeshData callback.
     */
    override fun rebootMesh(callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        CommonCommands.reboot, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends MeshCommands.unregisterNodeGet with no payload and decodes the reply as Any, so the
     * callback receives an untyped value the caller must cast or ignore.
     */
    override fun triggerNetworking(callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        MeshCommands.unregisterNodeGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends UpgradeCommands.upgrade with no payload and tracks no progress; getUpgradeStatus is
     * the separate request that reads UpgradeCommands.status.
     */
    override fun upgradeFirmware(callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        UpgradeCommands.upgrade, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends BackupCommands.clean with no payload and decodes the reply as MeshData.
     */
    override fun clearCache(callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        BackupCommands.clean, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends CommonCommands.meshReset with no payload; nothing in this method inspects the reply
     * before it reaches the MeshData callback.
     */
    override fun resetMesh(callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        CommonCommands.meshReset, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Read-only request that sends MeshCommands.statusGet with the token alone and decodes the
     * reply into MeshStatus.
     */
    override fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask = MeshRequest.create(
        MeshCommands.statusGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshStatus::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends MeshCommands.mapGet with no payload and decodes the reply into MeshMap.
     */
    override fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask = MeshRequest.create(
        MeshCommands.mapGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshMap::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Reads the reservation list with CommonCommands.dhcpLeaseGet. The matching writes,
     * setDhcpReservation and deleteDhcpReservation, send different commands with their own
     * payloads.
     */
    override fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask = MeshRequest.create(
        CommonCommands.dhcpLeaseGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshDHCPReservationList::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Passes the MeshDHCPReservation object itself as the payload, so the field names on the wire
     * come from how requestBody serializes that entity, not from a map built here.
     */
    override fun setDhcpReservation(data: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        CommonCommands.dhcpLeaseSet, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends the MeshLanIP entity unchanged under CommonCommands.lanSet. getLanIp reads the same
     * entity type back with lanGet, so a value fetched, edited and resent keeps one shape.
     */
    override fun setLanIp(data: MeshLanIP, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        CommonCommands.lanSet, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun getLanIp(callback: Callback<MeshLanIP>): LifecycleTask = MeshRequest.create(
        CommonCommands.lanGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshLanIP::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends the MeshWanInfo entity with WanCommands.wanSet. Unlike most setters that take an
     * entity, its callback is typed MeshData rather than Any.
     */
    override fun setWanInfo(wanInfo: MeshWanInfo, callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        WanCommands.wanSet, sessionToken(), wanInfo
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Mirrors the LAN pairing: setUpnp sends a MeshUPNP payload and getUpnp decodes into MeshUPNP,
     * while the setter's reply stays untyped as Any.
     */
    override fun setUpnp(data: MeshUPNP, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        UpnpCommands.upnpSet, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask = MeshRequest.create(
        UpnpCommands.upnpGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshUPNP::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Lists rules with PortForwardingCommands.ruleList. Add and delete both send a whole
     * MeshPortForwarding entity as payload, so deleting a rule takes the full entity rather than
     * an identifier.
     */
    override fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask = MeshRequest.create(
        PortForwardingCommands.ruleList, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshPortForwardingList::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun deletePortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        PortForwardingCommands.deleteRule, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun addPortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        PortForwardingCommands.addRule, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }


    /**
     * Sends PortForwardingCommands.restartRule with no payload. Nothing in this class calls it
     * after addPortForwarding or deletePortForwarding, so any restart after changing rules is up
     * to the caller.
     */
    override fun restartPortForwarding(callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        PortForwardingCommands.restartRule, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Each call sends one UpgradeCommands.status request and yields one MeshUpgradeStatus, so
     * polling during an upgrade means calling this repeatedly.
     */
    override fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask = MeshRequest.create(
        UpgradeCommands.status, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshUpgradeStatus::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends UpgradeCommands.check and decodes into MeshUpgradeInfo; it starts no upgrade, which
     * only upgradeFirmware does.
     */
    override fun getUpgradeInfo(callback: Callback<MeshUpgradeInfo>): LifecycleTask = MeshRequest.create(
        UpgradeCommands.check, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshUpgradeInfo::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * The address is sent under the key "data", not "address", and is passed as given with no
     * format check, so any string becomes the single map entry.
     */
    override fun pingHost(address: String, callback: Callback<MeshPingResult>): LifecycleTask = MeshRequest.create(
        NetworkCommands.pingGet, sessionToken(), hashMapOf("data" to address)
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshPingResult::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends CommonCommands.wanFlowRate with no payload; each call yields a single MeshWanFlowRate,
     * so successive readings need successive calls.
     */
    override fun getWanFlowRate(callback: Callback<MeshWanFlowRate>): LifecycleTask = MeshRequest.create(
        CommonCommands.wanFlowRate, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshWanFlowRate::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends UserListCommands.userListGet with no payload and decodes the reply into MeshUserList.
     */
    override fun getUserList(callback: Callback<MeshUserList>): LifecycleTask = MeshRequest.create(
        UserListCommands.userListGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshUserList::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Reads entries with ParentalControlCommands.listGet. Entries are added with
     * setParentalControl, removed by MAC with deleteParentalControl, and toggled as a whole with
     * setParentalControlSwitch.
     */
    override fun getParentalControlList(callback: Callback<MeshParentalControlList>): LifecycleTask = MeshRequest.create(
        ParentalControlCommands.listGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshParentalControlList::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Read again each time a request is built, so a user change affects only requests created
     * afterwards, not calls already enqueued. If the live data has no value, no localUser or no
     * ubusRPCSession, the result falls back to an empty string and the request is still built and
     * sent with it.
     */
    fun sessionToken(): String = UserManager.currentUserLiveData.let {
        it.value?.localUser?.ubusRPCSession
    } ?: ""

    /**
     * Sends ParentalControlCommands.addItem with the whole MeshParentalControl entity as payload
     * and an untyped reply.
     */
    override fun setParentalControl(data: MeshParentalControl, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        ParentalControlCommands.addItem, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Removal is keyed by MAC alone under "mac_addr". deleteDhcpReservation sends the same kind of
     * value under a different key.
     */
    override fun deleteParentalControl(macAddress: String, callback: Callback<Any>): LifecycleTask  = MeshRequest.create(
        ParentalControlCommands.deleteItem, sessionToken(), hashMapOf("mac_addr" to macAddress)
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends the ParentalControlSwitch entity under switchSet, a command separate from the
     * per-entry addItem and deleteItem.
     */
    override fun setParentalControlSwitch(data: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        ParentalControlCommands.switchSet, sessionToken(), data
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends WirelessCommands.ssidKeySet with the MeshHostWifi entity; getHostWifi reads the same
     * type back with ssidKeyGet.
     */
    override fun setHostWifi(meshHostWifi: MeshHostWifi, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        WirelessCommands.ssidKeySet, sessionToken(), meshHostWifi
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun getHostWifi(callback: Callback<MeshHostWifi>): LifecycleTask = MeshRequest.create(
        WirelessCommands.ssidKeyGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshHostWifi::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * The MAC address is sent under the key "mac", not "mac_addr".
     */
    override fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        CommonCommands.dhcpLeaseDel, sessionToken(), hashMapOf("mac" to macAddress)
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        // The payload map holds only the one key, and the reply is left untyped as Any.
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Guest network reads and writes mirror the host ones: guestGet decodes into MeshGuestWifi,
     * and guestSet sends that entity back.
     */
    override fun getGuestWifi(callback: Callback<MeshGuestWifi>): LifecycleTask = MeshRequest.create(
        WirelessCommands.guestGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshGuestWifi::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun setGuestWifi(meshGuestWifi: MeshGuestWifi, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        WirelessCommands.guestSet, sessionToken(), meshGuestWifi
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends WirelessCommands.wifiRestart with no payload. Neither setHostWifi nor setGuestWifi
     * sends it, so a restart after a wireless change is a separate call.
     */
    override fun restartWifi(callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        WirelessCommands.wifiRestart, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Reads the current zone with timezoneGet. getTimeZoneList fetches the choices as
     * MeshTimeZoneList, and setTimeZone sends a single MeshTimeZone back.
     */
    override fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask = MeshRequest.create(
        TimeSettingsCommands.timezoneGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshTimeZone::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask = MeshRequest.create(
        TimeSettingsCommands.timezoneListGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshTimeZoneList::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun setTimeZone(meshTimeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        TimeSettingsCommands.timezoneSet, sessionToken(), meshTimeZone
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Reads the schedule with TimingRebootCommands.timingGet. setTimingReboot sends the same
     * MeshTimingReboot type with timingSet and, unlike most setters, decodes its reply as
     * MeshData.
     */
    override fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask = MeshRequest.create(
        TimingRebootCommands.timingGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshTimingReboot::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun setTimingReboot(meshTimingReboot: MeshTimingReboot, callback: Callback<MeshData>): LifecycleTask = MeshRequest.create(
        TimingRebootCommands.timingSet, sessionToken(), meshTimingReboot
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshData::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask

    }

    /**
     * IPv6 DHCP settings use lanDhcpv6Get and lanDhcpv6Set under CommonCommands. They are read as
     * MeshDhcpV6 and written back as the same entity with an untyped reply.
     */
    override fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask = MeshRequest.create(
        CommonCommands.lanDhcpv6Get, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshDhcpV6::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    override fun setDhcpV6(meshDhcpV6: MeshDhcpV6, callback: Callback<Any>): LifecycleTask = MeshRequest.create(
        CommonCommands.lanDhcpv6Set, sessionToken(), meshDhcpV6
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, Any::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * Sends WanCommands.wanGet and decodes into MeshWanInfo, the same type setWanInfo sends.
     */
    override fun getWanInfo(callback: Callback<MeshWanInfo>): LifecycleTask = MeshRequest.create(
        WanCommands.wanGet, sessionToken()
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshWanInfo::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask
    }

    /**
     * The bounds go into the map as Int values without checks, so a start above end, or negative
     * numbers, are sent as they are. For start 0 and end 100, the map holds start=0 and end=100.
     */
    override fun getSystemLog(start: Int, end: Int, callback: Callback<MeshSystemLog>): LifecycleTask = MeshRequest.create(
        CommonCommands.meshLog, sessionToken(), hashMapOf("start" to start, "end" to end)
    ).let { request ->
        RouterHttpClient.routerApi.call(request.path, request.requestBody())
    }.let {
        // Like every method here, the task is created before enqueue so the response callback can
        // refer to it.
        val cancelTask = CallCancelTask(it)
        it.enqueue(MeshOldResponseCallback(callback, MeshSystemLog::class.java, NotifyEndListenerAction(cancelTask)))
        cancelTask

    }
}
