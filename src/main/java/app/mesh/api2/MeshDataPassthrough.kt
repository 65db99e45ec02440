/*
 * Returns the given MeshData unchanged, typed as Any? for converter use.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.v1.MeshData

object MeshDataPassthrough : Function1<MeshData?, Any?> {
    override fun invoke(p1: MeshData?): Any? {
        return p1
    }
}
