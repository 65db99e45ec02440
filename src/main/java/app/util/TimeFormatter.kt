/*
 * Formats schedule strings for display and parses HH:mm text, reading localized weekday names from
 * the application resources. A null time is shown or parsed as 00:00.
 */
package app.util

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

object TimeFormatter {
    // 格式化时间段（到0:0表示24时）
    fun formatTimeRange(startTime: String?, endTime: String?): String {
        // Null ends are shown as 00:00; for example (null, "08:30") gives "00:00-08:30".
        return "${startTime ?: "00:00"}-${endTime ?: "00:00"}"
    }

    fun formatWeekDate(weekDates: String?): String {
        if (null == weekDates) return ""
        // 0 周日 1 周一，在跟List的index对应，比较方便 起始位置为List表示日期的开始位置
        val tmpList = weekDates.split(",")
        if (tmpList.size != 7) {
            return ""
        }
        var everyDay = true
        val weekDayResArr = arrayListOf(
            R.string.day_of_week_sun,
            R.string.day_of_week_mon,
            R.string.day_of_week_tue,
            R.string.day_of_week_wed,
            R.string.day_of_week_thu,
            R.string.day_of_week_fri,
            R.string.day_of_week_sat
        )
        val sb = StringBuffer()
        for (i in 0 until 7) {
            // Only an entry equal to "1" counts as selected. For example, "1,1,0,0,0,0,1" gives
            // the Sunday, Monday and Saturday names, each followed by a space, while seven "1"
            // entries give the every-day text instead.
            if (tmpList[i] == "1") {
                sb.append(MyApplication.instance.getString(weekDayResArr[i]))
                    .append(" ")
            } else {
                everyDay = false
            }
        }
        if (everyDay) {
            return MyApplication.instance.getString(R.string.day_of_week_every_day)
        }
        return sb.toString()
    }

    // 解析时间
    fun parseTime(timeStr: String?): IntArray {
        val result = intArrayOf(0, 0) // 默认 0:0
        if (timeStr != null) {
            val timeParts = timeStr.split(":")
            if (timeParts.size == 2) {
                try {
                    // A failure after the hour is parsed keeps that hour, so "8:xx" returns [8,
                    // 0], while "8" or null returns [0, 0].
                    result[0] = timeParts[0].toInt()
                    result[1] = timeParts[1].toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return result
    }
}
