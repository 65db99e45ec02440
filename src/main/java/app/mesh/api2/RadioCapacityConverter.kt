/*
 * Builds a radio capacity from host Wi-Fi data, using generateMeshRadioCapacity2G for band 0 and
 * generateMeshRadioCapacity5G for band 1. Any other band, or a null input, gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.v1.MeshHostWifi

class RadioCapacityConverter (
    private val band: Int
) : Function1<MeshHostWifi?, MeshRadioCapacity?> {
    override fun invoke(p1: MeshHostWifi?): MeshRadioCapacity? {
        if (p1 == null) {
            return null
        }

        return when (band) {
            0 -> {
                p1.generateMeshRadioCapacity2G()
            }

            1 -> {
                p1.generateMeshRadioCapacity5G()
            }

            else -> {
                null
            }
        }
    }
}
