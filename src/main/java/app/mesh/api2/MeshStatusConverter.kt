/*
 * Maps a v1 mesh status code to the value MeshStatus uses: 1 becomes 2, 0 becomes 4, and 2 or any
 * other code becomes 0. A null input gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshStatus

object MeshStatusConverter : Function1<com.tellato.dalrivo.entity.v1.MeshStatus?, MeshStatus?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshStatus?): MeshStatus? {
        val status = if (p1 == null) {
            null
        } else {
            val r = MeshStatus()

            r.status = when (p1.mesh_status) {
                1 -> {
                    2
                }

                2 -> {
                    0
                }

                0 -> {
                    4
                }

                else -> {
                    0
                }
            }

            r
        }

        return status
    }
}
