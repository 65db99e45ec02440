/*
 * Runs a periodic refresh loop while a bound lifecycle is resumed. bindLifecycle attaches an
 * observer that starts the loop on resume and cancels it on pause, and onCleared unbinds, cancels
 * the loop and drops the session. Every refreshInterval ms (2000 by default), the loop calls
 * refresh with a new TimerSession only when canRefresh allows and the previous session is missing,
 * never ran tasks, or has finished or timed out. Subclasses submit their requests through that
 * session.
 */
package com.tellato.dalrivo.ui.base

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.TimeoutConfig
import callback.CancellableTask
import com.tellato.dalrivo.model.router.base.LifecycleTask
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class TimerRefreshViewModel(protected val refreshInterval: Long = 2 * 1000L) :
    BaseViewModel() {

    private val foregroundListener = ForegroundListener()
    private var refreshJob: Job? = null
    private var timerSession: TimerSession? = null

    override fun onCleared() {
        super.onCleared()
        // Unbinding first removes the observer, so a late onResume cannot restart the loop.
        foregroundListener.setLifecycle2(null)
        cancelRefresh()
        timerSession?.let {
            if (!it.isFinished()) it.cancelTasks()
            timerSession = null
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        foregroundListener.setLifecycle2(lifecycle)
    }

    protected open fun canRefresh(): Boolean = true

    fun startIfResumed() {
        val lifecycle = foregroundListener.lifecycle ?: return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startTimerRefresh()
        }
    }

    private fun startTimerRefresh() {
        // Any earlier loop and its session are cancelled first, so only one loop runs from here.
        cancelRefresh()

        timerSession?.let {
            if (!it.isFinished()) it.cancelTasks()
            timerSession = null
        }

        refreshJob = viewModelScope.launch {
            try {
                while (isActive) {
                    // Once the lifecycle is unbound, the loop ends on its next tick.
                    val lifecycle = foregroundListener.lifecycle ?: break

                    val session = timerSession
                    // An unfinished session skips the tick. With a 2000 ms interval and requests
                    // taking 5 s, the ticks at 2 s and 4 s do nothing, and the first tick after
                    // the requests end starts a new round.
                    if ((session == null || !session.hasStarted() || session.isFinished())
                        && canRefresh()
                    ) {
                        val newSession = TimerSession(lifecycle)
                        timerSession = newSession
                        refresh(lifecycle, newSession)
                    }

                    delay(refreshInterval)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun cancelRefresh() {
        refreshJob?.let {
            if (it.isActive) it.cancel()
            refreshJob = null
        }
    }

    /**
     * 在新的刷新周期中执行刷新，任务通过 session 提交
     */
    protected abstract fun refresh(lifecycle: Lifecycle, session: TimerSession)

    /**
     * 管理多个请求的任务，追踪请求周期
     *
     * @param lifecycle 绑定生命周期
     */
    class TimerSession(private val lifecycle: Lifecycle) {
        private val tasks = mutableListOf<CancellableTask>()
        // Counts the tasks that have not ended yet; endTime is set when it reaches 0.
        private val pendingCount = AtomicInteger(0)

        private var startTime: Long? = null
        private var endTime: Long? = null

        /**
         * 开始一组任务
         */
        fun runTasks(vararg tasks: CancellableTask) {
            // startTime is set only on the first call, so later batches join the same cycle.
            if (startTime == null) {
                startTime = SystemClock.elapsedRealtime()
            }
            // Adding the whole batch first means the count can reach 0 only after every task in
            // the batch has ended; for example, with two tasks it goes 2, 1, 0.
            pendingCount.addAndGet(tasks.size)

            tasks.forEach { task ->
                if (task is LifecycleTask) task.lifecycle = lifecycle
                task.setOnEndListener {
                    // 全部请求完成，代表请求周期结束
                    if (pendingCount.decrementAndGet() == 0) {
                        endTime = SystemClock.elapsedRealtime()
                    }
                }
                this.tasks.add(task)
            }
        }

        fun cancelTasks() {
            tasks.forEach(CancellableTask::cancel)
        }

        /**
         * 返回是否超时
         */
        fun timeoutIfElapsed(): Boolean {
            // Past TimeoutConfig.timeoutMillis, all tasks are cancelled and endTime is fixed, so
            // the session then reads as finished.
            return if (getElapsedTime() > TimeoutConfig.timeoutMillis) {
                cancelTasks()
                endTime = SystemClock.elapsedRealtime()
                true
            } else {
                false
            }
        }

        fun getElapsedTime(): Long {
            val startTime = startTime
            val endTime = endTime
            return when {
                // Before any runTasks the elapsed time is 0, so an unstarted session never times
                // out. Example: start 10000 and now 13500 with no end gives 3500.
                startTime == null -> 0
                else -> (endTime ?: SystemClock.elapsedRealtime()) - startTime
            }
        }

        fun hasStarted(): Boolean {
            return startTime != null
        }

        fun isFinished(): Boolean {
            // Checking this can cancel tasks as a side effect, through timeoutIfElapsed.
            return endTime != null || timeoutIfElapsed()
        }
    }

    private inner class ForegroundListener : DefaultLifecycleObserver {
        var lifecycle: Lifecycle? = null
            private set

        fun setLifecycle2(v: Lifecycle?) {
            // Rebinding the same lifecycle is ignored, so the observer is never added twice.
            if (lifecycle == v) return

            lifecycle?.removeObserver(this)
            lifecycle = v

            v?.addObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            startTimerRefresh()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            cancelRefresh()
        }
    }
}
