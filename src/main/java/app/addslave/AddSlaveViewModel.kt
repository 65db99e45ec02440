/*
 * Runs the add-slave-router flow in three parts: a step machine in currentStep that advanceStep
 * moves forward, a mesh-status request whose results land in meshStatus, and a helper that runs
 * networking behind a loading dialog. The request and the helper both need routerModel and do
 * nothing when it is null. Failures from either are passed to postError.
 */
package app.addslave

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshStatus
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.io.Closeable

/**
 * 添加从路由器状态机
 *    从路由器定位 Step.PLACE_SLAVE_ROUTER
 *    从路由器设置中 Step.SETTING_SLAVE_ROUTER
 *    完成 Step.SUCCESS
 *    未成功 Step.TRY_AGAIN_SETTING
 *    结束 Step.END
 */
class AddSlaveViewModel : RouterDetailViewModel() {
    enum class Step {
        PLACE_SLAVE_ROUTER,
        SETTING_SLAVE_ROUTER,
        TRY_AGAIN_SETTING,
        SUCCESS,
        END
    }

    /**
     * The flow always starts at PLACE_SLAVE_ROUTER.
     */
    val currentStep = MutableLiveData<Step>(Step.PLACE_SLAVE_ROUTER)

    /**
     * Holds null after a failed status request, not the last good status.
     */
    val meshStatus = MutableLiveData<MeshStatus>()

    /**
     * Returns null without a router model; otherwise closing the result cancels the request.
     */
    fun startStatusTask(lifecycle : Lifecycle) : Closeable? {
        return routerModel?.let {
            // On error, meshStatus is cleared before the error is posted, so observers stop seeing
            // a stale status.
            val task = it.getMeshStatus(LambdaCallback(
                onSuccess = {
                    meshStatus.postValue(it)
                }, onError = {
                    meshStatus.postValue(null)
                    postError(it)
                }
            ))
            task.lifecycle = lifecycle
            Closeable {
                task.cancel()
            }
        }
    }

    /**
     * Example: PLACE_SLAVE_ROUTER goes to SETTING_SLAVE_ROUTER and then to SUCCESS, and any other
     * step or null goes to END. Because postValue applies the value later on the main thread,
     * currentStep.value still holds the old step right after this call.
     */
    fun advanceStep() {
        currentStep.postValue(
            when(currentStep.value) {
                Step.PLACE_SLAVE_ROUTER -> {
                    Step.SETTING_SLAVE_ROUTER
                }
                Step.SETTING_SLAVE_ROUTER -> {
                    Step.SUCCESS
                }
                else -> {
                    Step.END
                }
            }
        )
    }

    /**
     * Triggers networking under the dialog; block runs only on success, error after the failure is
     * posted. Does nothing without a router model.
     */
    fun runWithLoading(loadingDialog: LoadingDialog, block: () -> Unit, error: (() -> Unit)? = null) {
        routerModel?.let {
            loadingDialog.runTasks(
                it.triggerNetworking(
                    LambdaCallback(
                        onSuccess = {
                            block()
                        },
                        onError = {
                            postError(it)
                            error?.invoke()
                        }
                    )
                )
            )
        }
    }
}
