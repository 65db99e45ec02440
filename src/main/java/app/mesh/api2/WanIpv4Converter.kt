/*
 * Builds the 2.x IPv4 WAN view from a 1.x WAN info and gives null for null. Addresses, DNS and PPP
 * login are copied as they stand, and a missing or non-numeric mtu becomes null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.v1.MeshWanInfo

/**
 * Reverse of SetWanIpv4Job: ipmode "0" or "1" means IPv4 is on; the mode is read back from
 * type4 ("13" is mode 2), link ("11" is mode 0 or 3) and dnsType ("1" is mode 0 or 1).
 */
object WanIpv4Converter : Function1<MeshWanInfo?, MeshWanIpv4?> {
    override fun invoke(p1: MeshWanInfo?): MeshWanIpv4? {
        if (p1 == null) {
            return null
        }
        return MeshWanIpv4(
            enable = if (p1.ipmode == "0" || p1.ipmode == "1") 1 else 0,
            mode = when {
                // type4 is checked first, so type4 "13" gives 2 even when link is "11". Link "11"
                // with dnsType "0" gives 3.
                p1.type4 == "13" -> 2
                p1.link == "11" -> if (p1.dnsType == "1") 0 else 3
                else -> 1
            },
            mtu = p1.mtu?.toIntOrNull(),
            ipAddress = p1.addr4,
            subnetMask = p1.mask4,
            gateway = p1.gw4,
            primaryDNS = p1.dnspri,
            secondaryDNS = p1.dnssec,
            pppUsername = p1.name,
            pppPassword = p1.pwd
        )
    }
}
