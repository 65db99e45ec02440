/*
 * Builds the form screen for a mesh router's WAN and Wi-Fi settings. initView wires the inputs and
 * click handlers, and observeData binds five LiveData streams of MeshWanViewModel to field text
 * and selection states. User choices go back in two ways. The MTU, broadcast and IPv6 handlers
 * change the current LiveData objects in place. On save, applySettings reads, checks and copies
 * the typed text onto wanIpv4 and wifiInfo before calling applyWanSettings. Each non-null
 * routerInfo value triggers loadInitData, and a successful save leads through a restart dialog to
 * closing the activity.
 */
package app.mesh.wan

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.ManageFormBinding
import app.activityresult.ActivityLauncher
import helper.MeshWifiInfoHelper
import click.ClickThrottle
import app.util.InputValidator
import app.util.KeyboardUtil
import toast.ToastUtils
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RestartRouterDialog
import com.tellato.dalrivo.ui.dialog.WaitForRestartDialog

/**
 * WAN 设置页面容器（承载 WAN IPv4 / IPv6 / Wi-Fi 配置表单 + 重启引导对话框）。
 */
class NetworkSettingFragment : FinishOnFailureFragment<ManageFormBinding>() {

    companion object {
        /**
         * Opens this fragment inside CommonActivity, passing data through as its arguments.
         */
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, NetworkSettingFragment::class.java, data)
        }
    }

    /**
     * Reads through the binding, so it is null until initView assigns the ViewModel or after the
     * binding is gone; every caller bails out on null.
     */
    private val viewModel: MeshWanViewModel?
        get() = binding?.viewModel

    override fun getContentViewID(): Int = R.layout.ui_master_network_setting

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        activity?.let {
            // The ViewModel is fetched with the activity passed in and then restored from the
            // fragment's argument bundle; observeData depends on this assignment having happened.
            binding?.viewModel = getViewModel(MeshWanViewModel::class.java, it)
            binding?.viewModel?.restoreFromBundle(argsBundle)
        }

        binding?.run {
            titleBar.mIcon.setOnClickListener(::onCloseClicked)

            // Enter on any IP field moves focus to the first empty IP field in form order, or
            // hides the keyboard when all five are filled.
            inputIpAddress.setOnEnterListener { focusIpFields() }
            inputSubnetMask.setOnEnterListener { focusIpFields() }
            inputGateway.setOnEnterListener { focusIpFields() }
            inputDns1.setOnEnterListener { focusIpFields() }
            inputDns2.setOnEnterListener { focusIpFields() }

            hintInput.setOnEnterListener { focusPppoeFields() }
            // Both PPPoE fields are capped at 64 characters.
            hintInput.setMaxInputLength(64)
            hintInput.setNumericFilterEnabled(true)

            tipInput.setOnEnterListener { focusPppoeFields() }
            tipInput.setMaxInputLength(64)
            tipInput.setNumericFilterEnabled(true)

            // frameLayoutTwo opens the MTU picker, statusIcon flips the IPv6 flag and backIcon
            // toggles credentialsMatch between 0 and 1.
            frameLayoutTwo.setOnClickListener(::onMtuClicked)
            statusIcon.setOnClickListener(::onIpv6ToggleClicked)
            backIcon.setOnClickListener(::onWifiModeClicked)

            confirmEmailInput.setOnEnterListener { validateWifiForMode() }
            // The get2g and get5g SSID fields are capped at 32 characters, the same length the
            // automatic "_5G" rename in applySettings produces at most. The password fields are
            // capped at 63.
            confirmEmailInput.setMaxInputLength(32)
            confirmEmailInput.setNumericFilterEnabled(true)

            confirmPasswordInput.setOnEnterListener { validateWifiForMode() }
            confirmPasswordInput.setMaxInputLength(63)
            confirmPasswordInput.setNumericFilterEnabled(true)

            addressInput.setOnEnterListener { validateWifiForMode() }
            addressInput.setMaxInputLength(32)
            addressInput.setNumericFilterEnabled(true)

            passwordInput.setOnEnterListener { validateWifiForMode() }
            passwordInput.setMaxInputLength(63)
            passwordInput.setNumericFilterEnabled(true)

            overlayLayout.setOnClickListener(::onWifiBroadcastClicked)
            cancelButton.setOnClickListener(::onIpv4ApplyClicked)
            saveButton.setOnClickListener(::onIpv6ApplyClicked)
            // The retry action of dataInitView reruns the same load that a topology update
            // triggers.
            dataInitView.setOnReloadListener { loadInitData() }
        }
    }

    override fun observeData() {
        super.observeData()
        // Returns without observing anything if initView has not yet put a ViewModel on the
        // binding.
        val vm = binding?.viewModel ?: return
        vm.routerInfo.observe(viewLifecycleOwner, ::onTopologyChanged)
        vm.credentialsMatch.observe(viewLifecycleOwner, ::onModeChanged)
        vm.wifiInfo.observe(viewLifecycleOwner, ::onWifiInfoChanged)
        vm.wanIpv4.observe(viewLifecycleOwner, ::onWanIpv4Changed)
        vm.wanIpv6.observe(viewLifecycleOwner, ::onWanIpv6Changed)
    }

    private fun onTopologyChanged(data: MasterRouterTopologyInfo?) {
        data ?: return
        // Each non-null topology value starts a fresh load of the WAN settings.
        loadInitData()
    }

    /**
     * Value 0 shows hintText and formLayout and leaves backIcon unselected. Value 1 hides both and
     * selects backIcon. Any other value changes nothing.
     */
    private fun onModeChanged(data: Int?) {
        data ?: return
        binding?.apply {
            when (data) {
                0 -> {
                    hintText.visibility = View.VISIBLE
                    formLayout.visibility = View.VISIBLE
                    backIcon.isSelected = false
                }
                1 -> {
                    hintText.visibility = View.GONE
                    formLayout.visibility = View.GONE
                    backIcon.isSelected = true
                }
            }
        }
    }

    private fun onWifiInfoChanged(data: MeshWifiInfo?) {
        data ?: return
        // Values from the get2g entry go into confirmEmailInput and confirmPasswordInput. Values
        // from the get5g entry go into addressInput and passwordInput.
        val info2g = MeshWifiInfoHelper.get2g(data)
        binding?.confirmEmailInput?.editText?.setText(info2g.ssid)
        binding?.confirmPasswordInput?.editText?.setText(info2g.password)

        val info5g = MeshWifiInfoHelper.get5g(data)
        binding?.addressInput?.editText?.setText(info5g.ssid)
        binding?.passwordInput?.editText?.setText(info5g.password)
    }

    private fun onWanIpv4Changed(data: MeshWanIpv4?) {
        data ?: return
        // Exactly one of the four head views is selected for modes 0 to 3. bodyLayout, which holds
        // the address fields, is visible only for mode 3, and footerLayout, which holds the PPPoE
        // fields, only for mode 1.
        val mode = data.mode
        binding?.apply {
            secondHeadView.isSelected = mode == 0
            fourthHeadView.isSelected = mode == 3
            bodyLayout.visibility = if (mode == 3) View.VISIBLE else View.GONE
            thirdHeadView.isSelected = mode == 1
            footerLayout.visibility = if (mode == 1) View.VISIBLE else View.GONE
            headView.isSelected = mode == 2

            // All text fields are filled whatever the mode, so switching sections later shows the
            // loaded values.
            inputIpAddress.editText.setText(data.ipAddress)
            inputSubnetMask.editText.setText(data.subnetMask)
            inputGateway.editText.setText(data.gateway)
            inputDns1.editText.setText(data.primaryDNS)
            inputDns2.editText.setText(data.secondaryDNS)
            hintInput.editText.setText(data.pppUsername)
            tipInput.editText.setText(data.pppPassword)
        }
    }

    private fun onWanIpv6Changed(data: MeshWanIpv6?) {
        // A null value or any enable other than 1 leaves the toggle unselected.
        binding?.statusIcon?.isSelected = data?.enable == 1
    }

    private fun onCloseClicked(view: View) = ClickThrottle.clickThrottle(view) {
        activity?.finish()
    }

    private fun onWifiBroadcastClicked(view: View) {
        // A null result from the throttle check drops the click.
        ClickThrottle.check(view) ?: return
        ActivityLauncher.launch(this, WifiAdvanceSettingFragment::class.java,
            argsBundle
        ) { result ->
            if (result.isOk) {
                result.intent?.apply {
                    // A missing extra counts as true, so broadcast stays on for both bands unless
                    // the result says otherwise.
                    val broadcast = getBooleanExtra("wifi broadcast", true)
                    // This changes the current wifiInfo object in place without posting, so no
                    // observer runs; the change is carried into the next save, which reads the
                    // same object.
                    viewModel?.wifiInfo?.value?.apply {
                        MeshWifiInfoHelper.get2g(this).ssidAdvertisementEnabled =
                            if (broadcast) 1 else 0
                        MeshWifiInfoHelper.get5g(this).ssidAdvertisementEnabled =
                            if (broadcast) 1 else 0
                    }
                }
            }
        }
    }

    private fun onIpv4ApplyClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // Both buttons run the same submit path, and the isIpv6 argument does not change what
        // applySettings does.
        applySettings(view.context, isIpv6 = false)
    }

    private fun onIpv6ApplyClicked(view: View) {
        ClickThrottle.check(view) ?: return
        applySettings(view.context, isIpv6 = true)
    }

    private fun onMtuClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // Falls back to 1500 when the WAN IPv4 settings have not loaded yet.
        val mtu = viewModel?.wanIpv4?.value?.mtu ?: 1500
        ActivityLauncher.launch(this, MtuPicker::class.java,
            MtuPicker.createArgs(mtu)
        ) { result ->
            if (result.isOk) {
                // A result without an intent is ignored, and a missing "mtu" extra yields 1500.
                val resultMtu = result.intent?.getIntExtra("mtu", 1500) ?: return@launch
                // Written in place on the loaded object without posting, so it is sent with the
                // next save but no observer updates the view.
                viewModel?.wanIpv4?.value?.mtu = resultMtu
            }
        }
    }

    private fun onIpv6ToggleClicked(view: View) = ClickThrottle.clickThrottle(view) {
        val vm = viewModel ?: return@clickThrottle
        val data = vm.wanIpv6.value
        // The new flag is the opposite of the icon's current selection, so the UI state, not the
        // stored value, decides the flip.
        if (it.isSelected) data?.enable = 0 else data?.enable = 1
        // Reposting the same object makes onWanIpv6Changed run again and redraw the icon.
        // postValue delivers later on the main thread, not immediately.
        vm.wanIpv6.postValue(vm.wanIpv6.value)
    }

    private fun onWifiModeClicked(view: View) {
        ClickThrottle.check(view) ?: return
        val vm = viewModel ?: return
        val match = vm.credentialsMatch.value ?: return
        // Any nonzero value becomes 0 and 0 becomes 1; onModeChanged then shows or hides the form.
        vm.credentialsMatch.postValue(if (match != 0) 0 else 1)
    }

    fun loadInitData() {
        val vm = viewModel ?: return
        val activity = activity ?: return
        // The loading dialog is tied to the fragment lifecycle, and dataInitView is handed over so
        // the load can use its reload view.
        vm.loadWanSettings(
            LoadingDialog(activity, lifecycle),
            binding?.dataInitView
        )
    }

    /**
     * 提交前字段验证 + 装配 MeshWanIpv4 / Wi-Fi 信息 + 调 ViewModel.applyWanSettings。
     */
    fun applySettings(context: Context, isIpv6: Boolean) {
        // Checks run in on-screen order. The first failure shows a toast, opens the keyboard on
        // that field and returns, so nothing is sent to the router.
        val localBinding = binding ?: return

        // Hides the keyboard before validation so toasts and the restart dialog are not covered.
        KeyboardUtil.hideKeyboard(localBinding.confirmEmailInput.editText)

        val localViewModel = viewModel ?: return
        // Returns silently if the WAN or Wi-Fi data has not been loaded.
        val wanIpv4 = localViewModel.wanIpv4.value ?: return
        val wifiInfo = localViewModel.wifiInfo.value ?: return

        // All inputs are read and trimmed up front, so leading or trailing spaces never reach
        // validation or the router.
        val confirmName = localBinding.inputIpAddress.editText.text.toString().trim()
        val note = localBinding.inputSubnetMask.editText.text.toString().trim()
        val phone = localBinding.inputGateway.editText.text.toString().trim()
        val name = localBinding.inputDns1.editText.text.toString().trim()
        val email = localBinding.inputDns2.editText.text.toString().trim()
        val hint = localBinding.hintInput.editText.text.toString().trim()
        val tip = localBinding.tipInput.editText.text.toString().trim()
        val confirmEmail = localBinding.confirmEmailInput.editText.text.toString().trim()
        val confirmPassword = localBinding.confirmPasswordInput.editText.text.toString().trim()
        var address = localBinding.addressInput.editText.text.toString().trim()
        var password = localBinding.passwordInput.editText.text.toString().trim()

        // Only modes 1 and 3 have editable fields. For any other mode, wanIpv4 keeps its loaded
        // address and PPPoE values.
        when (wanIpv4.mode) {
            1 -> {
                if (hint.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_pppoe_account)
                    localBinding.hintInput.showKeyboard()
                    return
                }
                if (tip.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    localBinding.tipInput.showKeyboard()
                    return
                }
                // These writes land on the shared LiveData object at once and stay there even if a
                // later Wi-Fi check returns early.
                wanIpv4.pppUsername = hint
                wanIpv4.pppPassword = tip
            }
            3 -> {
                if (confirmName.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                    localBinding.inputIpAddress.showKeyboard()
                    return
                } else if (!InputValidator.isValidIp(confirmName)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    localBinding.inputIpAddress.showKeyboard()
                    return
                }
                if (note.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_subnet_mask)
                    localBinding.inputSubnetMask.showKeyboard()
                    return
                } else if (!InputValidator.isValidSubnetMask(note)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_subnet_mask)
                    localBinding.inputSubnetMask.showKeyboard()
                    return
                }
                if (phone.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_gateway)
                    localBinding.inputGateway.showKeyboard()
                    return
                } else if (!InputValidator.isValidIp(phone)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_gateway)
                    localBinding.inputGateway.showKeyboard()
                    return
                }
                // Both DNS fields are optional: an empty value is accepted and stored, and only
                // non-empty text must pass the IP check. Errors reuse the IP hint text.
                if (name.isNotEmpty() && !InputValidator.isValidIp(name)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    localBinding.inputDns1.showKeyboard()
                    return
                }
                if (email.isNotEmpty() && !InputValidator.isValidIp(email)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    localBinding.inputDns2.showKeyboard()
                    return
                }
                wanIpv4.ipAddress = confirmName
                wanIpv4.subnetMask = note
                wanIpv4.gateway = phone
                wanIpv4.primaryDNS = name
                wanIpv4.secondaryDNS = email
            }
        }

        // When credentialsMatch is not 1, a 5 GHz name equal to the 2.4 GHz name is made distinct.
        // For example, "Home" becomes "Home_5G". A 31-character name keeps its first 29 characters
        // plus "_5G", giving 32, and the field is updated so the user sees the change.
        if (localViewModel.credentialsMatch.value != 1) {
            if (address == confirmEmail) {
                address = if (address.length <= 29) {
                    "$address" + "_5G"
                } else {
                    address.substring(0, 29) + "_5G"
                }
                localBinding.addressInput.editText.setText(address)
            }
        } else {
            // When credentialsMatch is 1, the 5 GHz band takes the 2.4 GHz name and password, so
            // only the first pair is validated below.
            address = confirmEmail
            password = confirmPassword
        }

        // Value 0 validates all four Wi-Fi fields, and value 1 validates only the first pair. Both
        // turn both bands on. Any other value, including null, leaves wifiInfo untouched but still
        // submits.
        when (localViewModel.credentialsMatch.value) {
            0 -> {
                if (confirmEmail.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                    localBinding.confirmEmailInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidSsid(confirmEmail)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                    localBinding.confirmEmailInput.showKeyboard()
                    return
                }
                if (confirmPassword.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    localBinding.confirmPasswordInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidPassword(confirmPassword)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                    localBinding.confirmPasswordInput.showKeyboard()
                    return
                }
                if (address.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                    localBinding.addressInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidSsid(address)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                    localBinding.addressInput.showKeyboard()
                    return
                }
                if (password.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    localBinding.passwordInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidPassword(password)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                    localBinding.passwordInput.showKeyboard()
                    return
                }
                MeshWifiInfoHelper.get2g(wifiInfo).apply {
                    enable = 1
                    ssid = confirmEmail
                    this.password = confirmPassword
                }
                MeshWifiInfoHelper.get5g(wifiInfo).apply {
                    enable = 1
                    ssid = address
                    this.password = password
                }
            }
            1 -> {
                if (confirmEmail.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                    localBinding.confirmEmailInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidSsid(confirmEmail)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                    localBinding.confirmEmailInput.showKeyboard()
                    return
                }
                if (confirmPassword.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    localBinding.confirmPasswordInput.showKeyboard()
                    return
                } else if (!InputValidator.isValidPassword(confirmPassword)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                    localBinding.confirmPasswordInput.showKeyboard()
                    return
                }
                MeshWifiInfoHelper.get2g(wifiInfo).apply {
                    enable = 1
                    ssid = confirmEmail
                    this.password = confirmPassword
                }
                MeshWifiInfoHelper.get5g(wifiInfo).apply {
                    enable = 1
                    ssid = address
                    this.password = password
                }
            }
        }

        // The success callback asks whether to restart. Cancel closes the activity. Confirm calls
        // fetchStatus and then shows a waiting dialog whose dismissal also closes the activity.
        localViewModel.applyWanSettings(LoadingDialog(context, lifecycle)) {
            RestartRouterDialog(context).apply {
                setCancelButton { activity?.finish() }
                setPositiveButton {
                    localBinding.viewModel?.fetchStatus(
                        LoadingDialog(context, this@NetworkSettingFragment.lifecycle)
                    ) {
                        WaitForRestartDialog(context).apply {
                            setOnDismissListener { activity?.finish() }
                            show()
                        }
                    }
                }
                show()
            }
        }
    }

    /**
     * Uses the fragment's root view, so it does nothing when the view is gone.
     */
    fun hideKeyboard() {
        view?.let { view ->
            KeyboardUtil.hideKeyboard(view)
        }
    }

    /**
     * Moves focus to the first empty field of the first Wi-Fi pair, which is all single-band mode
     * asks for, otherwise hides the keyboard.
     */
    fun focusSingleBandWifi() {
        val localBinding = binding ?: return
        if (localBinding.confirmEmailInput.editText.text.toString().trim().isEmpty()) {
            localBinding.confirmEmailInput.editText.requestFocus()
        } else if (localBinding.confirmPasswordInput.editText.text.toString().trim().isEmpty()) {
            localBinding.confirmPasswordInput.editText.requestFocus()
        } else hideKeyboard()
    }

    /**
     * Moves focus to the empty PPPoE account field first, then the password field, and hides the
     * keyboard once both hold text.
     */
    fun focusPppoeFields() {
        val localBinding = binding ?: return
        if (localBinding.hintInput.editText.text.toString().trim().isEmpty()) {
            localBinding.hintInput.editText.requestFocus()
        } else if (localBinding.tipInput.editText.text.toString().trim().isEmpty()) {
            localBinding.tipInput.editText.requestFocus()
        } else hideKeyboard()
    }

    /**
     * Walks the five address fields in form order and focuses the first empty one. Optional DNS
     * fields are also visited before the keyboard closes.
     */
    fun focusIpFields() {
        val localBinding = binding ?: return
        if (localBinding.inputIpAddress.editText.text.toString().trim().isEmpty()) {
            localBinding.inputIpAddress.editText.requestFocus()
        } else if (localBinding.inputSubnetMask.editText.text.toString().trim().isEmpty()) {
            localBinding.inputSubnetMask.editText.requestFocus()
        } else if (localBinding.inputGateway.editText.text.toString().trim().isEmpty()) {
            localBinding.inputGateway.editText.requestFocus()
        } else if (localBinding.inputDns1.editText.text.toString().trim().isEmpty()) {
            localBinding.inputDns1.editText.requestFocus()
        } else if (localBinding.inputDns2.editText.text.toString().trim().isEmpty()) {
            localBinding.inputDns2.editText.requestFocus()
        } else hideKeyboard()
    }

    /**
     * Like focusSingleBandWifi, but also walks the get5g SSID and password fields when mode 0
     * needs all four.
     */
    fun focusDualBandWifi() {
        val localBinding = binding ?: return
        if (localBinding.confirmEmailInput.editText.text.toString().trim().isEmpty()) {
            localBinding.confirmEmailInput.editText.requestFocus()
        } else if (localBinding.confirmPasswordInput.editText.text.toString().trim().isEmpty()) {
            localBinding.confirmPasswordInput.editText.requestFocus()
        } else if (localBinding.addressInput.editText.text.toString().trim().isEmpty()) {
            localBinding.addressInput.editText.requestFocus()
        } else if (localBinding.passwordInput.editText.text.toString().trim().isEmpty()) {
            localBinding.passwordInput.editText.requestFocus()
        } else hideKeyboard()
    }

    /**
     * Does nothing until credentialsMatch has a value, and values other than 0 or 1 move no focus.
     */
    fun validateWifiForMode() {
        val match = viewModel?.credentialsMatch ?: return
        when (match.value ?: return) {
            0 -> focusDualBandWifi()
            1 -> focusSingleBandWifi()
        }
    }
}
