/*
 * Holds one log record and formats its time and its tag-prefixed message for display.
 */
package com.lanlelix.android.dev_utils.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志信息。
 */
open class LogInfo2(
    val level: Int,
    val time: Long,
    val tag: String,
    val msg: String
) {
    companion object {
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
    }

    /**
     * Formatted once when the record is built, so timeText never changes afterwards.
     */
    val timeText: String = sdf.format(Date(time))

    /**
     * toString returns this too, so "Net" and "ok" print as "Net: ok".
     */
    fun formatMessage(): String = "$tag: $msg"

    override fun equals(other: Any?): Boolean {
        // All fields are compared; hashCode is not
        // overridden to match.
        return other is LogInfo2 && other.time == time && other.tag == tag && other.level == level && other.msg == msg
    }

    override fun toString(): String = formatMessage()
}
