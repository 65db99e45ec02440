/*
 * Shows the registration form, lets the user reveal either password field, and checks the input
 * before passing it to RegisterViewModel. onCreate wires two checkboxes to the show/hide toggles
 * and the blurLayout click to onRegisterClick. onRegisterClick reads and trims the four fields,
 * then runs its checks in a fixed order and stops at the first failure with a toast and focus on
 * that field. Only when every check passes does it call register, with a LoadingDialog bound to
 * this activity's lifecycle and a callback that finishes the screen.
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
import app.databinding.BaseLoginFormBinding
import app.register.RegisterViewModel
import app.util.EmailValidator
import app.util.KeyboardUtil
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity
import java.util.regex.Pattern

class RegisterActivity : DataBindingActivity<BaseLoginFormBinding>() {

    override fun getContentViewID(): Int {
        return R.layout.activity_register
    }

    /**
     * Built by the base class's createViewModel on first access and reused for every later access.
     */
    val viewModel by lazy {
        createViewModel(RegisterViewModel::class.java)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            // A non-Activity Context has no task to join, so Android requires NEW_TASK to start an
            // activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is brought forward
            // and the activities above it are removed, instead of a second copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        finishWhenSignaled = false
        super.onCreate(savedInstanceState)
        val title = getString(R.string.register_title)
        setTitleText(title)
        // secondCheckBox drives the password field and rememberCheckBox drives the confirm field,
        // despite their names.
        dataBinding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            togglePasswordVisible(dataBinding, buttonView, isChecked)
        }
        dataBinding.rememberCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            toggleConfirmPasswordVisible(dataBinding, buttonView, isChecked)
        }
        dataBinding.blurLayout.setOnClickListener {
            onRegisterClick(dataBinding, this, it)
        }
    }

    private fun togglePasswordVisible(
        binding: BaseLoginFormBinding,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Checked shows plain text; unchecked masks the characters again.
        if (isChecked) {
            binding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor to the end of the text, so "abc123" leaves it at position 6.
        binding.password.setSelection(binding.password.text.length)
    }

    private fun toggleConfirmPasswordVisible(
        binding: BaseLoginFormBinding,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.confirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.confirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Same cursor step as the password toggle, applied to the confirm field.
        binding.confirmPassword.setSelection(binding.confirmPassword.text.length)
    }

    private fun onRegisterClick(
        binding: BaseLoginFormBinding,
        activity: RegisterActivity,
        view: View
    ) {
        // Every field is trimmed, so surrounding spaces never count toward a length check or the
        // match test.
        val email = binding.emial.text.toString().trim()
        val username = binding.username.text.toString().trim()
        val password = binding.password.text.toString().trim()
        val confirmPassword = binding.confirmPassword.text.toString().trim()
        // Username can only be letters and numbers
        val pattern = Pattern.compile("^[a-zA-Z0-9]+$")
        // The pattern is anchored at both ends, so find() must match the whole string, and the +
        // makes an empty username fail here too. "ab_12" fails on the underscore.
        if (!pattern.matcher(username).find()) {
            ToastUtils.showToast(R.string.app_username_format_error)
            KeyboardUtil.focus(binding.username)
            return
        }
        // Length must be 6 to 16 inclusive. "abc12" (5) is rejected and "abcdef" (6) passes.
        if (username.length < 6 || username.length > 16) {
            ToastUtils.showToast(R.string.app_username_format_error)
            KeyboardUtil.focus(binding.username)
            return
        }
        if (username.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_username)
            KeyboardUtil.focus(binding.username)
            return
        }
        // The email is checked for emptiness before its format, so a blank field gets the
        // empty-input toast.
        if (email.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_email)
            KeyboardUtil.focus(binding.emial)
            return
        }
        if (!EmailValidator.isValidEmail(email)) {
            ToastUtils.showToast(R.string.request_error104_email_format)
            KeyboardUtil.focus(binding.emial)
            return
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_password)
            KeyboardUtil.focus(binding.password)
            return
        }
        // Uses the same 6 to 16 range as the username. "  12345 " trims to 5 characters and is
        // rejected.
        if (password.length < 6 || password.length > 16) {
            ToastUtils.showToast(R.string.app_password_format_error)
            KeyboardUtil.focus(binding.password)
            return
        }
        if (confirmPassword.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_confirm_password)
            KeyboardUtil.focus(binding.confirmPassword)
            return
        }
        // Compares the trimmed strings, so "abc123 " and "abc123" count as equal.
        if (password != confirmPassword) {
            ToastUtils.showToast(R.string.app_empty_input_hint_password_is_difference)
            KeyboardUtil.focus(binding.confirmPassword)
            return
        }
        // The view model decides when the trailing callback runs; the callback closes the screen.
        activity.viewModel.register(
            com.tellato.dalrivo.ui.dialog.LoadingDialog(
                view.context,
                activity.lifecycle
            ), username, email, password
        ) {
            activity.finish()
        }
    }
}
