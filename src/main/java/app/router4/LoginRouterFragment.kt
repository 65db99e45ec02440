/*
 * Runs the login screen for one router, whose MeshInfo and two flags arrive as arguments packed by
 * launch. initView stores the flags on an AddRouterViewModel, bindLoading posts the MeshInfo into
 * its meshInfo LiveData, and observeData shows that value in the title and wires up the inputs and
 * buttons. A submit checks the trimmed user name and password and then hands them to the view
 * model's loginRouter, along with a loading dialog and two callbacks that pick the next screen.
 * The methods that run later reach the view model through binding.viewModel, so none of them acts
 * until initView has set it.
 */
package app.router4

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.main.MainActivity
import app.databinding.NamePasswordBinding
import app.firmwareupgrade.FirmwareUpgradeFragment
import app.network.QuickSettingFragment
import toast.ToastUtils
import app.util.ActivityTracker
import app.util.KeyboardUtil

class LoginRouterFragment : BaseBindingFragment<NamePasswordBinding>() {

    companion object {
        /**
         * Each key written here is read back by this fragment: "meshInfo" in bindLoading, and
         * "isLocalLogin" and "isV1Router" in initView. Both flags default to false.
         */
        fun launch(context: Context, meshInfo: MeshInfo, isLocalLogin: Boolean = false, isV1Router: Boolean = false) {
            val args = Bundle().apply {
                putSerializable("meshInfo", meshInfo)
                putBoolean("isLocalLogin", isLocalLogin)
                putBoolean("isV1Router", isV1Router)
            }
            CommonActivity.start(context, LoginRouterFragment::class.java, args)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_login_router_manager
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding?.viewModel = findViewModel(AddRouterViewModel::class.java)
        binding?.viewModel?.let { vm ->
            vm.upgradeRequired = argsBundle.getBoolean("isLocalLogin")
            vm.bindPending = argsBundle.getBoolean("isV1Router")
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        // The safe cast gives null when the argument is missing or is not a MeshInfo, and the host
        // activity is then finished.
        val meshInfo = argsBundle.getSerializable("meshInfo") as? MeshInfo
        if (meshInfo != null) {
            // postValue delivers the value later on the main thread, so the title is filled by the
            // observer registered in observeData, not here.
            binding?.viewModel?.meshInfo?.postValue(meshInfo)
        } else {
            activity?.finish()
        }
    }

    override fun observeData() {
        super.observeData()

        binding?.navBar?.mIcon?.setOnClickListener { onBackClick(it) }

        binding?.viewModel?.let { vm ->
            vm.meshInfo.observe(this) { meshInfo ->
                showRouterName(meshInfo)
            }
        }

        binding?.nameInput?.setMaxInputLength(32)
        binding?.passwordInput?.setMaxInputLength(32)
        // The IME action of each field runs the same check, so Next on the name field and Done on
        // the password field both move to the first empty field, or submit when both are filled.
        binding?.nameInput?.setOnEnterListener(EditorInfo.IME_ACTION_NEXT) {
            focusFirstInvalidField()
        }
        binding?.passwordInput?.setOnEnterListener(EditorInfo.IME_ACTION_DONE) {
            focusFirstInvalidField()
        }

        binding?.submitButton?.setOnClickListener { onLoginClick(it) }
    }

    private fun showRouterName(meshInfo: MeshInfo?) {
        if (meshInfo != null) {
            // A MeshInfo whose deviceName is null gives an empty title.
            binding?.titleView?.text = meshInfo.deviceName ?: ""
        } else {
            // When the observed value is null, the title shows the description string formatted
            // with an empty argument.
            binding?.titleView?.text = getString(R.string.login_router_manager_desc, "")
        }
    }

    private fun onBackClick(view: View) {
        // Closing happens only when ClickThrottle.check returns non-null; the submit button uses
        // the same gate.
        if (ClickThrottle.check(view) != null) {
            activity?.finish()
        }
    }

    private fun onLoginClick(view: View) {
        if (ClickThrottle.check(view) != null) {
            binding?.also { binding ->
                val userName = binding.nameInput.editText?.text?.trim()?.toString() ?: ""
                val password = binding.passwordInput.editText?.text?.trim()?.toString() ?: ""

                // The keyboard is hidden before validation, and a failed check reopens it on the
                // field that is empty.
                KeyboardUtil.hideKeyboard(binding.nameInput.editText)

                if (userName.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_username)
                    binding.nameInput.showKeyboard()

                } else if (password.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    binding.passwordInput.showKeyboard()

                } else {
                    // The LoadingDialog is built with this fragment's lifecycle. successCallback
                    // receives the logged-in meshUser, and toV1RouterUpgradePage shows the
                    // firmware prompt.
                    binding.viewModel?.loginRouter(
                        LoadingDialog(view.context, lifecycle),
                        userName,
                        password,
                        successCallback = { meshUser ->
                            if (this@LoginRouterFragment.binding?.viewModel?.upgradeRequired == true) {
                                // 关闭所有页面，跳转到首页
                                view.post {
                                    // Any reference whose get() returns null is skipped, and
                                    // MainActivity is started only after the loop has finished
                                    // every live one.
                                    ActivityTracker.createdActivities.forEach { reference ->
                                        reference.get()?.finish()
                                    }
                                    MainActivity.start(view.context)
                                }
                            } else {
                                // When upgradeRequired is not true, the flow continues to quick
                                // settings with the returned meshUser, and this screen is not
                                // finished.
                                QuickSettingFragment.start(view.context, meshUser)
                            }
                        },
                        toV1RouterUpgradePage = {
                            // posted like the success path: the login reply may come off the main thread
                            view.post {
                            // Cancel and cancelling the dialog (back key or a tap outside) both
                            // start MainActivity; only OK opens FirmwareUpgradeFragment.
                            AlertDialog.Builder(view.context)
                                .setMessage(R.string.v1_firmware_upgrade_low_version_tip)
                                .setNegativeButton(R.string.app_button_cancel) { _, _ ->
                                    MainActivity.start(view.context)
                                }
                                .setOnCancelListener {
                                    MainActivity.start(view.context)
                                }
                                .setPositiveButton(R.string.app_button_ok) { _, _ ->
                                    FirmwareUpgradeFragment.start(view.context)
                                }
                                .show()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Trace: with the name "admin" and the password empty, focus moves to the password field; with
     * both filled, the submit button is clicked.
     */
    private fun focusFirstInvalidField() {
        binding?.also { binding ->
            val userName = binding.nameInput.editText?.text?.trim()?.toString() ?: ""
            val password = binding.passwordInput.editText?.text?.trim()?.toString() ?: ""
            when {
                userName.isEmpty() -> {
                    binding.nameInput.editText?.requestFocus()
                }

                password.isEmpty() -> {
                    binding.passwordInput.editText?.requestFocus()
                }

                else -> {
                    // performClick goes through onLoginClick, so the throttle check and the same
                    // validation still apply.
                    binding.submitButton.performClick()
                }
            }
        }
    }
}
