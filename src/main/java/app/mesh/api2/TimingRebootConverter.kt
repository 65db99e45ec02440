/*
 * Turns a 1.x timed reboot setting into the 2.x one and gives null for null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshTimingReboot

/**
 * Reverse of the 1.x write: text enable/type become numbers and the ";" week separator becomes ",".
 */
object TimingRebootConverter : Function1<com.tellato.dalrivo.entity.v1.MeshTimingReboot?, MeshTimingReboot?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshTimingReboot?): MeshTimingReboot? {
        if (p1 == null) {
            return null
        }
        return MeshTimingReboot().apply {
            // Text that is not a number, such as an empty enable, becomes null instead of
            // throwing. A wday of "1;3;5" becomes "1,3,5".
            enable = p1.enable?.toIntOrNull()
            restartTime = p1.start_time
            weekDate = p1.wday?.replace(";", ",")
            restartMode = p1.type?.toIntOrNull()
        }
    }
}
