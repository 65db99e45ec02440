/*
 * Keeps a list of rate-limit entries and exposes four by fixed index, creating any missing entry
 * on first read.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

/**
 * MESH Wi-Fi 限速配置。
 */
class MeshWifiLimitConfig {
    var list: ArrayList<MeshWifiLimit>? = null

    /**
     * Reading any of these four getters can grow list, so a getter is not side-effect free.
     */
    val host2GLimit: MeshWifiLimit
        get() = ensureWifiLimit(0)

    val guest2GLimit: MeshWifiLimit
        get() = ensureWifiLimit(1)

    val host5GLimit: MeshWifiLimit
        get() = ensureWifiLimit(2)

    val guest5GLimit: MeshWifiLimit
        get() = ensureWifiLimit(3)

    private fun ensureWifiLimit(index: Int): MeshWifiLimit {
        // A null list is replaced by a new one and stored, so added entries stay reachable through
        // list.
        val wifiLimitList = list ?: ArrayList<MeshWifiLimit>().also { list = it }
        val existing = wifiLimitList.firstOrNull { it.index == index }
        if (existing != null) {
            return existing
        }

        // A missing index gets zeroed limits and is appended; reading guest5GLimit on an empty
        // list yields one entry with index 3.
        return MeshWifiLimit().also { limit ->
            limit.index = index
            limit.enable = 0
            limit.rxRateLimit = 0
            limit.txRateLimit = 0
            wifiLimitList.add(limit)
        }
    }
}
