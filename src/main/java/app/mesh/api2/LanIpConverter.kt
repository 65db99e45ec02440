/*
 * Maps the v1 MeshLanIP to the mesh MeshLanIP, copying ipaddr to ipAddress and netmask to
 * subnetMask; a null input gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshLanIP

internal class LanIpConverter : Function1<com.tellato.dalrivo.entity.v1.MeshLanIP?, MeshLanIP?> {

    companion object {
        val CONVERTER = LanIpConverter()
    }

    override operator fun invoke(src: com.tellato.dalrivo.entity.v1.MeshLanIP?): MeshLanIP? {
        return src?.let {
            MeshLanIP().apply {
                ipAddress = it.ipaddr
                subnetMask = it.netmask
            }
        }
    }
}
