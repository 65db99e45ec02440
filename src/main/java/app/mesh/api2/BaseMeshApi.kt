/*
 * Base for the router APIs that refuse an operation. The error is posted rather than called at
 * once, so the callback runs only after the caller already holds the ended task.
 */
package app.mesh.api2

import app.thread.MainThreadHandler
import callback.ApiError
import callback.Callback
import com.tellato.dalrivo.model.router.base.LifecycleTask

/**
 * Shared by the router APIs that run on top of a 1.x worker.
 */
abstract class BaseMeshApi {

    // For operations the 1.x router lacks: the callback hears NOT_SUPPORTED on the main thread and
    // the returned task has already ended.
    fun <T> notifyUnsupported(callback: Callback<T>): LifecycleTask {
        MainThreadHandler().post { callback.onError(ApiError.NOT_SUPPORTED) }
        return LifecycleTask().also { it.isEnd = true }
    }
}
