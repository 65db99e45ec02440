/*
 * Hands back the given mesh data unchanged, and null stays null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshData

object MeshDataIdentityMapper : (MeshData?) -> MeshData? {
    override fun invoke(data: MeshData?): MeshData? = data
}
