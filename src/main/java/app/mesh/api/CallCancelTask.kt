/*
 * Lets a Retrofit call be cancelled through the LifecycleTask interface, cancelling it only if it
 * is not already cancelled.
 */
package app.mesh.api

import com.tellato.dalrivo.model.router.base.LifecycleTask
import retrofit2.Call

class CallCancelTask(
    private val call: Call<*>
) : LifecycleTask() {
    override fun cancel() {
        if (!call.isCanceled()) {
            call.cancel()
        }
    }
}
