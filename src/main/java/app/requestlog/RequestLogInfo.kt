/*
 * Extends a log entry with a start time and LiveData for the request and response bodies, which
 * RequestLogDialog observes. toString joins the message and both bodies.
 */
package app.requestlog

import androidx.lifecycle.MutableLiveData
import com.lanlelix.android.dev_utils.log.LogInfo2

class RequestLogInfo(level: Int, time: Long, tag: String, msg: String) : LogInfo2(level, time, tag, msg) {
    var startTime: Long? = null
    val elapsedTime: Long?
        get() = startTime?.minus(time)

    val requestData = MutableLiveData<String>()
    val responseData = MutableLiveData<String>()

    override fun toString(): String {
        return buildString {
            append(formatMessage())
            append("\n\n")
            append(requestData.value)
            append("\n\n")
            append(responseData.value)
        }
    }
}
