/*
 * Runs the remote sign-in screen: it fills the form from a remembered user, checks only that a
 * username was entered, and calls LoginViewModel.remoteLogin. initListeners initialises the view
 * model and observes two LiveData sources, the remembered credentials and UserManager's current
 * user. onCreate wires buttons for registering, a forgotten password, login, and switching to the
 * local login screen. The login click does not handle success itself. That arrives through
 * currentUserLiveData, whose observer saves the last login name, starts HomeActivity and finishes
 * this activity.
 */
package com.tellato.dalrivo.ui_v1.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import app.core.UserManager
import app.databinding.LoginFormBinding2
import app.localmodel.LocalModel
import app.login.LoginViewModel
import click.ClickThrottle
import app.util.KeyboardUtil
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.RememberUser
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class RemoteLoginActivity : DataBindingActivity<LoginFormBinding2>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, RemoteLoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_remote_login
    }

    val viewModel by lazy {
        createViewModel(LoginViewModel::class.java)
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.init(null)
        // Both observers are bound to this activity's lifecycle. LiveData hands them its latest
        // value once they become active, so a user who is already set triggers navigation straight
        // away.
        viewModel.currentUser.observe(this) {
            onRememberUserChanged(this, it)
        }
        UserManager.currentUserLiveData.observe(this) {
            onUserLoaded(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the base class already sees it during its own
        // onCreate.
        finishWhenSignaled = false
        super.onCreate(savedInstanceState)
        dataBinding.loginModel.setOnClickListener {
            onBackClick(this, it)
        }
        dataBinding.passwordVisibility.setOnCheckedChangeListener { button, isChecked ->
            togglePasswordVisible(dataBinding, button, isChecked)
        }
        dataBinding.signUp.setOnClickListener {
            onRegisterClick(this, it)
        }
        dataBinding.login.setOnClickListener {
            onLoginClick(this, it)
        }
        dataBinding.forgetPassword.setOnClickListener {
            onForgetPasswordClick(this, it)
        }
    }

    private fun onRememberUserChanged(activity: RemoteLoginActivity, user: RememberUser?) {
        // A remembered user fills both fields and ticks rememberMe. Null clears the fields and
        // unticks it, so no stale credentials stay on screen.
        if (user != null) {
            activity.dataBinding.username.setText(user.username)
            activity.dataBinding.password.setText(user.password)
            activity.dataBinding.rememberMe.isChecked = true
        } else {
            activity.dataBinding.username.setText("")
            activity.dataBinding.password.setText("")
            activity.dataBinding.rememberMe.isChecked = false
        }
    }

    private fun onUserLoaded(activity: RemoteLoginActivity, user: User?) {
        if (user != null) {
            // Runs on the main dispatcher. The saved name is remoteUser?.id, which is null when
            // remoteUser is absent.
            CoroutineScope(Dispatchers.Main).launch {
                LocalModel.setLastLoginUserName(user.remoteUser?.id)
                // Finishing after starting HomeActivity removes the login screen from the back
                // stack.
                HomeActivity.start(activity)
                activity.finish()
            }
        }
    }

    private fun togglePasswordVisible(
        binding: LoginFormBinding2,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        binding.password.setSelection(binding.password.text.length)
    }

    private fun onBackClick(activity: RemoteLoginActivity, view: View) {
        LocalLoginActivity.start(activity)
        // Passing 0 for both animations makes the switch to the local login screen instant.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    private fun onRegisterClick(activity: RemoteLoginActivity, view: View) {
        RegisterActivity.start(activity)
    }

    private fun onLoginClick(activity: RemoteLoginActivity, view: View) {
        // When check returns null, the click is dropped before any field is read.
        ClickThrottle.check(view) ?: return
        val binding = activity.dataBinding
        val username = binding.username.text.toString().trim()
        val password = binding.password.text.toString().trim()
        val rememberMe = binding.rememberMe.isChecked

        // The keyboard is hidden on every click that passes the throttle, even when the username
        // check then fails.
        KeyboardUtil.hideKeyboard(binding.username)
        val pattern = Pattern.compile("^[a-zA-Z0-9]+$")

        // This is the only check before the request. The password is sent as entered, even when
        // empty.
        if (username.isEmpty()) {
            ToastUtils.showToast(R.string.app_username_format_error)
            KeyboardUtil.focus(binding.username)
            return
        }
        // Nothing is returned here. A successful login reaches onUserLoaded through
        // UserManager.currentUserLiveData.
        activity.viewModel.remoteLogin(
            LoadingDialog(
                view.context,
                activity.lifecycle
            ), username, password, rememberMe
        )
    }

    private fun onForgetPasswordClick(activity: RemoteLoginActivity, view: View) {
        ForgetPasswordActivity.start(activity)
    }
}
