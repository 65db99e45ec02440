/*
 * Tracks how long the user must wait before another verification code can be fetched, and sends
 * the code and registration requests to the server. The last fetch time comes from LocalModel.
 * checkVerificationCodeEnable turns it into the remaining milliseconds in countdown, and a
 * once-a-second timer repeats that only while the count is above zero.
 */
package app.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.localmodel.LocalModel
import app.server.ServerModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RegisterViewModel : BaseViewModel() {
    /**
     * 验证码有效间隔ms
     */
    private val verificationCodeInterval = 120000L // 2*60*1000

    val countdown: MutableLiveData<Long> = MutableLiveData()

    init {
        // The first check restores a wait that is still running, because the timestamp comes from
        // LocalModel rather than from this instance.
        checkVerificationCodeEnable()
        addDisposable(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTick)
        )
    }

    private fun onTick(value: Long) {
        val countdownValue = countdown.value ?: 0L
        //更新counter
        if (countdownValue > 0){
            checkVerificationCodeEnable()
        }
    }

    /**
     * 检测验证码是否能获取。
     */
    fun checkVerificationCodeEnable(block: (() -> Unit)? = null) = viewModelScope.launch {
        //上次获取验证码时间戳
        val time: Long? = LocalModel.lastVerificationTimeFlow.first()
        when {
            // With no recorded fetch, a code may be fetched right away.
            time == null -> {
                block?.invoke()
                countdown.postValue(0L)
            }
            else -> {
                // Example: a fetch 30,000 ms ago gives 120000 - 30000 = 90000 remaining. A fetch
                // 150,000 ms ago gives -30000, which the next line clamps to 0, and block then
                // runs.
                val counter = verificationCodeInterval - (System.currentTimeMillis() - time)
                val result = maxOf(counter, 0L)
                if (result == 0L) {
                    block?.invoke()
                }
                countdown.postValue(result)
            }
        }
    }

    /**
     * 获得注册验证码
     */
    fun getVerificationCode(loadingDialog: LoadingDialog, email: String) =
        loadingDialog.launchWithLoading(viewModelScope) {
            //向服务器请求验证码
            val result = ServerModel.xHomeGetVerifyCode(
                userName = email,
                type = 1
            )
            when {
                result.isSucceed -> {
                    //获得注册验证码成功
                    LocalModel.setLastGetVerificationCodeTime(System.currentTimeMillis())
                    checkVerificationCodeEnable()
                    postMessage(MyApplication.instance.getString(R.string.request_success_get_verification_code))
                }
                else -> {
                    postMessage(result.hint)
                }
            }
        }

    /**
     * 注册
     */
    fun register(
        loadingDialog: LoadingDialog,
        username: String,
        email: String,
        password: String,
        code: String? = null,
        successCallback: () -> Unit
    ) = loadingDialog.launchWithLoading(viewModelScope) {
        // Arguments go out as username, password, email, code, which is not this method's
        // parameter order.
        val result = ServerModel.xHomeRegister(username, password, email, code)
        when {
            result.isSucceed -> {
                //请点按照邮箱里的链接完成激活操作。
                postMessage(MyApplication.instance.getString(R.string.register_mail_confirm_message))
                // Called only on success, after the message is posted.
                successCallback.invoke()
            }
            else -> {
                postMessage(result.hint)
            }
        }
    }

}
