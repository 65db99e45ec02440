/*
 * Loads and saves a router's DHCPv6 settings for a screen. The current value is published in
 * dhcpV6Data and failures go out through postError.
 */
package dhcpv6

import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshDhcpV6
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class DhcpV6ViewModel : RouterDetailViewModel() {
    val dhcpV6Data = MutableLiveData<MeshDhcpV6>()

    fun load(loadingDialog: LoadingDialog) {
        // Without a router model, both load and save return silently and no task runs.
        val model = routerModel ?: return
        loadingDialog.runTasks(model.getDhcpV6(LambdaCallback({
            dhcpV6Data.postValue(it)
        }, {
            postError(it)
        })))
    }

    /**
     * onSuccess runs only after the router accepts the value; on failure only the error is posted.
     */
    fun saveDhcpV6(loadingDialog: LoadingDialog, value: MeshDhcpV6, onSuccess: () -> Unit) {
        val model = routerModel ?: return
        loadingDialog.runTasks(model.setDhcpV6(value, LambdaCallback({
            // The value posted is the one sent, not one read back from the router.
            dhcpV6Data.postValue(value)
            onSuccess()
        }, {
            postError(it)
        })))
    }
}
