package app.util

/** Checks of what the user types: addresses, ports, Wi-Fi names and passwords, name widths. */
object InputValidator {

    private val macRegex = Regex("^[0-9A-Fa-f]{2}([:-][0-9A-Fa-f]{2}){5}$")
    private val hexGroup = Regex("^[0-9A-Fa-f]{1,4}$")

    /** A dotted IPv4 address, four numbers 0 to 255. */
    fun isValidIp(ip: String?): Boolean = ipToLong(ip) != null

    fun isValidSubnetMask(mask: String?): Boolean {
        val value = ipToLong(mask) ?: return false
        if (value == 0L) return false
        // The ones must be contiguous from the top bit: the inverted mask plus one is a power of two.
        val inverted = value.inv() and 0xFFFFFFFFL
        return inverted and (inverted + 1) == 0L
    }

    /** The start address is not above the end address. */
    fun isValidRange(startIp: String?, endIp: String?): Boolean {
        val start = ipToLong(startIp) ?: return false
        val end = ipToLong(endIp) ?: return false
        return start <= end
    }

    fun isValidIpv6(ip: String?): Boolean {
        if (ip.isNullOrEmpty() || ip.count { it == ':' } < 2) return false
        val halves = ip.split("::")
        if (halves.size > 2) return false
        val groups = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(":") }
        if (groups.any { !hexGroup.matches(it) }) return false
        return if (halves.size == 2) groups.size < 8 else groups.size == 8
    }

    fun isValidPrefixLength(prefix: String?): Boolean = prefix?.toIntOrNull()?.let { it in 1..128 } ?: false

    fun isValidMac(mac: String?): Boolean = mac != null && macRegex.matches(mac)

    fun isValidPort(port: String?): Boolean = port?.toIntOrNull()?.let { it in 1..65535 } ?: false

    /** A Wi-Fi name of 1 to 32 bytes. */
    fun isValidSsid(ssid: String?): Boolean =
        !ssid.isNullOrEmpty() && ssid.toByteArray(Charsets.UTF_8).size <= 32

    /** A WPA password: 8 to 63 printable ASCII characters. */
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length in 8..63 && password.all { it in ' '..'~' }

    fun isAlpha(char: Char): Boolean = char in 'a'..'z' || char in 'A'..'Z'

    /** What NumericFilter keeps in the name, location, Wi-Fi, password and e-mail fields that turn it on: printable ASCII. */
    fun isNumeric(char: Char): Boolean = char in ' '..'~'

    /** An ASCII character is 1 wide, any other 2. */
    fun charWidth(char: Char): Int = if (char.code < 0x80) 1 else 2

    fun textWidth(text: String): Int = text.sumOf { charWidth(it) }

    /** An IPv4 address held in an int with its first byte lowest (as Android's DhcpInfo has it). */
    fun ipToString(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip ushr 24 and 0xFF}"

    private fun ipToLong(ip: String?): Long? {
        val parts = ip?.split(".") ?: return null
        if (parts.size != 4) return null
        var value = 0L
        for (part in parts) {
            if (part.isEmpty() || part.length > 3 || part.any { !it.isDigit() }) return null
            val n = part.toInt()
            if (n > 255) return null
            value = value shl 8 or n.toLong()
        }
        return value
    }
}
