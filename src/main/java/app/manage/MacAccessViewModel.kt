/*
 * Holds the blocked MAC list for the device pages. A timed refresh fetches the list through
 * meshApi into macAccessList, and removeMacAccess deletes one entry behind a loading dialog. Both
 * do nothing while meshApi is null, so a RouterModel must be assigned first.
 */
package app.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.router.RouterModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.mesh.MeshMacAccessControlList
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel.TimerSession
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MacAccessViewModel: TimerRefreshViewModel() {

    var meshApi: RouterModel? = null
    val macAccessList = MutableLiveData<ArrayList<MacAccessControl>>()

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerSession) {
        meshApi?.let {
            timerTaskControl.runTasks(
                it.getMacAccessControlList(
                    LambdaCallback<MeshMacAccessControlList?>(
                        onSuccess = {
                            macAccessList.postValue(it?.list)
                        }
                    )
                )
            )
        }
    }

    fun removeMacAccess(
        loadingDialog: LoadingDialog,
        macAccessControl: MacAccessControl,
        function: () -> Unit
    ) {
        // A missing MAC returns without calling function or postError, and so does a null meshApi.
        val mac = macAccessControl.macAddress ?: return

        meshApi?.let {
            loadingDialog.runTasks(
                it.deleteMacAccessControl(
                    mac,
                    LambdaCallback(
                        onSuccess = {
                            function()
                        },
                        onError = {
                            postError(it)
                        }
                    )
                )
            )
        }
    }

}
