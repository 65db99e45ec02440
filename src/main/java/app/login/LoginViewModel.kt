/*
 * Runs both login paths and prepares the login form. init reads the first-boot flag and both sets
 * of remembered credentials from LocalModel once each and posts them as LiveData. localLogin
 * authenticates over the HTTP connection and hands a local user to UserManager. remoteLogin calls
 * the server login, then requires a non-empty family list before it saves credentials, logs in and
 * opens MQTT. Both paths store or clear the remembered credentials only after success.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.UserManager
import app.localmodel.LocalModel
import app.mqtt.MqttConnectionManager
import app.router.ConnectionManager
import app.server.ServerModel
import action.ActionCallback
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.RememberUser
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
    /**
     * Holds the first value of firstBootFlow, not the user's remember choice.
     */
    val rememberFlag = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()

    val rememberedUser = MutableLiveData<RememberUser?>()//已记住的账号密码
    val currentUser = MutableLiveData<RememberUser?>()

    /**
     * onStart runs at once, while onSuccess runs inside the coroutine only after all four values
     * have been posted.
     */
    fun init(callback: ActionCallback?) {
        callback?.onStart()
        viewModelScope.launch {
            // first() suspends until each flow emits once and then stops collecting, so later
            // changes in LocalModel are not picked up here.
            rememberFlag.postValue(LocalModel.firstBootFlow.first())
            val rememberedUser = LocalModel.rememberLocalUserFlow.first()
            val currentUser = LocalModel.rememberRemoteUserFlow.first()
            // false only when a local user is remembered but no remote user is
            if (currentUser == null && rememberedUser != null) {
                loginSuccess.postValue(false)
            } else {
                loginSuccess.postValue(true)
            }
            // The this@ qualifier is needed because the local vals above shadow these properties.
            this@LoginViewModel.rememberedUser.postValue(rememberedUser)
            this@LoginViewModel.currentUser.postValue(currentUser)
            callback?.onSuccess()
        }
    }

    @Suppress("SameParameterValue")
    fun localLogin(loadingDialog: LoadingDialog, userName: String, password: String, remember: Boolean) {
        // The request result arrives through the callback; the returned disposable goes to
        // runTasks so the dialog is tied to the request.
        val disposable = ConnectionManager.getHttpConnection().login(userName, password,
            callback = LambdaCallback(onSuccess = { user ->
                if (user != null) {//登录成功
                    loadingDialog.launchWithLoading(viewModelScope) {
                        if (remember) {
                            // An unchecked remember clears any stored local credentials instead of
                            // keeping the old ones.
                            LocalModel.setRememberLocalUser(RememberUser(userName, password))
                        } else {
                            LocalModel.setRememberLocalUser(null)
                        }

                        val login = User().also {
                            it.localUser = user
                            it.isLocalLogin = true
                        }

                        UserManager.login(login)
                    }
                } else {
                    // A success callback with a null user counts as a failure and shows a generic
                    // error.
                    postMessageRes(R.string.request_other_error)
                }
            }, onError = { error ->
                postMessage(error.message)
            }))
        loadingDialog.runTasks(disposable)
    }

    fun remoteLogin(loadingDialog: LoadingDialog, userName: String, password: String, remember: Boolean): Job {
        return loadingDialog.launchWithLoading(viewModelScope) {
            val res = ServerModel.xHomeLogin(userName, password)
            // On failure the server hint is shown and the login stops, with nothing saved.
            if (!res.isSucceedAndHasData()) {
                postMessage(res.hint)
                return@launchWithLoading
            }
            val user = res.data ?: return@launchWithLoading
            // async is awaited at once, so the family fetch runs after login, not in parallel;
            // missing token, id or userId are sent as empty strings.
            val familyRes = async {
                ServerModel.xHomeGetFamilyList(user.token ?: "", user.id ?: "", user.userId?.toString() ?: "")
            }
            val familyResData = familyRes.await()
            val families = familyResData.data
            // A successful request that returns no families still fails the login.
            if (!familyResData.isSucceed || families.isNullOrEmpty()) {
                postMessage(familyResData.hint)
                return@launchWithLoading
            }

            user.familyList = families

            if (remember) {
                LocalModel.setRememberRemoteUser(RememberUser(userName, password))
            } else {
                LocalModel.setRememberRemoteUser(null)
            }

            val login = User().also {
                it.remoteUser = user
                it.isLocalLogin = false
            }
            UserManager.login(login)

            // Connects with the same user object that now carries familyList.
            MqttConnectionManager.connectWithUser(user)
        }
    }
}
