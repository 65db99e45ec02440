package ui.changepwd

import advancesetting.MeshStatusViewModel
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ChangePasswordViewModel : MeshStatusViewModel() {
    fun changePassword(loadingDialog: LoadingDialog, oldPwd: String, newPwd: String, confirmPwd: String, function: () -> Unit) {
        routerModel?.let {
            // The three password fields are passed to setAdminPassword unchanged; nothing happens at
            // all when routerModel is null.
            loadingDialog.runTasks(it.setAdminPassword(oldPwd, newPwd, confirmPwd, LambdaCallback({
                // The caller's action runs before the success message is posted.
                function()
                postMessageRes(R.string.app_setting_success)
            }, ::postError)))
        }
    }
}
