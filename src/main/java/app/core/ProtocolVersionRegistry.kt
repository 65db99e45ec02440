/*
 * Remembers a protocol version, 1 or 2, for each device serial number, based on its firmware
 * string. registerProtocolVersion fills the map that getProtocolVersion reads, and re-registering
 * a serial overwrites its version.
 */
package app.core

/**
 * 协议版本注册表
 */
object ProtocolVersionRegistry {

    private var protocolVersions = HashMap<String?, Int>()

    /**
     * 获取设备协议版本
     * @param serialNumber 为 null 时使用当前用户的 ubusRPCSession
     * @return 未注册时为 2
     */
    fun getProtocolVersion(serialNumber: String?): Int {
        // If the session is also null, the key is null, which registration never stores, so the
        // result is 2.
        val sn = serialNumber ?: UserManager.currentUserLiveData.value?.localUser?.ubusRPCSession
        return protocolVersions[sn] ?: 2
    }

    /**
     * 根据固件版本字符串判断协议类型
     * @return 以 "1." 开头时为 1，否则为 2
     */
    fun parseProtocolVersion(firmwareVersion: String?): Int {
        // For example, "1.4" gives 1, while "10.0" and null give 2.
        return if (firmwareVersion != null && firmwareVersion.startsWith("1.")) 1 else 2
    }

    /**
     * 注册设备协议版本
     * @param serialNumber 为 null 时不注册
     * @param firmwareVersion 固件版本
     */
    fun registerProtocolVersion(serialNumber: String?, firmwareVersion: String?) {
        if (serialNumber == null) return
        protocolVersions[serialNumber] = parseProtocolVersion(firmwareVersion)
    }
}
