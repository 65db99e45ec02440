/*
 * Implements MeshTaskApi by turning each router operation into an MQTT cloud task addressed with
 * the router and user topics given to the constructor. Every method follows one sequence: get a
 * task from MqttConnectionManager.newCloudTask, attach a RouterApiRequest built from a command
 * constant and an optional payload, copy the request's topic and api_id onto the task as ackTopic
 * and apiId, install an MqttResponseDispatcher that decodes the reply into the method's result
 * class, then send over the shared MqttConnection and return the task. The class holds no state
 * beyond its three constructor values, and no method here relies on another having run first.
 */
package app.mqtt.callbacks

import app.mesh.api2.BackupCommands
import app.mesh.api2.CommonCommands
import app.mesh.api2.DeviceBindCommands
import app.mesh.api2.MeshCommands
import app.mesh.api2.MeshTaskApi
import app.mesh.api2.NetworkCommands
import app.mesh.api2.ParentalControlCommands
import app.mesh.api2.PortForwardingCommands
import app.mesh.api2.TimeSettingsCommands
import app.mesh.api2.TimingRebootCommands
import app.mesh.api2.UpgradeCommands
import app.mesh.api2.UserListCommands
import app.mesh.api2.UpnpCommands
import app.mesh.api2.WanCommands
import app.mesh.api2.WirelessCommands
import app.mqtt2.MqttConnection
import app.mqtt.MqttConnectionManager
import app.mqtt.MqttResponseDispatcher
import app.mqtt3.ApiPayload
import app.mqtt3.RouterApiRequest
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
import com.tellato.dalrivo.model.router.base.LifecycleTask

/**
 * MQTT API client for mesh operations.
 */
class MeshApiClient(
    private val mqttConnection: MqttConnection,
    private val routerTopic: String,
    private val userTopic: String
) : MeshTaskApi {

    /**
     * Sends the whole reservation object as the payload of CommonCommands.dhcpLeaseSet and decodes
     * the reply only as Any. Inside the success lambda, the name data is the decoded response, not
     * this parameter, because the lambda parameter shadows it.
     */
    override fun setDhcpReservation(data: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask {
        // Within apply the new task is the innermost receiver, so unqualified names such as id,
        // request, ackTopic and apiId are looked up on the task first. This means id is the task's
        // own id, which ties the request to the task that carries it.
        val task = MqttConnectionManager.newCloudTask().apply {
            // Qualified with this@MeshApiClient so the client's topics are used even if the task
            // receiver declares members with the same names. Most other methods use the bare
            // names, which would resolve to the task first if such members existed.
            request = RouterApiRequest.newRequest(
                CommonCommands.dhcpLeaseSet,
                this@MeshApiClient.routerTopic,
                this@MeshApiClient.userTopic,
                id,
                data
            )
            // Must follow the request assignment. Before it, request is still unset and ackTopic
            // would be copied as null. The reply is matched against the same topic the request was
            // built with.
            ackTopic = request?.topic
            // The as? cast yields null rather than throwing when request or its data is not an
            // ApiPayload. In that case apiId stays null instead of the task failing to build.
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            // this.callback is the task's field. The bare callback inside the lambdas is the
            // method's Callback parameter, which the apply receiver does not shadow. Dropping
            // "this." would make the line assign to the parameter and fail to compile.
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        // Sent only after apply returns, so request, ackTopic, apiId and the dispatcher are all in
        // place on the task when sendTo runs.
        task.sendTo(mqttConnection)
        // The caller gets the same task object that was sent, so it holds the in-flight request.
        return task
    }

    /**
     * Unlike most setters here, which decode the reply as Any, this one decodes it into MeshData
     * before passing it to the caller.
     */
    override fun setWanInfo(wanInfo: MeshWanInfo, callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            // Bare routerTopic and userTopic resolve to the task if it has members with these
            // names, and otherwise to this client's constructor values.
            request = RouterApiRequest.newRequest(
                WanCommands.wanSet,
                routerTopic,
                userTopic,
                id,
                wanInfo
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            // If the decoded MeshData is null, the lambda skips onSuccess, and nothing else in
            // this class reports that outcome to the caller.
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Removes a rule by sending the full MeshPortForwarding object. In contrast,
     * deleteParentalControl and deleteDhcpReservation send only a MAC address in a one-key map.
     */
    override fun deletePortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                PortForwardingCommands.deleteRule,
                this@MeshApiClient.routerTopic,
                this@MeshApiClient.userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Passes an empty string as the payload through newRequest. Other getters, such as
     * getGuestWifi, call create and supply no payload argument at all.
     */
    override fun getUserList(callback: Callback<MeshUserList>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                UserListCommands.userListGet,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshUserList::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    override fun pingHost(address: String, callback: Callback<MeshPingResult>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                NetworkCommands.pingGet,
                routerTopic,
                userTopic,
                id,
                hashMapOf("data" to address)
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            // The result class given here decides what type reaches callback.onSuccess. It must
            // match the Callback's type argument, MeshPingResult.
            this.callback = MqttResponseDispatcher(
                MeshPingResult::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Uses UpgradeCommands.status. getUpgradeInfo uses UpgradeCommands.check and upgradeFirmware
     * uses UpgradeCommands.upgrade, each with an empty-string payload and each with its own result
     * class.
     */
    override fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                UpgradeCommands.status,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshUpgradeStatus::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the entry with ParentalControlCommands.addItem. Entries are removed through
     * deleteParentalControl by MAC address, and all entries are toggled through
     * setParentalControlSwitch.
     */
    override fun setParentalControl(data: MeshParentalControl, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                ParentalControlCommands.addItem,
                routerTopic,
                userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Builds the request in one call to create with no payload. The response is decoded as
     * MeshGuestWifi, the same type that setGuestWifi later sends back.
     */
    override fun getGuestWifi(callback: Callback<MeshGuestWifi>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(WirelessCommands.guestGet, routerTopic, userTopic, id)
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshGuestWifi::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * The two strings travel under the keys "sn" and "location". For example, setLocation("A1",
     * "Hall", cb) sends sn A1 and location Hall, and the reply is decoded as MeshData.
     */
    override fun setLocation(serialNumber: String, location: String, callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                MeshCommands.setLocation,
                routerTopic,
                userTopic,
                id,
                mapOf(
                    "sn" to serialNumber,
                    "location" to location
                )
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads through WirelessCommands.ssidKeyGet. setHostWifi writes the same MeshHostWifi type
     * through ssidKeySet.
     */
    override fun getHostWifi(callback: Callback<MeshHostWifi>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(WirelessCommands.ssidKeyGet, routerTopic, userTopic, id)
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshHostWifi::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Adds a rule through PortForwardingCommands.addRule, sending the same MeshPortForwarding type
     * that deletePortForwarding uses to remove one.
     */
    override fun addPortForwarding(data: MeshPortForwarding, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                PortForwardingCommands.addRule,
                routerTopic,
                userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * The MeshGuestWifi object is the whole payload of WirelessCommands.guestSet. The reply is
     * decoded only as Any.
     */
    override fun setGuestWifi(meshGuestWifi: MeshGuestWifi, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                WirelessCommands.guestSet,
                routerTopic,
                userTopic,
                id,
                meshGuestWifi
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends UpgradeCommands.check with an empty-string payload and decodes the reply as
     * MeshUpgradeInfo.
     */
    override fun getUpgradeInfo(callback: Callback<MeshUpgradeInfo>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                UpgradeCommands.check,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshUpgradeInfo::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads with WanCommands.wanGet into MeshWanInfo. setWanInfo sends that type back through
     * wanSet and receives MeshData instead.
     */
    override fun getWanInfo(callback: Callback<MeshWanInfo>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                WanCommands.wanGet,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshWanInfo::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * No payload is given. create takes only the command, both topics and the task id.
     */
    override fun restartPortForwarding(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                PortForwardingCommands.restartRule,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the MeshLanIP object through CommonCommands.lanSet. getLanIp reads the same type back
     * with lanGet.
     */
    override fun setLanIp(data: MeshLanIP, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                CommonCommands.lanSet,
                routerTopic,
                userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Requests CommonCommands.wanFlowRate with an empty-string payload and decodes the reply as
     * MeshWanFlowRate.
     */
    override fun getWanFlowRate(callback: Callback<MeshWanFlowRate>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                CommonCommands.wanFlowRate,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshWanFlowRate::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Declared without override, so it is not part of the MeshTaskApi contract and is reachable
     * only through a MeshApiClient reference. The token is sent under the key "user_token" with
     * DeviceBindCommands.localBind.
     */
    fun bindUserToken(userV1Token: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                DeviceBindCommands.localBind,
                routerTopic,
                userTopic,
                id,
                mapOf("user_token" to userV1Token)
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the ParentalControlSwitch object through ParentalControlCommands.switchSet, separate
     * from the per-entry add and delete commands.
     */
    override fun setParentalControlSwitch(data: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                ParentalControlCommands.switchSet,
                routerTopic,
                userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Requests MeshCommands.mapGet with an empty-string payload and decodes the reply as MeshMap.
     */
    override fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                MeshCommands.mapGet,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshMap::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends CommonCommands.reboot with no payload and decodes the reply as MeshData, as resetMesh,
     * clearCache and upgradeFirmware also do.
     */
    override fun rebootMesh(callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                CommonCommands.reboot,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends WirelessCommands.wifiRestart with no payload. Any non-null reply counts as success.
     */
    override fun restartWifi(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                WirelessCommands.wifiRestart,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Writes the MeshUPNP object with UpnpCommands.upnpSet. getUpnp reads the same type with
     * upnpGet.
     */
    override fun setUpnp(data: MeshUPNP, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                UpnpCommands.upnpSet,
                routerTopic,
                userTopic,
                id,
                data
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads with TimeSettingsCommands.timezoneGet and an empty-string payload. setTimeZone writes
     * the same MeshTimeZone type back.
     */
    override fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                TimeSettingsCommands.timezoneGet,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshTimeZone::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Fetches all parental control entries with create and no payload, decoded as
     * MeshParentalControlList.
     */
    override fun getParentalControlList(callback: Callback<MeshParentalControlList>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                ParentalControlCommands.listGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshParentalControlList::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Fetches the rule list through PortForwardingCommands.ruleList, decoded as
     * MeshPortForwardingList.
     */
    override fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                PortForwardingCommands.ruleList,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshPortForwardingList::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the MeshTimeZone object unchanged as the payload of timezoneSet. The reply is decoded
     * only as Any.
     */
    override fun setTimeZone(meshTimeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                TimeSettingsCommands.timezoneSet,
                routerTopic,
                userTopic,
                id,
                meshTimeZone
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Uses BackupCommands.clean with no payload and decodes the reply as MeshData.
     */
    override fun clearCache(callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                BackupCommands.clean,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads through CommonCommands.lanDhcpv6Get with no payload into MeshDhcpV6, the type that
     * setDhcpV6 sends back.
     */
    override fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                CommonCommands.lanDhcpv6Get,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshDhcpV6::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the MeshDhcpV6 object through lanDhcpv6Set and decodes the reply as Any.
     */
    override fun setDhcpV6(meshDhcpV6: MeshDhcpV6, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                CommonCommands.lanDhcpv6Set,
                routerTopic,
                userTopic,
                id,
                meshDhcpV6
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends MeshCommands.unregisterNodeGet with no payload. Any non-null decoded reply is reported
     * as success.
     */
    override fun triggerNetworking(callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                MeshCommands.unregisterNodeGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Fetches reservations with CommonCommands.dhcpLeaseGet. Single entries are added with
     * dhcpLeaseSet and removed with dhcpLeaseDel.
     */
    override fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                CommonCommands.dhcpLeaseGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshDHCPReservationList::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads UPnP settings through UpnpCommands.upnpGet with no payload, decoded as MeshUPNP.
     */
    override fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                UpnpCommands.upnpGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshUPNP::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads the reboot schedule through TimingRebootCommands.timingGet. setTimingReboot writes the
     * same MeshTimingReboot type.
     */
    override fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                TimingRebootCommands.timingGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshTimingReboot::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends CommonCommands.meshReset with no payload and decodes the reply as MeshData.
     */
    override fun resetMesh(callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                CommonCommands.meshReset,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * The MAC address is sent under the key "mac_addr". Compare deleteDhcpReservation, which uses the key
     * "mac", so the key name depends on the command.
     */
    override fun deleteParentalControl(macAddress: String, callback: Callback<Any>): LifecycleTask {
        // The payload is a one-key map. For example, deleteParentalControl("aa:bb", cb) sends
        // mac_addr aa:bb with ParentalControlCommands.deleteItem.
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                ParentalControlCommands.deleteItem,
                routerTopic,
                userTopic,
                id,
                mapOf("mac_addr" to macAddress)
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads through CommonCommands.lanGet with no payload into MeshLanIP.
     */
    override fun getLanIp(callback: Callback<MeshLanIP>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                CommonCommands.lanGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshLanIP::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Uses newRequest with an empty-string payload, unlike getTimeZone's paired setter, which
     * sends a full object. The reply is decoded as MeshTimeZoneList.
     */
    override fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                TimeSettingsCommands.timezoneListGet,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshTimeZoneList::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * The MAC address goes under the key "mac". For example, deleteDhcpReservation("aa:bb", cb)
     * sends mac aa:bb with CommonCommands.dhcpLeaseDel.
     */
    override fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                CommonCommands.dhcpLeaseDel,
                routerTopic,
                userTopic,
                id,
                mapOf("mac" to macAddress)
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Reads through MeshCommands.statusGet with no payload into MeshStatus.
     */
    override fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.create(
                MeshCommands.statusGet,
                routerTopic,
                userTopic,
                id
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshStatus::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Takes no firmware argument. It sends UpgradeCommands.upgrade with an empty-string payload
     * and decodes the reply as MeshData.
     */
    override fun upgradeFirmware(callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                UpgradeCommands.upgrade,
                routerTopic,
                userTopic,
                id,
                ""
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * start and end are sent as given, with no check here that start is not above end. For
     * example, getSystemLog(0, 50, cb) sends start 0 and end 50 with CommonCommands.meshLog, and
     * the reply is decoded as MeshSystemLog.
     */
    override fun getSystemLog(start: Int, end: Int, callback: Callback<MeshSystemLog>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                CommonCommands.meshLog,
                routerTopic,
                userTopic,
                id,
                mapOf(
                    "start" to start,
                    "end" to end
                )
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshSystemLog::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the MeshTimingReboot object through timingSet and, unlike most setters here, decodes
     * the reply into MeshData.
     */
    override fun setTimingReboot(meshTimingReboot: MeshTimingReboot, callback: Callback<MeshData>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                TimingRebootCommands.timingSet,
                routerTopic,
                userTopic,
                id,
                meshTimingReboot
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                MeshData::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        task.sendTo(mqttConnection)
        return task
    }

    /**
     * Sends the MeshHostWifi object through WirelessCommands.ssidKeySet and decodes the reply as
     * Any.
     */
    override fun setHostWifi(meshHostWifi: MeshHostWifi, callback: Callback<Any>): LifecycleTask {
        val task = MqttConnectionManager.newCloudTask().apply {
            request = RouterApiRequest.newRequest(
                WirelessCommands.ssidKeySet,
                routerTopic,
                userTopic,
                id,
                meshHostWifi
            )
            ackTopic = request?.topic
            apiId = (request?.data as? ApiPayload<*>)?.api_id
            this.callback = MqttResponseDispatcher(
                Any::class.java,
                { _, data -> if (data != null) callback.onSuccess(data) },
                ErrorRelayHandler(callback)
            )
        }
        // As in every method here, the task goes out only after the dispatcher is attached, so the
        // reply handler is already set when sending begins.
        task.sendTo(mqttConnection)
        return task
    }
}
