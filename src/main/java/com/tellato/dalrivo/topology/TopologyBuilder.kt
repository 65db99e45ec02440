/*
 * Turns a mesh map into master router trees and hangs every station under the router it reports as
 * its access point. A local recursive walk flattens the masters and all their slaves into one
 * list. Each station is matched against that list in order, so the first match wins.
 */
package com.tellato.dalrivo.topology

import app.mesh.api2.MeshMapConverter
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo

object TopologyBuilder {
    /**
     * Builds the router tree from the mesh map and adds each station to the deviceList of the node
     * it is attached to (matched by access point serial number or MAC); a station whose node is
     * not found goes to the first master.
     */
    fun build(meshMap: MeshMap?, staInfo: MeshSTAInfo?): List<MasterRouterTopologyInfo> {
        val masters = MeshMapConverter.convert(meshMap)
        val nodes = ArrayList<SlaveRouterTopologyInfo>()
        // Depth-first, so a parent comes before its slaves in nodes; a null list adds nothing.
        fun collect(list: List<SlaveRouterTopologyInfo>?) {
            list?.forEach { nodes.add(it); collect(it.slaves) }
        }
        collect(masters)
        // When there are no masters either, the station is skipped.
        staInfo?.list?.forEach { sta ->
            val node = nodes.find {
                (it.serialNumber != null && it.serialNumber.equals(sta.accessPointSerialNumber, true))
                        || (it.mac != null && it.mac.equals(sta.accessPointMacAddress, true))
            } ?: masters.firstOrNull() ?: return@forEach
            // The list is created on first use and stored on the node, so later stations on the
            // same node append to it.
            val devices = node.deviceList ?: ArrayList<DeviceTopologyInfo>().also { node.deviceList = it }
            devices.add(DeviceTopologyInfo(sta))
        }
        return masters
    }
}
