/*
 * Collects a username and password for local login, pre-fills them from the remembered user, and
 * submits them through localLogin on the shared LoginViewModel. The keyboard actions on both
 * fields move focus to the first empty field. Once both are filled they fire the login view's
 * click, so a keyboard submit and a tap go through the same checks in onLoginClick. submitText
 * acts as the remember-me toggle, and its selected state is passed to localLogin.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import click.ClickThrottle
import app.databinding.LoginBinding3
import toast.ToastUtils
import app.util.KeyboardUtil
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.RememberUser
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * 本地登录
 */
class LocalLoginFragment : BaseBindingFragment<LoginBinding3>() {

    /**
     * Lazy, so requireActivity runs only after the fragment is attached. Being activity-scoped, it
     * is the same ViewModel instance that the parent LoginFragment gets.
     */
    private val viewModel by lazy {
        getViewModel(LoginViewModel::class.java, requireActivity())
    }

    override fun getContentViewID(): Int = R.layout.ui_local_login

    override fun observeData() {
        super.observeData()
        // 有缓存用户信息进行回填
        viewModel.rememberedUser.observe(viewLifecycleOwner) {
            fillRememberedUser(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.let {
            it.nameLayout.setOnEnterListener(EditorInfo.IME_ACTION_NEXT) {
                focusFirstEmpty()
            }
            it.passwordLayout.setOnEnterListener(EditorInfo.IME_ACTION_DONE) {
                focusFirstEmpty()
            }
            it.submitText.setOnClickListener {
                toggleSelected(it)
            }
            it.blurLayout.setOnClickListener {
                onLoginClick(it)
            }
        }
    }

    /**
     * Input is trimmed, so whitespace-only text counts as empty. For example, a name of "  " sends
     * focus back to the name field. With both fields filled, performClick runs onLoginClick.
     */
    private fun focusFirstEmpty() {
        binding?.let { b ->
            val name = b.nameLayout.editText.text.toString().trim()
            if (name.isEmpty()) {
                b.nameLayout.editText.requestFocus()
                return
            }
            val pwd = b.passwordLayout.editText.text.toString().trim()
            if (pwd.isEmpty()) {
                b.passwordLayout.editText.requestFocus()
                return
            }
            b.blurLayout.performClick()
        }
    }

    /**
     * A null user clears both fields and deselects the toggle. A stored user fills both fields and
     * selects it, so remember-me stays on for the next login.
     */
    private fun fillRememberedUser(user: RememberUser?) {
        if (user == null) {
            binding?.nameLayout?.editText?.setText("")
            binding?.passwordLayout?.editText?.setText("")
            binding?.submitText?.isSelected = false
        } else {
            binding?.nameLayout?.editText?.setText(user.username)
            binding?.passwordLayout?.editText?.setText(user.password)
            binding?.submitText?.isSelected = true
        }
    }

    /**
     * 切换按钮状态
     */
    private fun toggleSelected(view: View) {
        ClickThrottle.clickThrottle(view) {
            view.isSelected = !view.isSelected
        }
    }

    /**
     * 点击登录
     */
    private fun onLoginClick(view: View) {
        // Returns without doing anything when ClickThrottle.check yields null.
        ClickThrottle.check(view) ?: return
        binding?.let {
            val name = it.nameLayout.editText.text.toString().trim()
            val password = it.passwordLayout.editText.text.toString().trim()
            // Read before validation, so the toggle state at tap time is what gets sent.
            val isRemember = binding?.submitText?.isSelected == true
            // 隐藏键盘
            KeyboardUtil.hideKeyboard(it.nameLayout.editText)
            // The name is checked before the password, so with both empty only the username hint
            // appears.
            if (name.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_username)
                it.nameLayout.showKeyboard()
                return
            }
            if (password.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_password)
                it.passwordLayout.showKeyboard()
                return
            }
            // The loading dialog is bound to this fragment's lifecycle.
            viewModel.localLogin(LoadingDialog(view.context, lifecycle), name, password, isRemember)
        }
    }
}
