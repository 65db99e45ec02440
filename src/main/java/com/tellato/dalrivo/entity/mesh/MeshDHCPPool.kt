/*
 * Holds a DHCP address pool with its enable flag, start and end addresses and lease string, and
 * converts that lease string to whole hours.
 */
package com.tellato.dalrivo.entity.mesh

class MeshDHCPPool {

    var enable: Int? = null

    /**
     * 起始地址
     */
    var ipAddressStart: String? = null

    /**
     * 结束地址
     */
    var ipAddressEnd: String? = null

    /**
     * 租约时间，这里仅需要设置天/小时
     */
    var leaseTime: String? = null//e.g. 1h,1d

    /**
     * 租约时间，单位小时
     */
    fun getLeaseTimeHour(): Int {
        // A null lease, any other suffix or an unparsable number such as "1.5h" leaves 0; "2d"
        // gives 48 and "12h" gives 12.
        var result = 0
        leaseTime?.let { s ->
            val unit = "d"
            try {
                if (s.endsWith(unit)) {
                    //是天为单位
                    result = s.substring(0, s.length - 1).toInt() * 24
                } else if (s.endsWith("h")) {
                    //是小时为单位
                    result = s.substring(0, s.length - 1).toInt()
                }
            } catch (e: Exception) {
            }
        }
        return result
    }
}
