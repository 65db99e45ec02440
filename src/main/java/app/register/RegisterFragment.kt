/*
 * Runs the sign-up screen by wiring keyboard actions and clicks on the e-mail, verification code,
 * password and confirm fields to handlers that pass requests to RegisterViewModel. Pressing enter
 * or next in any field moves focus to the first empty field. Once no field is empty, that same
 * path clicks the submit button, so the keyboard and the button share one validation. The view
 * model's countdown drives the text of the code button, and a successful registration closes the
 * host activity.
 */
package app.register

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import click.ClickThrottle
import app.databinding.LoginBinding6
import toast.ToastUtils
import app.util.EmailValidator
import app.util.KeyboardUtil
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * This component helps the user to sign up.
 *
 */
class RegisterFragment : BaseBindingFragment<LoginBinding6>() {

    companion object {
        /**
         * Opens this screen inside CommonActivity, passing no arguments.
         */
        fun start(context: Context) {
            CommonActivity.start(context, RegisterFragment::class.java, null)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_register
    }

    /**
     * 手机键盘处理完成事件。
     * 切换到下一个未填写输入框。
     */
    private fun onInputDone() {
        // Every field's enter or next action lands here, so confirming the last filled field ends
        // in a click on submit.
        focusFirstEmptyField()
    }

    /**
     * 点击返回
     */
    private fun onBackClick(v: View) {
        // A null result from ClickThrottle.check drops the click, so nothing happens.
        if (ClickThrottle.check(v) == null) return
        activity?.finish()
    }

    /**
     * 点击获得验证码
     */
    private fun onVerificationCodeClick(v: View) {
        if (ClickThrottle.check(v) == null) return
        binding?.apply {
            // The block runs only when no code was fetched before or the 120-second wait has run
            // out. While the countdown is above zero the tap does nothing, with no toast. The
            // block runs inside the view model's coroutine, not directly in this click.
            viewModel?.checkVerificationCodeEnable {
                val name = nameInput.editText.text.toString().trim()
                if (name.isEmpty()) {
                    //请输入您的邮箱。
                    ToastUtils.showToast(R.string.app_empty_input_hint_email)
                    nameInput.showKeyboard()
                } else {
                    // Only emptiness is checked here; the e-mail format is checked only at
                    // registration.
                    viewModel?.getVerificationCode(
                        LoadingDialog(v.context, lifecycle),
                        name
                    )
                }

            }

        }
    }

    /**
     * 点击注册按钮。
     */
    private fun onRegisterClick(v: View) {
        if (ClickThrottle.check(v) == null) return
        binding?.apply {
            // The keyboard is hidden up front, and a failing check below opens it again on the
            // field that failed.
            KeyboardUtil.hideKeyboard(nameInput.editText)
            val name = nameInput.editText.text.toString().trim()
            val code = verificationCode.text.toString().trim()
            val pwd = passwordInput.editText.text.toString().trim()
            val confirmPwd = confirmPasswordInput.editText.text.toString().trim()
            // Checks run top to bottom and stop at the first failure, so only one toast shows and
            // focus goes to the earliest bad field. When every check passes, the account is registered.
            when {
                name.isEmpty() -> {
                    //请输入您的邮箱。
                    ToastUtils.showToast(R.string.app_empty_input_hint_email)
                    nameInput.showKeyboard()
                }
                !EmailValidator.isValidEmail(name) -> {
                    //邮箱输入不规范，请重新输入。
                    ToastUtils.showToast(R.string.request_error104_email_format)
                    nameInput.showKeyboard()
                }
                code.isEmpty() -> {
                    //请输入验证码
                    ToastUtils.showToast(R.string.app_empty_input_hint_verification)
                    KeyboardUtil.showKeyboard(verificationCode)
                }
                pwd.isEmpty() -> {
                    //请设置您的密码。
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    passwordInput.showKeyboard()
                }
                // This runs after the emptiness check, so isValidPassword is never given an empty
                // string.
                !EmailValidator.isValidPassword(pwd) -> {
                    //该密码不合法，请重新输入。
                    ToastUtils.showToast(R.string.request_error111_illegal_password)
                    passwordInput.showKeyboard()
                }
                confirmPwd.isEmpty() -> {
                    //请再次输入你的密码。
                    ToastUtils.showToast(R.string.app_empty_input_hint_confirm_password)
                    confirmPasswordInput.showKeyboard()
                }
                // Both values are trimmed before this comparison, so "abc " and "abc" count as
                // equal.
                pwd != confirmPwd -> {
                    //您两次输入的密码不一致。
                    ToastUtils.showToast(R.string.app_empty_input_hint_password_is_difference)
                    confirmPasswordInput.showKeyboard()
                }
                // The e-mail is also the account name.
                else -> viewModel?.register(LoadingDialog(v.context, lifecycle), name, name, pwd, code) {
                    // Runs only after the server reports success, so a failed request leaves the
                    // form filled in.
                    activity?.finish()
                }
            }
        }

    }

    /**
     * 初始化视图数据
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // Calls through binding.viewModel are null-safe, so requests from the handlers do nothing
        // until this assignment.
        binding?.viewModel = getViewModel(RegisterViewModel::class.java)
    }

    override fun observeData() {
        super.observeData()
        //【返回】按钮
        binding?.titleBar?.mIcon?.setOnClickListener { onBackClick(it) }
        //【邮箱】手机键盘处理完成事件
        binding?.nameInput?.setOnEnterListener { onInputDone() }
        //【验证码】手机键盘处理完成事件
        binding?.verificationCode?.apply {
            //强制单行
            maxLines = 1
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // Both the soft keyboard's next action and a hardware enter key are caught here.
            // Returning true consumes the event, so only onInputDone decides where focus goes.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    ClickThrottle.clickThrottle(this) { onInputDone() }
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        //【密码】手机键盘处理完成事件
        binding?.passwordInput?.apply {
            //输入字母下限制
            setAlphaFilterEnabled(true)
            // 最大输入18个字符
            setMaxInputCharLength(18)
            setOnEnterListener { onInputDone() }
        }
        //【确认密码】手机键盘处理完成事件
        binding?.confirmPasswordInput?.apply {
            //输入字母下限制
            setAlphaFilterEnabled(true)
            // 最大输入18个字符
            setMaxInputCharLength(18)
            // IME_ACTION_DONE marks this as the last field; with every field filled, onInputDone
            // ends in a submit click.
            setOnEnterListener(EditorInfo.IME_ACTION_DONE) {
                onInputDone()
            }
        }
        //验证码倒计时
        binding?.viewModel?.countdown?.observe(this) { countdown ->
            binding?.subtitle?.isEnabled = true
            // The countdown is in milliseconds, and zero or below restores the text for fetching a
            // code.
            if (countdown <= 0) {
                binding?.subtitle?.setText(R.string.register_get_verification_code)
            } else {
                //${countdown/1000}秒后可重新获取
                val seconds = (countdown / 1000).toInt()
                // Integer division truncates, so 95,800 ms shows as 95 seconds. 999 ms shows as 0
                // seconds until the next tick posts zero.
                binding?.subtitle?.let {
                    it.text = it.context.getString(
                        R.string.register_get_verification_code_delay,
                        seconds
                    )
                }
            }
        }
        //获得验证码
        binding?.subtitle?.setOnClickListener { onVerificationCodeClick(it) }
        //注册
        binding?.submitButton?.setOnClickListener { onRegisterClick(it) }
    }

    /**
     * 找到第一个未输入的编辑框，并获得焦点。
     */
    private fun focusFirstEmptyField() {
        binding?.apply {
            when {
                // The order matches the checks in onRegisterClick, but only emptiness is tested
                // here. A badly formed e-mail still falls through to submit, where the format
                // check catches it.
                nameInput.editText.text.toString().trim().isEmpty() ->
                    nameInput.editText.requestFocus()
                verificationCode.text.toString().trim().isEmpty() ->
                    verificationCode.requestFocus()
                passwordInput.editText.text.toString().trim().isEmpty() ->
                    passwordInput.editText.requestFocus()
                confirmPasswordInput.editText.text.toString().trim().isEmpty() ->
                    confirmPasswordInput.editText.requestFocus()
                else -> submitButton.performClick()
            }
        }

    }


}
