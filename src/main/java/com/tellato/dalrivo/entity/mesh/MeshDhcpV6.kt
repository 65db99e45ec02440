/*
 * Immutable DHCPv6 settings: enable and ULA as integers; lease time, prefix and prefix length as
 * strings.
 */
package com.tellato.dalrivo.entity.mesh

data class MeshDhcpV6(
    /**
     * 启用
     */
    val enable: Int,
    /**
     * 租约时间
     */
    val leaseTime: String,
    /**
     * 前缀
     */
    val prefix: String,
    /**
     * 前缀长度
     */
    val prefixLength: String,
    /**
     * ULA
     */
    val ula: Int
) {
}
