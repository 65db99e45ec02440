/*
 * Reads a device's name, MAC and type from launch arguments, and stubs the refresh and loading
 * hooks of LoadingTimerViewModel.
 */
package devicedetail

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

open class DeviceDetailViewModel : LoadingTimerViewModel() {

    companion object {
        const val DEVICE_NAME = "deviceName"
        const val MAC = "mac"
        const val TYPE = "type"

        const val TYPE_WIFI = 1
        const val TYPE_ETHERNET = 2
    }

    var deviceName = ""
        private set
    lateinit var mac: String
    var type = 0
        private set

    /**
     * Must run before mac is read, since it is lateinit. A missing MAC throws and a missing name
     * becomes empty. Type must be 1 or 2, and getInt returns 0 for an absent key, so a missing
     * type also throws.
     */
    open fun loadArguments(arguments: Bundle) {
        deviceName = arguments.getString(DEVICE_NAME) ?: ""
        mac = arguments.getString(MAC) ?: "".also {
            throw IllegalArgumentException("mac is null")
        }
        type = arguments.getInt(TYPE)
        if (type != TYPE_WIFI && type != TYPE_ETHERNET) {
            throw IllegalArgumentException("type is null")
        }
    }

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {

    }

    /**
     * Reports success at once and never touches the dialog, so callers continue immediately.
     */
    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        actionCallback?.onSuccess()
    }
}
