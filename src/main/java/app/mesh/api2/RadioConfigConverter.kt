/*
 * Wraps a host Wi-Fi reply into a radio config list of exactly two entries, each built by the
 * reply's own generator. A null reply gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.v1.MeshHostWifi

/**
 * The radio config is the 2.4G and 5G radio of the host Wi-Fi reply, in that order.
 */
object RadioConfigConverter : Function1<MeshHostWifi?, MeshRadioConfig?> {
    override fun invoke(p1: MeshHostWifi?): MeshRadioConfig? {
        if (p1 == null) {
            return null
        }
        return MeshRadioConfig().apply {
            list = arrayListOf(p1.generateMeshRadioConfig2G(), p1.generateMeshRadioConfig5G())
        }
    }
}
