/*
 * Passes each MeshData through unchanged, typed as Any, for code that expects a function.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshData

object MeshDataIdentity: (MeshData) -> Any {
    override fun invoke(meshData: MeshData): Any {
        return meshData
    }
}
