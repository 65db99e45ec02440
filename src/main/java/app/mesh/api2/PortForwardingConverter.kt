/*
 * Copies a v1 port forwarding list into a MeshPortForwardingList, with one entry per rule holding
 * the inner address, inner port, external port and protocol. A null input gives null. A null rule
 * list leaves the result's list null, and an empty one gives an empty list.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.entity.mesh.MeshPortForwardingList

object PortForwardingConverter : Function1<com.tellato.dalrivo.entity.v1.MeshPortForwardingList?, MeshPortForwardingList?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshPortForwardingList?): MeshPortForwardingList? {
        if (p1 == null) {
            return null
        }

        val meshPortList = MeshPortForwardingList()

        val list = p1.list?.map {
            val meshPortForwarding = MeshPortForwarding()
            meshPortForwarding.innerIpAddress = it.in_ipaddr
            meshPortForwarding.innerPort = it.in_port
            meshPortForwarding.externalPort = it.ex_port
            meshPortForwarding.protocol = it.proto
            meshPortForwarding
        }

        meshPortList.list = list?.let { ArrayList(it) }
        return meshPortList
    }
}
