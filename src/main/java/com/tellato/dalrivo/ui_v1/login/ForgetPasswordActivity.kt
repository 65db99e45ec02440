/*
 * Password reset form: a username, a new password and its confirmation, with checkboxes that
 * reveal each password field. The submit click checks the fields in a fixed order. The first
 * failure shows a toast and opens the keyboard on that field. Only when all pass does the view
 * model reset the password, behind a loading dialog. On success a dialog closes the screen when
 * confirmed.
 */
package com.tellato.dalrivo.ui_v1.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.databinding.BaseFormBinding
import app.util.KeyboardUtil
import app.login.forget.ForgetPasswordViewModel
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.util.regex.Pattern

class ForgetPasswordActivity : DataBindingActivity<BaseFormBinding>() {

    /**
     * Built on first use through the base class's createViewModel.
     */
    private val viewModel: ForgetPasswordViewModel by lazy { createViewModel(ForgetPasswordViewModel::class.java) }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_forget_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        finishWhenSignaled = false
        super.onCreate(savedInstanceState)
        val title: String = getString(R.string.login_reset_password_title)
        setTitleText(title)

        dataBinding.also { binding: BaseFormBinding ->
            binding.passwordCheckBox.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (checked) {
                    // Changing the transformation moves the cursor, so it is put back at the end
                    // of the text.
                    binding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.password.setSelection(binding.password.text.length)
            }

            // This checkbox toggles visibility of the confirm field, not the username.
            binding.nameCheckBox.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (checked) {
                    binding.confirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.confirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.confirmPassword.setSelection(binding.confirmPassword.text.length)
            }

            binding.blurLayout.setOnClickListener {
                // All values are trimmed, so "  abc123 " is checked as "abc123".
                val account = binding.username.text.toString().trim()
                val password = binding.password.text.toString().trim()
                val confirmPwd = binding.confirmPassword.text.toString().trim()

                // Anchored at both ends, so find needs the whole string to be letters or digits.
                // An empty username fails here, since + needs at least one character.
                val pattern = Pattern.compile("^[a-zA-Z0-9]+$")
                if (!pattern.matcher(account).find()) {
                    ToastUtils.showToast(R.string.app_username_format_error)
                    KeyboardUtil.showKeyboard(binding.username)
                } else if (account.length < 6 || account.length > 16) {
                    ToastUtils.showToast(R.string.app_username_format_error)
                    KeyboardUtil.showKeyboard(binding.username)
                } else if (password.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    KeyboardUtil.showKeyboard(binding.password)
                } else if (password.length < 6 || password.length > 16) {
                    ToastUtils.showToast(R.string.app_password_format_error)
                    KeyboardUtil.showKeyboard(binding.password)
                } else if (confirmPwd.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_confirm_password)
                    KeyboardUtil.showKeyboard(binding.confirmPassword)
                } else if (password != confirmPwd) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password_is_difference)
                    KeyboardUtil.showKeyboard(binding.confirmPassword)
                } else {
                    // The fields are read and trimmed again here, giving the same values that were
                    // checked. The trailing lambda runs on success.
                    viewModel.resetPassword(LoadingDialog(this, lifecycle),
                            binding.username.text.toString().trim(),
                            binding.password.text.toString().trim()) {
                        // The screen only closes when the user confirms the dialog.
                        AlertDialog.Builder(this)
                                .setTitle(R.string.resetPwd_successMsg)
                                .setMessage(R.string.resetPwd_emailConfirmMsg)
                                .setPositiveButton(R.string.app_button_confirm) { _: DialogInterface, _: Int ->
                                    finish()
                                }
                                .show()
                    }
                }
            }
        }
    }
}
