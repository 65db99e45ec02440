/*
 * Fetches and stores a router's scheduled reboot settings through routerModel, keeping the fetched
 * value in rebootData for the screen to observe. Both operations hand their task to a
 * LoadingDialog to run and report failures through postError.
 */
package reboot.ui

import androidx.lifecycle.MutableLiveData
import advancesetting.MeshStatusViewModel
import action.ActionCallback
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshTimingReboot
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class RebootViewModel : MeshStatusViewModel(){

    val rebootData = MutableLiveData<MeshTimingReboot>()

    fun requestLoad(loadingDialog: LoadingDialog, actionCallback: ActionCallback? = null) {
        // Without a router model this returns before onStart, so the callback receives nothing at
        // all.
        val routerModel = routerModel ?: return
        actionCallback?.onStart()
        val task = routerModel.getTimingReboot(LambdaCallback({
            // postValue lets the result be delivered from whichever thread runs the callback.
            rebootData.postValue(it)
            actionCallback?.onSuccess()
        }, {
            postError(it)
            actionCallback?.onFailure()
        }))
        loadingDialog.runTasks(task)
    }

    fun saveReboot(loadingDialog: LoadingDialog, data: MeshTimingReboot, call: () -> Unit) {
        val routerModel = routerModel ?: return
        val task = routerModel.setTimingReboot(data, LambdaCallback ({
            // The caller's completion runs before the success message is posted.
            call()
            postMessageRes(R.string.app_setting_success)
        }, {
            postError(it)
        }))
        loadingDialog.runTasks(task)
    }
}
