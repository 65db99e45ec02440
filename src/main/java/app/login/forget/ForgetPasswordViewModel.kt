/*
 * Requests verification codes and password resets through ServerModel, and tracks the milliseconds
 * left before another code may be requested. The wait is computed from the last request time read
 * from LocalModel rather than held here. A one-second interval recomputes it while it is positive,
 * and each result is posted to countdown for the fragment to display.
 */
package app.login.forget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.localmodel.LocalModel
import app.server.ServerModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ForgetPasswordViewModel : BaseViewModel() {
    // Milliseconds left until a new verification code may be requested.
    val countdown = MutableLiveData<Long>()
    init {
        checkVerificationCodeEnable()
        addDisposable(Observable.interval(1, TimeUnit.SECONDS).observeOn(Schedulers.io())
                .subscribe { onCountdownTick(it) }
        )
    }

    private fun onCountdownTick(tick: Long) {
        // Once the posted value is zero or unset, ticks do nothing until a new code request posts
        // a positive value.
        if ((countdown.value ?: 0L) > 0L) {
            checkVerificationCodeEnable()
        }
    }

    // A new code may be requested 120 seconds after the last request.
    fun checkVerificationCodeEnable(checkCallback: (() -> Unit)? = null) = viewModelScope.launch {
        val lastVerificationTime = LocalModel.lastVerificationTimeFlow.first()
        // With no recorded request, the callback runs at once and the countdown is zero.
        if (lastVerificationTime == null) {
            checkCallback?.invoke()
            countdown.postValue(0)
        } else {
            // For example, a request 30000 ms ago gives 120000 - 30000 = 90000. After 150000 ms
            // the difference is negative, so max clamps it to 0, and only then does the callback
            // run.
            val delay = max(120 * 1000L - (System.currentTimeMillis() - lastVerificationTime), 0L)
            if (delay == 0L) {
                checkCallback?.invoke()
            }
            countdown.postValue(delay)
        }
    }

    fun getVerificationCode(loadingDialog: LoadingDialog, email: String) =
            loadingDialog.launchWithLoading(viewModelScope) {
                val response = ServerModel.xHomeGetVerifyCode(email, 3)
                if (!response.isSucceed) {
                    postMessage(response.hint)
                } else {
                    // Storing the time before the recheck makes the recheck post about 120000,
                    // which starts the countdown and re-enables the ticks.
                    LocalModel.setLastGetVerificationCodeTime(System.currentTimeMillis())
                    checkVerificationCodeEnable()
                    postMessage(MyApplication.instance.getString(R.string.request_success_get_verification_code))
                }
            }

    fun resetPassword(loadingDialog: LoadingDialog, email: String, password: String, code: String? = null, successCallback: () -> Unit) =
            loadingDialog.launchWithLoading(viewModelScope) {
                val response = ServerModel.xHomeUpdatePass(email, password, code)
                // On success only the callback runs; on failure the server hint is posted instead.
                if (response.isSucceed) {
                    successCallback()
                } else {
                    postMessage(response.hint)
                }
            }
}
