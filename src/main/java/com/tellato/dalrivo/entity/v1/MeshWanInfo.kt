package com.tellato.dalrivo.entity.v1

/**
 * Every field is a nullable String defaulting to null, so numeric values such as mtu, tpid and vid
 * stay text and an unset field is null rather than empty.
 */
data class MeshWanInfo(
    var addr4: String? = null,  // 静态 IP 地址
    var addr6: String? = null,  // 静态 IPV6 地址
    var connect: String? = null, // WAN 连接状态
    var dns6pri: String? = null, // IPV6 主 DNS
    var dns6sec: String? = null, // IPV6 副 DNS，非必填
    var dnspri: String? = null,  // 主 DNS
    var dnssec: String? = null,  // 副 DNS，非必填
    var gw4: String? = null,  // 静态 IP 网关
    var gw6: String? = null,  // IPV6 网关
    var ipmode: String? = null,  // IP 模式
    var link: String? = null, // 连接类型
    var mask4: String? = null,  // IPv4 子网掩码
    var mtu: String? = null, // MTU
    var name: String? = null,  // 用户名，用于 PPPoE
    var pwd: String? = null, // 密码，用于 PPPoE
    var tpid: String? = null, // TPID
    var type4: String? = null,  // IPv4 模式: 静态地址，PPPoE 或 自动获取
    var type6: String? = null, // IPv6 模式: 静态地址 或 自动获取
    var vid: String? = null, // VID
    var vp: String? = null, // 绑定端口
    var dnsType: String? = null,
    var prefixlen: String? = null
)
