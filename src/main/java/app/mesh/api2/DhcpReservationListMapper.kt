/*
 * Converts a nullable version-one DHCP reservation list into the mesh entity form, entry by entry.
 * A null input yields null, and a null inner list leaves the result's list null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.entity.v1.MeshDHCPReservationList as V1MeshDHCPReservationList

object DhcpReservationListMapper : (V1MeshDHCPReservationList?) -> MeshDHCPReservationList? {
    override fun invoke(apiList: V1MeshDHCPReservationList?): MeshDHCPReservationList? {
        return apiList?.let { apiList ->
            MeshDHCPReservationList().apply {
                // Entries keep their order in a new ArrayList. Each reservation's name becomes its
                // description, while IP and MAC copy across as they are.
                list = apiList.list?.mapTo(ArrayList()) { apiEntity ->
                    MeshDHCPReservation().apply {
                        ipAddress = apiEntity.ip
                        macAddress = apiEntity.mac
                        description = apiEntity.name

                    }
                }

            }
        }

    }
}
