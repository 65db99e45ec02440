/*
 * Describes one node of a router mesh topology: its identity, link state, firmware and the topics
 * used to reach it. It is Serializable so it can travel in a Bundle. It nests child nodes in
 * slaves and attached devices in deviceList, forming a tree. The name getter derives a display
 * label from the serial number or MAC, the secondary constructor fills a node from a MeshNode, and
 * the protocol version comes from ProtocolVersionRegistry keyed by terminalTopic.
 */
package com.tellato.dalrivo.entity.server

import com.tellato.dalrivo.entity.mesh.MeshNode
import app.core.ProtocolVersionRegistry
import java.io.Serializable

open class SlaveRouterTopologyInfo : Serializable {
    var id: String? = null
    var serialNumber: String? = null
    var mac: String? = null
    // The backhaul STA MAC is always reported as the node MAC
    var backhaulStaMac: String? = null
    get() = mac
    var online: Int? = null

    /**
     * A null softwareVersion counts as not 1.x, so such nodes take the MAC label.
     */
    open var name: String? = null
    get() {
        // Version 1.x firmware is labelled from the serial number, later versions from the MAC;
        // the stored name is only a fallback.
        return if(softwareVersion?.startsWith("1.") == true){
            // Serials of four characters or fewer fall back to the stored name instead of being
            // cut.
            val serialNumber = serialNumber?.let { if(it.length > 4)it else null }
            // For example, version 1.2 with serial AB12:34:56 loses its colons to AB123456 and
            // becomes DR1200M_3456.
            serialNumber?.replace(":","") ?.let {
                "DR1200M_".plus(
                    it.substring(
                        it.length - 4,
                        it.length
                    )
                )
            } ?: field
        } else{
            // For example, MAC aa:bb:cc:dd:ee:ff becomes Mesh_ddeeff; a MAC of six characters or
            // fewer falls back to the stored name.
            mac?.let { if(it.length > 6)it else null }?.replace(":","") ?.let {
                "Mesh_".plus(
                    it.substring(
                        it.length - 6,
                        it.length
                    )
                )
            } ?: field
        }
    }

    var nodeIndex: Int? = null
    var parentNodeIndex: Int? = null

    var createTime: String? = null
    var createUser: String? = null
    var updateTime: String? = null
    var updateUser: String? = null
    var terminalTopic: String? = null
    /**
     * Child nodes of the same type, so a node can hold the rest of the tree below it.
     */
    var slaves: ArrayList<SlaveRouterTopologyInfo>? = null
    var deviceList: ArrayList<DeviceTopologyInfo>? = null

    var rssi: Int? = null
    var connectType: Int? = null
    var location: String? = null
    var vendorUuid: String? = null
    var softwareVersion: String? = null
    var dialogTopic: String? = null

    constructor()
    /**
     * Every field comes from meshNodeInfo, so a node without it keeps them null; slaves and
     * deviceList start as empty lists, and id and vendorUuid stay unset.
     */
    constructor(meshNode: MeshNode){
        serialNumber = meshNode.meshNodeInfo?.serialNumber
        mac = meshNode.meshNodeInfo?.macAddress
        this.backhaulStaMac = meshNode.meshNodeInfo?.macAddress
        this.online = meshNode.meshNodeInfo?.netState
        // Stores the raw device name; reads still go through the derived label and fall back to
        // it.
        this.name = meshNode.meshNodeInfo?.deviceName
        this.nodeIndex = meshNode.nodeIndex
        this.parentNodeIndex = meshNode.parentNodeIndex
        this.createTime = null
        this.createUser = null
        this.updateTime = null
        this.updateUser = null
        this.terminalTopic = null
        this.slaves = arrayListOf()
        this.deviceList = arrayListOf()
        this.rssi = meshNode.meshNodeInfo?.rssi
        this.connectType = meshNode.meshNodeInfo?.connectType
        this.location = meshNode.meshNodeInfo?.location
        this.softwareVersion = meshNode.meshNodeInfo?.softwareVersion
        this.dialogTopic = null
    }

    /**
     * Copies only this level's fields: dest gets fresh empty slaves and deviceList, and id,
     * nodeIndex, parentNodeIndex and vendorUuid are not copied.
     */
    open fun cloneCurrLevelFiled(dest: SlaveRouterTopologyInfo) {
        dest.serialNumber = this.serialNumber
        dest.mac = this.mac
        dest.backhaulStaMac = this.backhaulStaMac
        dest.online = this.online
        // Reads through the getter, so dest may store the derived label rather than the raw stored
        // name.
        dest.name = this.name
        dest.createTime = this.createTime
        dest.createUser = this.createUser
        dest.updateTime = this.updateTime
        dest.updateUser = this.updateUser
        dest.terminalTopic = this.terminalTopic
        dest.slaves = arrayListOf()
        dest.deviceList = arrayListOf()
        dest.rssi = this.rssi
        dest.connectType = this.connectType
        dest.location = this.location
        dest.softwareVersion = this.softwareVersion
        dest.dialogTopic = this.dialogTopic
    }

    /**
     * The protocol version is looked up by terminalTopic, so a node with no topic gets whatever
     * the registry returns for null.
     */
    fun getApiVersion(): Int = ProtocolVersionRegistry.getProtocolVersion(terminalTopic)

    /**
     * True only when the registry reports version 1 for this node's topic.
     */
    fun isApiVersionV1() = getApiVersion() == 1

    /**
     * 当前节点是否是主节点
     */
    fun isMaster():Boolean{
        // A runtime type check, so only objects created as MasterRouterTopologyInfo count,
        // whatever their fields hold.
        return this is MasterRouterTopologyInfo
    }

    fun isWirelessConnect():Boolean{
        // Types 1 and 2 are Wi-Fi 2.4G and 5G, as NetworkFormatter reads them; 0 (wired) and null
        // give false.
        return this.connectType == 1 || this.connectType == 2
    }
}
