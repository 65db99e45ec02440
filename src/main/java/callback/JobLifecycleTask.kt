/*
 * Adapts a coroutine Job to LifecycleTask: when the job ends in any way, the end listener fires,
 * and cancel also cancels the job.
 */
package callback

import com.tellato.dalrivo.model.router.base.LifecycleTask
import kotlinx.coroutines.Job

class JobLifecycleTask(val job: Job) : LifecycleTask() {

    init {
        job.invokeOnCompletion {
            // The listener is read when the job finishes; for a job that has already completed,
            // this runs at once, during construction.
            getOnEndListener()?.invoke()
        }
    }

    override fun cancel() {
        super.cancel()
        if (job.isActive) {
            job.cancel()
        }
    }

}
