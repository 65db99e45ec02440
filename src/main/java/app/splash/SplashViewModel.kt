/*
 * Loads startup data for the splash screen. It reads the saved user and, for a remote login, signs
 * them in and connects MQTT when a remote user is present. It records whether this was a remote
 * login for the fragment to read. delayToNext holds navigation until at least 3000 ms have passed
 * since the view model was created.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.core.UserManager
import app.localmodel.LocalModel
import app.mqtt.MqttConnectionManager
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    private val startTime = System.currentTimeMillis()
    private var remoteLogin = false
    val isRemoteLogin
        get() = remoteLogin

    fun delayToNext(next: () -> Unit): Job {
        return viewModelScope.launch {
            // For example, if loading finished 1200 ms after creation, the delay is 1800 ms. After
            // 3500 ms the value is negative and next runs at once.
            val delayTime = 3000 - (System.currentTimeMillis() - startTime)
            if (delayTime > 0) {
                delay(delayTime)
            }
            next()
        }
    }

    fun loadAppInitData(
        loadingDialog: LoadingDialog,
        success: () -> Unit,
        failed: () -> Unit,
    ): Job {
        return loadingDialog.launchWithLoading(viewModelScope) {
            try {
            val user = LocalModel.getUser()
            // A missing saved user or a local login leaves remoteLogin false.
            if (user != null && !user.isLocalLogin) {
                // 远程登录
                remoteLogin = true
                if (user.isLocalLogin) {
                    UserManager.login(user)
                } else {
                    UserManager.login(user)
                    user.remoteUser?.let {
                        // MQTT connects only when a remoteUser is present.
                        MqttConnectionManager.connectWithUser(it)
                    }
                }
            } else {
                remoteLogin = false
            }
            // Success is called in both branches; failed is called when reading the saved user or
            // signing in throws.
            success()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the job is not reported through failed().
                throw e
            } catch (e: Exception) {
                // This also catches exceptions thrown from inside success().
                failed()
            }
        }
    }
}
