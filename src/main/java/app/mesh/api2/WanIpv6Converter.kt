/*
 * Builds the 2.x IPv6 WAN view from the same 1.x WAN info the IPv4 converter reads, and gives null
 * for null. A missing or non-numeric type6 or mtu becomes null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.v1.MeshWanInfo

/**
 * Reverse of SetWanIpv6Job: ipmode "1" or "2" means IPv6 is on, and type6 holds the mode number.
 */
object WanIpv6Converter : Function1<MeshWanInfo?, MeshWanIpv6?> {
    override fun invoke(p1: MeshWanInfo?): MeshWanIpv6? {
        if (p1 == null) {
            return null
        }
        // ipmode "1" counts as on here and in the IPv4 check, so it turns on both.
        return MeshWanIpv6(
            enable = if (p1.ipmode == "1" || p1.ipmode == "2") 1 else 0,
            mode = p1.type6?.toIntOrNull(),
            mtu = p1.mtu?.toIntOrNull(),
            ipAddress = p1.addr6,
            prefixLen = p1.prefixlen,
            gateway = p1.gw6,
            primaryDNS = p1.dns6pri,
            secondaryDNS = p1.dns6sec,
            pppUsername = p1.name,
            pppPassword = p1.pwd
        )
    }
}
