/*
 * Holds the serial number from the screen's arguments and saves a new location name through
 * routerModel's setLocation, with the request run by the loading dialog. On success it posts a
 * success message and calls the caller's callback. On error it posts the error's message.
 */
package app.location

import android.os.Bundle
import app.topology.TopologyViewModel
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class LocationSettingViewModel : TopologyViewModel() {
    /**
     * Reading this before loadArguments throws.
     */
    lateinit var serialNumber: String
    override fun loadArguments(arguments: Bundle) {
        super.loadArguments(arguments)
        // A Bundle without "serialNumber" throws here.
        serialNumber = arguments.getString("serialNumber")
            ?: throw IllegalArgumentException("mac is null")
    }

    fun saveLocation(
        location: String,
        loadingDialog: LoadingDialog,
        success: () -> Unit,
    ) {
        // When routerModel is null, nothing runs and no callback is ever called.
        routerModel?.apply {
            loadingDialog.runTasks(
                setLocation(
                    serialNumber,
                    mac,
                    location,
                    LambdaCallback(
                        onSuccess = {
                            postMessageRes(R.string.app_setting_success)
                            success()
                        },
                        onError = { t ->
                            postMessage(t.message)
                        }
                    )
                )
            )
        }
    }
}
