/*
 * Holds reported firmware versions in memory in a ConcurrentHashMap shared by all callers. A later
 * report for the same key replaces the earlier one.
 */
package util

import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last firmware version a router reported, keyed by its serial number (its MAC when it
 * has none).
 */
object FirmwareVersionStore {
    private val versions = ConcurrentHashMap<String, String>()

    fun saveFirmwareVersion(router: SlaveRouterTopologyInfo, firmwareVersion: String) {
        // A router with neither a serial number nor a MAC is not stored.
        val key = router.serialNumber ?: router.mac ?: return
        versions[key] = firmwareVersion
    }
}
