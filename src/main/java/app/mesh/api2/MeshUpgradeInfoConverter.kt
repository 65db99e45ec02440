/*
 * Turns a 1.x upgrade poll into a 2.x status and gives null for null input. Download state is
 * checked before node state, so a poll with download status 2 and node status 1000 still reports
 * 1.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshUpgradeStatus

/**
 * Maps the 1.x upgrade poll onto the 2.x status codes: download status 2 or 3 gives 1 (downloading),
 * upgrade_status 1003 or 1004 of the first node gives 3 (upgrading), 1000 gives 4 (done), anything
 * else 0 (not finished).
 */
object MeshUpgradeInfoConverter : Function1<com.tellato.dalrivo.entity.v1.MeshUpgradeStatus?, MeshUpgradeStatus?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshUpgradeStatus?): MeshUpgradeStatus? {
        if (p1 == null) {
            return null
        }
        return MeshUpgradeStatus().apply {
            status = when {
                p1.downfile_status == 2 || p1.downfile_status == 3 -> 1
                else -> when (p1.list?.getOrNull(0)?.upgrade_status) {
                    1003, 1004 -> 3
                    1000 -> 4
                    else -> 0
                }
            }
            // downfile_proccess is text. When it is missing or not a number, such as "n/a", the
            // numeric process field is used.
            downloadPercent = p1.downfile_proccess?.toIntOrNull() ?: p1.process
        }
    }
}
