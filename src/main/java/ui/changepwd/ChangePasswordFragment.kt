/*
 * Collects an old password, a new password and its confirmation, checks them on the device, and
 * hands them to ChangePasswordViewModel.changePassword. The activity closes when that call
 * succeeds. observeData wires every listener. Pressing Enter in any field moves focus to the first
 * blank field or triggers the save button, so typing and tapping share one validation path.
 * initView attaches the view model and restores its state from the arguments bundle.
 */
package ui.changepwd

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.PasswordInputBinding
import app.util.InputValidator
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import toast.ToastUtils

class ChangePasswordFragment : FinishOnFailureFragment<PasswordInputBinding>() {

    private fun onInputDone(f :ChangePasswordFragment) {
        f.focusOrSubmit()
    }

    private fun onBackClick(f: ChangePasswordFragment, v: View) {
        // When ClickThrottle.check returns null the click is ignored, and the activity stays open.
        ClickThrottle.check(v) ?: return
        f.activity?.finish()
    }

    private fun showForgetPasswordDialog(v: View) {
        ClickThrottle.check(v) ?: return
        AlertDialog.Builder(v.context).setTitle(R.string.master_advance_login_management_forget_password_dialog_title)
            .setMessage(R.string.master_advance_login_management_forget_password_dialog_content)
            .setPositiveButton(R.string.app_button_ok, ::onDialogButtonClick).show()
    }

    private fun onDialogButtonClick(dialog: DialogInterface, which: Int) {

    }

    private fun onSubmitClick(f:ChangePasswordFragment, v: View) {
        ClickThrottle.check(v) ?: return
        // The fields are trimmed, so a field holding only spaces counts as empty.
        val b = f.binding ?: return
        // repeatInput supplies the old password, confirmInput the new one and passwordInput its
        // confirmation; the checks and keyboard targets below follow this mapping.
        val old = b.repeatInput.editText.text.toString().trim()
        val newPwd = b.confirmInput.editText.text.toString().trim()
        val confirm = b.passwordInput.editText.text.toString().trim()
        // The checks run in order and stop at the first failure, which shows a toast and opens the
        // keyboard on the field to correct. A mismatched confirmation is reported before an
        // unchanged password. For example, old, new and confirm all equal and valid stops only at
        // the unchanged case.
        when {
            old.isEmpty() -> {
                ToastUtils.showToast(R.string.master_advance_login_management_old_password_is_empty)
                b.repeatInput.showKeyboard()
            }

            newPwd.isEmpty() -> {
                ToastUtils.showToast(R.string.master_advance_login_management_new_password_is_empty)
                b.confirmInput.showKeyboard()
            }

            !InputValidator.isValidPassword(newPwd) -> {
                ToastUtils.showToast(R.string.master_advance_login_management_new_password_is_illegal)
                b.confirmInput.showKeyboard()
            }

            confirm != newPwd -> {
                ToastUtils.showToast(R.string.master_advance_login_management_password_is_difference)
                b.passwordInput.showKeyboard()
            }

            old == newPwd -> {
                ToastUtils.showToast(R.string.master_advance_login_management_password_is_no_change)
                b.confirmInput.showKeyboard()
            }

            else -> {
                // This runs only when every check passes. Nothing is sent if the binding or its
                // viewModel is null, and the activity finishes only from the success callback.
                f.binding?.viewModel?.changePassword(LoadingDialog(
                    v.context, f.lifecycle
                ), old, newPwd, confirm) {
                    f.activity?.finish()
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        binding?.navBar?.mIcon?.setOnClickListener { onBackClick(this, it) }
        binding?.repeatInput?.setOnEnterListener {
            onInputDone(this@ChangePasswordFragment)
        }
        binding?.confirmInput?.run {
            // The new password and confirmation fields are capped at 16 characters with the
            // numeric filter on; repeatInput gets neither.
            setMaxInputLength(16)
            setOnEnterListener {
                onInputDone(this@ChangePasswordFragment)
            }
            setNumericFilterEnabled(true)
        }
        binding?.passwordInput?.run {
            setMaxInputLength(16)
            setOnEnterListener {
                onInputDone(this@ChangePasswordFragment)
            }
            setNumericFilterEnabled(true)
        }
        // The dialog only shows a message, with a single OK button.
        binding?.labelView?.setOnClickListener { showForgetPasswordDialog(it) }
        // focusOrSubmit also reaches this listener through performClick, so Enter and a tap pass
        // the same throttle and validation.
        binding?.saveButton?.setOnClickListener { onSubmitClick(this, it) }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The viewModel must be on the binding before restoreFromBundle, because this call and the
        // submit path reach it only through binding.
        binding?.viewModel = findViewModel(ChangePasswordViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_login_management
    }

    companion object {
        /**
         * Opens this fragment through CommonActivity and passes data along.
         */
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, ChangePasswordFragment::class.java, data)
        }
    }

    // Focuses the first empty field, or submits once every field is filled
    private fun focusOrSubmit() {
        val b = binding ?: return
        when {
            // Example: with only passwordInput blank, focus moves there. Once all three hold text,
            // saveButton is clicked, and onSubmitClick can still reject the input.
            b.repeatInput.editText.text.toString().trim().isEmpty() -> b.repeatInput.editText.requestFocus()
            b.confirmInput.editText.text.toString().trim().isEmpty() -> b.confirmInput.editText.requestFocus()
            b.passwordInput.editText.text.toString().trim().isEmpty() -> b.passwordInput.editText.requestFocus()
            else -> b.saveButton.performClick()
        }
    }
}
