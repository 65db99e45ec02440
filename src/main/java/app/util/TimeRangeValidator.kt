/*
 * Checks time slots given as HH:mm strings by comparing them as text, which orders correctly only
 * for zero-padded two-digit hours and minutes. Both checks read an end time of 00:00 as the end of
 * the day.
 */
package app.util

import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff

object TimeRangeValidator {
    /**
     * 验证两个任务的时间段是否冲突
     * 规则：两个任务在相同的星期几且时间段重叠时，认为是冲突
     * 注意：00:00作为结束时间时表示24时（一天的结束）
     *
     * @param task1 已存在的任务
     * @param task2 新任务或编辑中的任务
     * @return true表示不冲突，false表示冲突或数据无效
     */
    fun isNonOverlapping(task1: MeshWifiTimingOff, task2: MeshWifiTimingOff): Boolean {
        // 检查时间范围有效性
        val task1StartTime = task1.startTime ?: return false
        // Any missing start, end or weekday string makes the pair count as conflicting.
        val task1EndTime = task1.endTime ?: return false
        val task1WeekDates = task1.weekDate ?: return false
        val task1Days = task1WeekDates.split(",")
        
        val task2StartTime = task2.startTime ?: return false
        val task2EndTime = task2.endTime ?: return false
        val task2WeekDates = task2.weekDate ?: return false
        val task2Days = task2WeekDates.split(",")
        
        // 验证格式：weekDate应该是7个值（0或1）
        if (task1Days.size != 7 || task2Days.size != 7) {
            return false
        }
        
        // 检查是否有相同的星期几
        for (i in 0 until 7) {
            // Days are compared by position, so tasks with no shared "1" day never conflict.
            if (task1Days[i] == "1" && task2Days[i] == "1") {
                // 在相同的星期几，检查时间范围是否重叠
                // 00:00在时间比较时表示24时（一天的结束），按正常规则比较
                // 冲突条件：task1的开始时间 <= task2的结束时间 且 task2的开始时间 <= task1的结束时间
                // 如果结束时间是00:00（表示24时），则该时间段包含到23:59:59，需要与其它时间段比较
                val timeOverlap = (task2EndTime == "00:00" || task1StartTime <= task2EndTime) &&
                        (task1EndTime == "00:00" || task2StartTime <= task1EndTime)

                // The bounds are inclusive. For example, 08:00-10:00 and 10:00-12:00 on a shared
                // day give 08:00 <= 12:00 and 10:00 <= 10:00, so they count as overlapping.
                if (timeOverlap) {
                    return false // 找到冲突，直接返回
                }
            }
        }
        
        return true // 没有找到冲突
    }

    /**
     * 判断结束时间是否在起始时间之后
     * 规则：结束时间 > 起始时间 或者 结束时间 == 24:00
     * 
     * @param startTime 起始时间（格式：HH:mm）
     * @param endTime 结束时间（格式：HH:mm）
     * @return true表示结束时间在起始时间之后，false表示不是
     */
    fun isValidRange(startTime: String?, endTime: String?): Boolean {
        if (startTime == null || endTime == null) {
            return false
        }
        
        // 如果起始时间和结束时间相同，则认为是冲突的
        if (startTime == endTime) {
            // This test runs before the 00:00 test, so ("00:00", "00:00") is rejected while
            // ("22:00", "00:00") is accepted.
            return false
        }
        
        // 如果结束时间是00:00（表示24时），认为是在起始时间之后
        if (endTime == "00:00") {
            return true
        }
        
        // 否则，比较时间（字符串比较，格式都是HH:mm，可以直接比较）
        return endTime > startTime
    }
}
