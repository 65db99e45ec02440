/*
 * Picks entries out of a router's Wi-Fi list and copies the PPPoE username and password between
 * the WAN IPv4 and IPv6 settings. The merges return new copies and leave their inputs unchanged.
 */
package helper

import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo

/**
 * Entries of a router's Wi-Fi list: index 0 and 2 are the main 2.4G and 5G networks, 1 and 3 the
 * guest ones. Also the PPPoE account the WAN IPv4 and IPv6 settings share.
 */
object MeshWifiInfoHelper {

    /** The entry with this index (by its index field, else by its place in the list). */
    fun getIpv4Info(info: MeshWifiInfo, index: Int): MeshWifiInfo.IPV4Info {
        val list = info.list.orEmpty()
        // A matching index field wins, and the position in the list is the fallback. For example,
        // index 2 on entries whose index fields are 0, 1, 3 and 4 returns the third entry. With
        // neither, NoSuchElementException is thrown, and a null list is treated as empty.
        return list.firstOrNull { it.index == index } ?: list.getOrNull(index)
            ?: throw NoSuchElementException("no Wi-Fi entry $index")
    }

    fun get2g(info: MeshWifiInfo): MeshWifiInfo.IPV4Info = getIpv4Info(info, 0)

    fun get5g(info: MeshWifiInfo): MeshWifiInfo.IPV4Info = getIpv4Info(info, 2)

    /** A copy of [ipv6] carrying the PPPoE account of [ipv4]. */
    fun mergeIntoWanIpv6(ipv6: MeshWanIpv6, ipv4: MeshWanIpv4): MeshWanIpv6 =
        ipv6.copy(pppUsername = ipv4.pppUsername, pppPassword = ipv4.pppPassword)

    /** A copy of [ipv4] carrying the PPPoE account of [ipv6]. */
    fun mergeIntoWanIpv4(ipv4: MeshWanIpv4, ipv6: MeshWanIpv6): MeshWanIpv4 =
        ipv4.copy(pppUsername = ipv6.pppUsername, pppPassword = ipv6.pppPassword)
}
