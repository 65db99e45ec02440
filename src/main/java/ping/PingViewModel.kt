/*
 * Runs a ping from the router to a given address and publishes the result for PingFragment to
 * display.
 */
package ping

import advancesetting.MeshStatusViewModel
import androidx.lifecycle.MutableLiveData
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class PingViewModel : MeshStatusViewModel() {
    val pingResult = MutableLiveData<MeshPingResult>()

    /**
     * Does nothing when routerModel is null. A successful reply is posted to pingResult, and
     * errors go to postError.
     */
    fun startPing(loadingDialog: LoadingDialog, address: String) {
        routerModel?.run {
            loadingDialog.runTasks(
                pingHost(
                    address, LambdaCallback(onSuccess = pingResult::postValue, onError = this@PingViewModel::postError)
                )
            )
        }
    }
}
