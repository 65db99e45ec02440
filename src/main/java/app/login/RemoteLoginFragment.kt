/*
 * Shows the remote login form and sends it to the activity-scoped LoginViewModel. currentUser
 * prefills or clears the fields. The selected state of loginButtonText serves as the remember
 * flag, and a tap on blurLayout validates the input and starts remoteLogin. Keyboard actions move
 * to the first empty field, or submit when both are filled. titleText opens ForgetPasswordFragment
 * and footerBlurLayout opens RegisterFragment.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding.LoginBinding7
import app.login.forget.ForgetPasswordFragment
import app.register.RegisterFragment
import click.ClickThrottle
import app.util.KeyboardUtil
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.RememberUser
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class RemoteLoginFragment : BaseBindingFragment<LoginBinding7>() {
    /**
     * Scoped to the activity, so other fragments of that activity share this instance; lazy, so
     * requireActivity runs only after the fragment is attached.
     */
    private val viewModel: LoginViewModel by lazy {
        getViewModel(LoginViewModel::class.java, requireActivity())
    }

    override fun observeData() {
        super.observeData()
        // viewLifecycleOwner drops the observer when the view is destroyed; a null value clears
        // the form.
        viewModel.currentUser.observe(viewLifecycleOwner) {
            fillRememberedUser(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.apply {
            // Both IME actions go through focusEmptyField, so Done on the password submits once
            // the username is also filled.
            accountInput.setOnEnterListener(EditorInfo.IME_ACTION_NEXT) {
                focusEmptyField()
            }
            passwordInput.setOnEnterListener(EditorInfo.IME_ACTION_DONE) {
                focusEmptyField()
            }
            loginButtonText.setOnClickListener {
                toggleSelected(it)
            }
            blurLayout.setOnClickListener {
                onLoginClicked(it)
            }
            titleText.setOnClickListener {
                openAgreement(it)
            }
            footerBlurLayout.setOnClickListener {
                openPrivacyPolicy(it)
            }
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_remote_login
    }

    /**
     * Whitespace-only input counts as empty; performClick goes through onLoginClicked, including
     * its throttle.
     */
    private fun focusEmptyField() {//下一个(作为键盘的点击事件，输入事件时使用)
        binding?.apply {
            val editUsername = accountInput.editText.text.toString().trim()
            if (editUsername.isEmpty()) {
                accountInput.editText.requestFocus()
            } else if (passwordInput.editText.text.toString().trim().isEmpty()) {
                passwordInput.editText.requestFocus()
            } else {
                blurLayout.performClick()
            }
        }
    }

    private fun fillRememberedUser(user: RememberUser?) {
        if (user != null) {
            binding?.accountInput?.editText?.setText(user.username)
            binding?.passwordInput?.editText?.setText(user.password)
            // The remember flag is turned on whenever saved credentials are filled in.
            binding?.loginButtonText?.isSelected = true
        } else {
            binding?.accountInput?.editText?.setText("")
            binding?.passwordInput?.editText?.setText("")
            binding?.loginButtonText?.isSelected = false
        }
    }

    private fun toggleSelected(view: View) {
        ClickThrottle.clickThrottle(view) {
            view.isSelected = !view.isSelected
        }
    }

    private fun onLoginClicked(view: View) {//登陆
        // A null from ClickThrottle.check drops the click.
        ClickThrottle.check(view) ?: return
        binding?.apply {
            val username = accountInput.editText.text.toString().trim()
            // Both values are trimmed, so leading or trailing spaces in a password are never sent.
            val password = passwordInput.editText.text.toString().trim()
            val remember = loginButtonText?.isSelected == true

            // The keyboard is hidden first and then reopened only on the field that failed
            // validation.
            KeyboardUtil.hideKeyboard(accountInput.editText)

            if (username.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_email)
                accountInput.showKeyboard()
            } else if (password.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_password)
                passwordInput.showKeyboard()
            } else {
                // Each attempt creates a new LoadingDialog tied to the fragment lifecycle; the
                // returned Job is not kept.
                viewModel.remoteLogin(LoadingDialog(view.context, lifecycle), username, password, remember)
            }
        }

    }

    private fun openAgreement(view: View) {
        ClickThrottle.check(view) ?: return
        ForgetPasswordFragment.start(view.context)
    }

    private fun openPrivacyPolicy(view: View) {//注册
        ClickThrottle.check(view) ?: return
        RegisterFragment.start(view.context)
    }

}
