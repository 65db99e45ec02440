/*
 * Wraps the router model's port-forwarding, LAN IP and station-info requests for the UI. Each
 * method takes the routerModel inherited from MeshStatusViewModel and hands the request it builds
 * to the loading dialog's runTasks. The LambdaCallback result then goes either into one of the
 * LiveData fields or to postError. When routerModel is null, every method returns at once without
 * calling any of the callbacks it was given.
 */
package app.portforward

import action.ActionCallback
import advancesetting.MeshStatusViewModel
import androidx.lifecycle.MutableLiveData
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class PortForwardingViewModel : MeshStatusViewModel() {
    /**
     * Holds the list from the last successful load; the fragment also removes deleted entries from
     * this same list in place, which does not notify observers.
     */
    val portList = MutableLiveData<ArrayList<MeshPortForwarding>>()
    val lanIp = MutableLiveData<MeshLanIP>()
    val staList = MutableLiveData<List<STAInfo>>()

    fun loadPortForwarding(loadingDialog: LoadingDialog, callback: ActionCallback? = null) {

        val model = routerModel ?: return
        // onStart fires only after a model is found, so a missing model leaves the callback
        // without any start, success or failure call.
        callback?.onStart()
        loadingDialog.runTasks(model.getPortForwardingList(LambdaCallback({
            // postValue delivers on the main thread, and a null response is posted as null.
            portList.postValue(it?.list)
            callback?.onSuccess()
        }, {
            postError(it)
            callback?.onFailure()
        })))
    }

    fun savePortForwarding(
        loadingDialog: LoadingDialog,
        meshPortForwarding: MeshPortForwarding,
        function: () -> Unit
    ) {
        val model = routerModel ?: return
        loadingDialog.runTasks(
            model.setPortForwarding(meshPortForwarding, LambdaCallback({
                // The caller's function runs before the success message is posted; on failure only
                // the error is posted and function is not called.
                function()
                postMessageRes(R.string.app_setting_success)
            }, {
                postError(it)
            }))
        )
    }

    fun deletePortForwarding(
        loadingDialog: LoadingDialog,
        meshPortForwarding: MeshPortForwarding,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        val model = routerModel ?: return
        loadingDialog.runTasks(
            model.deletePortForwarding(meshPortForwarding, LambdaCallback({
                success()
            }, {
                postError(it)
                failure()
            }))
        )

    }

    fun loadLanIp(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        val model = routerModel ?: return
        callback?.onStart()
        loadingDialog.runTasks(
            model.getLanIP(LambdaCallback({
                lanIp.postValue(it)
                callback?.onSuccess()
            }, {
                postError(it)
                callback?.onFailure()
            }))
        )
    }

    fun loadStaInfo(loadingDialog: LoadingDialog, onSuccess: () -> Unit) {
        val model = routerModel ?: return
        loadingDialog.runTasks(
            model.getStaInfo(LambdaCallback({
                staList.postValue(it?.list)
                onSuccess()
            }, {
                // Unlike the other loaders, there is no failure callback here, so onSuccess is
                // simply never called when the request fails.
                postError(it)
            }))
        )
    }

}
