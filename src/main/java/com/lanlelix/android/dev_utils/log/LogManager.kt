/*
 * Keeps the newest log records in a ring of 100 slots and posts each new record on EventBus.
 * Records are accepted only while the app.debug system property is true. Every assignment to
 * isEnabled is also posted on EventBus. One shared instance is reached through the companion.
 * After register is given the Application, each new activity gets a full-size FrameLayout on its
 * decor view, and in AppCompat activities a LogViewFragment is placed in it.
 */
package com.lanlelix.android.dev_utils.log

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import event.EventBus
import com.lanlelix.android.dev_utils.R

class LogManager {
    companion object {
        /**
         * 是否开启 Debug 功能：系统属性 app.debug 为 true 时开启
         */
        private val DEBUG get() = java.lang.Boolean.getBoolean("app.debug")

        private val INSTANCE = LogManager()

        val instance get() = INSTANCE

        val isDebug get() = DEBUG
    }

    var isEnabled: Boolean = false
        set(value) {
            // The event is posted even when the new value equals the old one.
            field = value
            EventBus.post(EnabledChangedEvent(value))
        }

    /**
     * Slot of the newest record. It starts at 0 and append moves it forward before writing, so the
     * first record lands in slot 1.
     */
    private var index = 0
    private val buffer = arrayOfNulls<LogInfo2>(100)

    private val callbacks = LogLifecycleCallbacks()

    // 从最旧到最新遍历环形缓冲区
    val logs: ArrayList<LogInfo2>
        get() {
            val size = buffer.size
            val temp = ArrayList<LogInfo2>(size)
            for (i in buffer.indices) {
                // Reading starts one past the newest slot, which is the oldest. For example, with
                // index 5 it reads slots 6 to 99 and then 0 to 5, skipping empty slots.
                val entry = buffer[(index + i + 1) % size]
                entry?.let { temp.add(it) }
            }
            return temp
        }

    fun append(logInfo: LogInfo2) {
        if (!DEBUG) return
        index = (index + 1) % buffer.size
        buffer[index] = logInfo
        EventBus.post(LogEvent(logInfo))
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private class LogLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val window = activity.window
            val decorView = window?.decorView
            if (decorView is ViewGroup) {
                val containerId = R.id.dev_utils_fragment_container
                var container = decorView.findViewById<FrameLayout?>(containerId)
                // An existing container is reused, so the decor view never gets a second one with
                // the same id.
                if (container == null) {
                    container = FrameLayout(activity)
                    container.id = containerId
                    decorView.addView(
                        container,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                if (activity is AppCompatActivity) {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(containerId, LogViewFragment())
                        .commit()
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
