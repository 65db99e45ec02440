/*
 * Wraps the router model's firmware calls for the upgrade screen, turning each callback into a
 * LiveData post or an error post. fetchFirmwareInfo fills firmwareInfo, observeUpgradeStatus makes
 * one status query into upgradeStatus, and performWithLoading starts the upgrade and runs a
 * follow-up only on success. Every method does nothing when routerModel is null.
 */
package firmware.upgrade

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import advancesetting.MeshStatusViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshUpgradeStatus
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.io.Closeable
import action.ActionCallback

class FirmwareUpgradeViewModel : MeshStatusViewModel() {
    val firmwareInfo = MutableLiveData<MeshFirmwareInfo>()
    val upgradeStatus = MutableLiveData<MeshUpgradeStatus>()

    fun fetchFirmwareInfo(
        loadingDialog: LoadingDialog? = null,
        dataInitView: ActionCallback? = null,
    ) {
        // With no router model the method returns before the request, so dataInitView never
        // receives onStart.
        val model = routerModel ?: return
        dataInitView?.onStart()
        if (loadingDialog != null) {
            // Both branches use the same callbacks; they differ only in whether the loading
            // dialog's runTasks wraps the request.
            loadingDialog.runTasks(model.getFirmwareInfo(LambdaCallback(
                { info ->
                    firmwareInfo.postValue(info)
                    dataInitView?.onSuccess()
                },
                { error ->
                    postError(error)
                    dataInitView?.onFailure()
                },
            )))
        } else {
            model.getFirmwareInfo(LambdaCallback(
                { info ->
                    firmwareInfo.postValue(info)
                    dataInitView?.onSuccess()
                },
                { error ->
                    postError(error)
                    dataInitView?.onFailure()
                },
            ))
        }
    }

    fun observeUpgradeStatus(lifecycle: Lifecycle): Closeable? {
        val model = routerModel ?: return null
        // An error posts null, which the fragment treats like a missing status and polls again
        // after one second. postValue hands each value to observers on the main thread.
        val task = model.getUpgradeStatus(LambdaCallback(
            { status: MeshUpgradeStatus -> upgradeStatus.postValue(status) },
            { error -> upgradeStatus.postValue(null); postError(error) }
        ))
        task.lifecycle = lifecycle
        // Closing the handle cancels only this one query; the fragment stores it as the progress
        // dialog's closeable.
        return Closeable { task.cancel() }
    }

    /**
     * The function runs only after upgradeFirmware succeeds; on failure only the error is posted.
     */
    fun performWithLoading(loadingDialog: LoadingDialog, function: () -> Unit) {
        val model = routerModel ?: return
        loadingDialog.runTasks(model.upgradeFirmware(LambdaCallback(
            { function() },
            { error -> postError(error) },
        )))
    }
}
