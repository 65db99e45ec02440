/*
 * Unit tests for TimeRangeValidator's range and overlap checks on MeshWifiTimingOff tasks.
 */
package app.util

import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the Wi-Fi timing-off editor and the parental-control time screen save by. */
class TimeRangeValidatorTest {
    /**
     * Builds a task from start, end and a comma list of day flags, Monday first; the other two
     * arguments are fixed.
     */
    private fun task(start: String, end: String, days: String) = MeshWifiTimingOff(1, "", start, end, days)

    @Test
    fun rangeMustEndAfterItStartsWithMidnightAsEndOfDay() {
        assertTrue(TimeRangeValidator.isValidRange("08:00", "09:30"))
        assertTrue(TimeRangeValidator.isValidRange("22:00", "00:00"))
        assertFalse(TimeRangeValidator.isValidRange("10:00", "09:00"))
        assertFalse(TimeRangeValidator.isValidRange("10:00", "10:00"))
        assertFalse(TimeRangeValidator.isValidRange(null, "10:00"))
    }

    @Test
    fun tasksConflictOnlyWhenTheyShareADayAndOverlap() {
        val monday = task("08:00", "12:00", "1,0,0,0,0,0,0")
        // Monday is flagged in both tasks, and 11:00 to 12:00 lies in both ranges.
        assertFalse(TimeRangeValidator.isNonOverlapping(monday, task("11:00", "13:00", "1,1,0,0,0,0,0")))
        assertTrue(TimeRangeValidator.isNonOverlapping(monday, task("11:00", "13:00", "0,1,0,0,0,0,0")))
        // Same day, but 13:00 starts after the Monday task's 12:00 end.
        assertTrue(TimeRangeValidator.isNonOverlapping(monday, task("13:00", "14:00", "1,0,0,0,0,0,0")))
        // An end of 00:00 runs to the end of the day, so 07:00 to 00:00 covers the whole Monday
        // task.
        assertFalse(TimeRangeValidator.isNonOverlapping(monday, task("07:00", "00:00", "1,0,0,0,0,0,0")))
        // A day list with fewer than seven flags is reported as a conflict.
        assertFalse(TimeRangeValidator.isNonOverlapping(monday, task("13:00", "14:00", "1,0,0")))
    }
}
