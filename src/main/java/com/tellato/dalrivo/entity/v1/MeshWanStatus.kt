package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class MeshWanStatus(
    var macaddr: String? = null,     // MAC address
    var connect_type: String? = null,    // (static 静态, pppoe 拨号, dhcp )
    var ipaddr: String? = null, // IP address
    var netmask: String? = null, // netmask
    var gateway: String? = null, // gateway
    var dns1: String? = null,  // dns address 1
    var dns2: String? = null,  // dns address 2
    var ipaddr_v6: String? = null, // IPV6 IP address
    var netmask_v6: String? = null,  // Ipv6 Netmask
    var gateway_v6: String? = null, //Gateway
    var dns1_v6: String? = null, //DNS address 1
    var dns2_v6: String? = null,  // DNS address 2
) : MeshData()
