/*
 * Returns the given mesh data as it is, typed only as Any?.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshData

object MeshDataToObjectMapper : (MeshData?) -> Any? {
    override fun invoke(data: MeshData?): Any? = data
}
