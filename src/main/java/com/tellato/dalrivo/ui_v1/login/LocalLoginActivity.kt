/*
 * Local-network login screen that fills the form from a remembered user, submits the credentials
 * once mesh info has loaded, and moves to home after login. A throttled tap on blurLayout loads
 * mesh info. The meshInfo observer checks both fields and calls localLogin. A logged-in user on
 * currentUserLiveData then triggers a MeshMap fetch over connection 1, falling back to connection
 * 2. The master node's software version, or null, is registered against the session before
 * HomeActivity opens and this screen finishes. The Wi-Fi prompt and the password-visibility toggle
 * work independently of this chain.
 */
package com.tellato.dalrivo.ui_v1.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import callback.LambdaCallback
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import app.router.ConnectionManager
import app.core.ProtocolVersionRegistry
import app.core.UserManager
import app.databinding.FormBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.LoginViewModel
import app.router4.AddRouterViewModel
import app.localmodel.LocalModel
import toast.ToastUtils
import app.util.KeyboardUtil
import kotlin.coroutines.resume

/**
 * 局域网登录页面
 */
class LocalLoginActivity : DataBindingActivity<FormBinding>() {

    companion object {

        /**
         * NEW_TASK is added only for non-Activity contexts, because those have no task to start
         * into. CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of stacking
         * a new one.
         */
        fun start(context: Context) {
            val intent = Intent(context, LocalLoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID() = R.layout.activity_local_login

    private val alertDialogBuilder by lazy { AlertDialog.Builder(this) }

    private val loginViewModel by lazy { createViewModel(LoginViewModel::class.java, this) }

    private val addRouterViewModel by lazy { createViewModel(AddRouterViewModel::class.java) }

    override fun initListeners() {
        super.initListeners()

        // 对本地登录缓存账号密码进行监听：有则填入
        loginViewModel.init(null)
        // A null remembered user clears both fields and unchecks the save box, so values from an
        // earlier user do not stay in the form.
        loginViewModel.rememberedUser.observe(this) {
            if (it != null) {
                dataBinding.let { binding ->
                    binding.username.setText(it.username)
                    binding.password.setText(it.password)
                    binding.thirdCheckBox.isChecked = true
                }
            }
            else{
                dataBinding.let { binding ->
                    binding.username.setText("")
                    binding.password.setText("")
                    binding.thirdCheckBox.isChecked = false
                }
            }
        }

        // Login is attempted only from here, after a mesh info load. A null result shows the
        // network-failure toast and does not submit.
        addRouterViewModel.meshInfo.observe(this) { meshInfo ->
            if (meshInfo != null) {
                dataBinding.let { binding ->
                    val username = binding.username.text.toString().trim()
                    val password = binding.password.text.toString().trim()
                    val isSavePasswordLocally = binding.thirdCheckBox.isChecked
                    //隐藏键盘
                    KeyboardUtil.hideKeyboard(binding.username)
                    if (username.isEmpty()) {
                        ToastUtils.showToast(R.string.app_empty_input_hint_username_or_password)
                        KeyboardUtil.showKeyboard(binding.username)
                        // return@let leaves only the let block, so localLogin is skipped and the
                        // keyboard stays on the empty field. Password is checked only after
                        // username passes.
                        return@let
                    }

                    if (password.isEmpty()) {
                        ToastUtils.showToast(R.string.app_empty_input_hint_username_or_password)
                        KeyboardUtil.showKeyboard(binding.password)
                        return@let
                    }

                    // The loading dialog is tied to this activity's lifecycle. The
                    // remember-password choice is passed through so the view model can store or
                    // drop the cached credentials.
                    loginViewModel.localLogin(
                        LoadingDialog(this, lifecycle = lifecycle),
                        username,
                        password,
                        isSavePasswordLocally
                    )
                }
            }
            else{
                ToastUtils.showToast(getString(R.string.request_login_fail_please_check_network))
            }
        }

        // 登录成功：跳转至home
        UserManager.currentUserLiveData.observe(this) { currentUser ->
            if (currentUser != null) {
                // Runs on the main dispatcher, so starting HomeActivity and calling finish happen
                // on the UI thread after the suspended fetches resume.
                CoroutineScope(Dispatchers.Main).launch {
                    // 先用第一种连接获取组网信息，失败时的错误对象也作为结果返回，再换第二种连接重试
                    var model = suspendCancellableCoroutine<Any?> { continuation ->
                        ConnectionManager.getConnection(1)
                            .getMeshMap(LambdaCallback(continuation::resume, continuation::resume))
                    }
                    // Both callbacks resume with their argument, so an error object or null ends
                    // up in model. Any result that is not a MeshMap triggers the retry over
                    // connection 2.
                    if (model !is MeshMap){
                        model = suspendCancellableCoroutine<Any?> { continuation ->
                            ConnectionManager.getConnection(2)
                                .getMeshMap(LambdaCallback(continuation::resume, continuation::resume))
                        }
                    }
                    // Example: if the list holds a node with isMaster true and softwareVersion
                    // "X", then "X" is registered with the ubus session. If there is no master, or
                    // no list, find yields null and null is registered.
                    if (model is MeshMap){
                        ProtocolVersionRegistry.registerProtocolVersion(
                            currentUser.localUser?.ubusRPCSession,
                            model.list?.find { node -> node.isMaster }?.meshNodeInfo?.softwareVersion
                        )
                    }
                    else{
                        ProtocolVersionRegistry.registerProtocolVersion(currentUser.localUser?.ubusRPCSession, null)
                    }

                    //缓存用户上次成功登录的用户名
                    LocalModel.setLastLoginUserName(currentUser.remoteUser?.id)
                    HomeActivity.start(this@LocalLoginActivity)
                    finish()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // creation runs.
        finishWhenSignaled = false
        super.onCreate(savedInstanceState)

        // 如果wifi没打开，进行提示
        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The prompt appears only when Wi-Fi is off. Its single button opens the system Wi-Fi
        // settings, and the screen stays open behind it.
        if (!wifiManager.isWifiEnabled) {
            alertDialogBuilder.setMessage(R.string.wifiHome_turnOnWifiTip)
                .setPositiveButton(R.string.app_button_confirm) { dialog, _ ->
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

                    dialog.dismiss()
                }
                .create().show()
        }

        dataBinding.let { binding ->
            // 跳转远程登录
            binding.titleText.setOnClickListener {
                // The switch to remote login has no transition animation, and this activity
                // finishes so Back does not return to it.
                RemoteLoginActivity.start(this)
                overridePendingTransition(0, 0)
                finish()
            }

            //是否显示密码
            binding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    binding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else{
                    binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end after the transformation method is swapped, so
                // typing continues after the existing text.
                binding.password.setSelection(binding.password.text.length)
            }

            // refresh
            binding.blurLayout.setOnClickListener { v ->
                if (ClickThrottle.check(v) != null) {
                    // Runs only when ClickThrottle.check returns non-null, which filters rapid
                    // repeat taps. Its result reaches the meshInfo observer, which then submits
                    // the login.
                    addRouterViewModel.loadMeshInfo(LoadingDialog(this, lifecycle = lifecycle))
                }
            }


        }
    }
}
