/*
 * Drives a forgot-password screen by validating the email, verification code and two matching
 * passwords, then asking ForgetPasswordViewModel to reset the password and closing the hosting
 * activity on success. Enter and next actions on any field go through focusFirstEmptyOrSubmit.
 * That method moves focus to the first blank field or, once all four are filled, clicks submit, so
 * onNextClicked's checks still run. The send-code button label follows the view model's
 * millisecond countdown. The countdown observer is reached through binding.viewModel, so it is
 * registered only if initView has already set the view model.
 */
package app.login.forget

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.databinding.LoginBinding
import click.ClickThrottle
import app.util.EmailValidator
import app.util.KeyboardUtil.hideKeyboard
import app.util.KeyboardUtil.showKeyboard
import toast.ToastUtils
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ForgetPasswordFragment : BaseBindingFragment<LoginBinding>() {

    override fun getContentViewID() = R.layout.ui_forget_password


    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.viewModel = getViewModel(ForgetPasswordViewModel::class.java)
    }

    override fun observeData() {
        super.observeData()
        binding?.navBar?.mIcon?.setOnClickListener { onBackClicked(it) }
        binding?.emailInput?.setOnEnterListener { focusFirstEmptyOrSubmit() }
        binding?.verificationCode?.apply {
            maxLines = 1
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // Unlike the other inputs, which expose setOnEnterListener, this field is set up
            // directly as an EditText: one line, a next action, and an editor listener routed
            // through onEditorAction.
            setOnEditorActionListener { v, actionId, event -> onEditorAction(EditorInfo.IME_ACTION_NEXT, this, v, actionId, event) }
        }
        binding?.passwordInput?.apply {
            setAlphaFilterEnabled(true)
            // Both password inputs get the same filter and 18-character cap, so the two fields
            // accept the same text for the equality check in onNextClicked.
            setMaxInputCharLength(18)
            setOnEnterListener { focusFirstEmptyOrSubmit() }
        }
        binding?.confirmPasswordInput?.apply {
            setAlphaFilterEnabled(true)
            setMaxInputCharLength(18)
            setOnEnterListener { focusFirstEmptyOrSubmit() }
        }
        // Each value the view model posts relabels the send-code button, and the observer is tied
        // to this fragment's lifecycle.
        binding?.viewModel?.countdown?.observe(this, { onCountdownChanged(it) })
        binding?.sendCode?.setOnClickListener { onGetCodeClicked(it) }
        binding?.submit?.setOnClickListener { onNextClicked(it) }
    }

    private fun onBackClicked(view: View) {
        // A null result from ClickThrottle.check ends the handler, dropping the click; the other
        // click handlers use the same guard.
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    private fun onNextClicked(view: View) {
        ClickThrottle.check(view) ?: return
        binding?.let { binding ->
            hideKeyboard(binding.emailInput.editText)
            val email = binding.emailInput.editText.text.toString().trim()
            val password= binding.passwordInput.editText.text.toString().trim()
            val confirmPassword = binding.confirmPasswordInput.editText.text.toString().trim()
            val verificationCode = binding.verificationCode.text.toString().trim()
            // Checks stop at the first failure, showing one message and opening the keyboard on
            // that field; the order email, code, password, confirmation matches
            // focusFirstEmptyOrSubmit.
            when {
                email.isEmpty() -> {
                    ToastUtils.showToast(R.string.app_empty_input_hint_email)
                    binding.emailInput.showKeyboard()
                }
                !EmailValidator.isValidEmail(email) -> {
                    ToastUtils.showToast(R.string.request_error104_email_format)
                    binding.emailInput.showKeyboard()
                }
                verificationCode.isEmpty() -> {
                    ToastUtils.showToast(R.string.app_empty_input_hint_verification)
                    showKeyboard(binding.verificationCode)
                }
                password.isEmpty() -> {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    binding.passwordInput.showKeyboard()
                }
                !EmailValidator.isValidPassword(password) -> {
                    ToastUtils.showToast(R.string.request_error111_illegal_password)
                    binding.passwordInput.showKeyboard()
                }
                confirmPassword.isEmpty() -> {
                    ToastUtils.showToast(R.string.app_empty_input_hint_confirm_password)
                    binding.confirmPasswordInput.showKeyboard()
                }
                // Both values were trimmed, so "abc " and "abc" count as matching.
                password != confirmPassword -> {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password_is_difference)
                    binding.confirmPasswordInput.showKeyboard()
                }
                else -> binding.viewModel?.resetPassword(LoadingDialog(view.context, lifecycle), email, password, verificationCode) {
                    // This callback runs only when the server reports success; on failure the view
                    // model posts the server hint and the screen stays open.
                    activity?.finish()
                }
            }
        }
    }

    // Focuses the first empty field, or submits when all fields are filled.
    private fun focusFirstEmptyOrSubmit() {
        if (binding == null) return
        val email = binding!!.emailInput.editText.text.toString().trim()
        val verificationCode = binding!!.verificationCode.text.toString().trim()
        val password = binding!!.passwordInput.editText.text.toString().trim()
        val confirmPassword = binding!!.confirmPasswordInput.editText.text.toString().trim()
        // Because the last branch clicks submit rather than calling the reset directly, a filled
        // form still goes through the click throttle and every validation in onNextClicked.
        when {
            email.isEmpty() -> binding!!.emailInput.editText.requestFocus()
            verificationCode.isEmpty() -> binding!!.verificationCode.requestFocus()
            password.isEmpty() -> binding!!.passwordInput.editText.requestFocus()
            confirmPassword.isEmpty() -> binding!!.confirmPasswordInput.editText.requestFocus()
            else -> binding!!.submit.performClick()
        }
    }

    private fun onEditorAction(action: Int, field: EditText, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Accepts either the requested IME action id or a hardware Enter key; returning false for
        // anything else leaves that action to the default handling.
        if (actionId == action || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            ClickThrottle.clickThrottle(field) { focusFirstEmptyOrSubmit() }
            return true
        }
        return false
    }

    private fun onCountdownChanged(countdown: Long) {
        binding?.sendCode?.isEnabled = true
        // countdown is in milliseconds, and zero or less restores the plain label. Otherwise whole
        // seconds are shown; for example, 65400 becomes 65 because integer division truncates.
        if (countdown <= 0) {
            binding?.sendCode?.setText(R.string.forget_password_get_verification_code)
        } else {
            binding?.sendCode?.text = binding?.sendCode?.context?.getString(
                    R.string.forget_password_get_verification_code_delay, (countdown / 1000).toInt())
        }
    }

    private fun onGetCodeClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // The lambda runs only when the view model finds no earlier request or a finished wait, so
        // a tap during the countdown does nothing; the email is read at that moment.
        binding?.let { binding ->
            binding.viewModel?.checkVerificationCodeEnable {
                val email = binding.emailInput.editText.text.toString().trim()
                when {
                    email.isEmpty() -> {
                        ToastUtils.showToast(R.string.app_empty_input_hint_email)
                        binding.emailInput.showKeyboard()
                    }
                    else -> binding.let {
                        // On success the view model stores the request time, which restarts the
                        // countdown shown on this button.
                        it.viewModel?.getVerificationCode(LoadingDialog(view.context, lifecycle), email)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Hosts this fragment in a CommonActivity with no arguments; back and a successful reset
         * both finish that activity.
         */
        fun start(context: Context) {
            CommonActivity.start(context, ForgetPasswordFragment::class.java, null)
        }
    }
}
