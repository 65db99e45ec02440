/*
 * Runs activity requests through a headless retained fragment so that results arrive as callbacks.
 * startTask finds or adds that fragment under one tag generated per process, then queues the task
 * on it. The fragment assigns a request code, keeps the task in a map keyed by that code and
 * starts the activity. onActivityResult removes the task and delivers the result.
 */
package app.activityresult

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

object TaskRequestLauncher {
    private val fragmentTag = UUID.randomUUID().toString()

    fun startTask(
        fragmentManager: FragmentManager,
        activityRequestTask: ActivityResult2,
    ) {
        var ret = fragmentManager.findFragmentByTag(fragmentTag)
        val fragment: TaskResultFragment

        if (ret is TaskResultFragment) {
            fragment = ret
        } else {
            fragment = TaskResultFragment()
        }

        if (!fragment.isAdded) {
            // Committing now ensures the fragment is added before enqueue calls
            // startActivityForResult on it.
            fragmentManager.beginTransaction().add(fragment, fragmentTag).commitNowAllowingStateLoss()
        } else if (fragment.isDetached) {
            fragmentManager.beginTransaction().attach(fragment).commitNowAllowingStateLoss()
        }
        fragment.enqueue(activityRequestTask)
    }

    class TaskResultFragment constructor() : Fragment() {
        //控制发送请求的最大个数
        private val maxPending = 1000
        private val requestCodeCounter = AtomicInteger(0)
        private val pendingTasks = HashMap<Int, ActivityResult2>()

        init {
            // Keeps this instance, and the pending tasks, when the host activity is recreated.
            retainInstance = true
        }

        fun enqueue(task: ActivityResult2) {
            // Up to 1001 tasks can wait, because a size of exactly 1000 still passes. Beyond that
            // the task is dropped and its callback is never invoked.
            if (pendingTasks.size > maxPending) {
                return
            }
            var id: Int
            do {
                //防止发送的数据的位数大于16位
                id = requestCodeCounter.incrementAndGet()
                // Keeps codes within 1 to 65534: after 65534 the next value is 65535, so the
                // counter resets and yields 1. The loop skips any code that is still pending.
                if (id >= 65535) {
                    requestCodeCounter.set(0)
                    id = requestCodeCounter.incrementAndGet()
                }
            } while (pendingTasks.get(id) != null)

            pendingTasks.put(id, task)
            this.startActivityForResult(task.requestIntent, id)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Codes that are not in the map are ignored.
            pendingTasks.remove(requestCode)?.let {
                it.deliverResult(resultCode, data)
            }
        }

    }
}
