/*
 * Fetches station info from the router model and posts to `statusLiveData` the entry whose MAC
 * matches this device, or null if none matches. `refresh` is the timed path: it hands the request
 * to the timer session. `showLoadingDialog` runs the request through a loading dialog and reports
 * start, success and failure to `action`. Both paths do nothing when the device MAC or the router
 * model is missing.
 */
package app.devicedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.topology2.RouterTopologyViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class DeviceDetailViewModel : RouterTopologyViewModel() {

    val statusLiveData = MutableLiveData<STAInfo?>()

    public override fun refresh(
        lifecycle: Lifecycle,
        timerTaskControl: TimerRefreshViewModel.TimerSession
    ) {
        deviceTopology.value?.macAddress?.let { mac ->
            routerModel?.getStaInfo(
                LambdaCallback(
                    { info ->
                        // Pick the station whose MAC matches this device
                        statusLiveData.postValue(info?.list?.find {
                            // The match ignores case, so "aa:bb" matches "AA:BB"; `find` keeps the
                            // first match, and a null list posts null.
                            it.macAddress.equals(mac, ignoreCase = true)
                        })
                    }
                )
            )?.run {
                // Runs only when `getStaInfo` returned a request, so a null `routerModel` skips
                // the timer task.
                timerTaskControl.runTasks(this)
            }
        }
    }

    public override fun showLoadingDialog(
        loadingDialog: LoadingDialog,
        action: ActionCallback?
    ) {
        // When the MAC or `routerModel` is missing, `action` gets no callback at all, not even
        // `onStart`.
        deviceTopology.value?.macAddress?.let { mac ->
            routerModel?.let { model ->
                action?.onStart()
                loadingDialog.runTasks(
                    model.getStaInfo(
                        LambdaCallback(
                            { info ->
                                statusLiveData.postValue(info?.list?.find {
                                    it.macAddress.equals(mac, ignoreCase = true)
                                })
                                action?.onSuccess()
                            },
                            {
                                // The error goes to `postError` before `onFailure`, so observers
                                // see it by the time the caller reacts.
                                postError(it)
                                action?.onFailure()
                            },
                        )
                    )
                )
            }
        }
    }
}
