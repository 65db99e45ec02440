/*
 * Edits the Wi-Fi name and password for the 2.4G and 5G bands through a shared
 * QuickSetupViewModel, in either a shared mode or a separate per-band mode. The sameWifi value
 * controls whether the 5G inputs are shown, and each wifiInfo emission fills all four inputs. The
 * submit button hides the keyboard and adjusts the 5G values against the 2.4G ones. It then
 * validates the inputs in order, writes them onto the per-band objects from MeshWifiInfoHelper and
 * calls applyWifi with a loading dialog. Pressing enter in any field goes through
 * submitOrFocusEmpty, which focuses the first empty field or triggers the submit button.
 */
package app.network

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseSettingsBinding
import helper.MeshWifiInfoHelper
import toast.ToastUtils
import app.util.InputValidator

class QuickWifiSettingFragment : BaseBindingFragment<BaseSettingsBinding>() {

    override fun getContentViewID(): Int = R.layout.ui_master_quick_wifi_setting

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.run {
            // observeData reads binding.viewModel, so if this lookup leaves it null, nothing is
            // observed and the submit handler does nothing.
            viewModel = findViewModel(QuickSetupViewModel::class.java)
        }
    }

    override fun observeData() {
        super.observeData()
        // Taken from the application context and captured by the submit listener, where it is used
        // only to hide the soft keyboard.
        val imm = MyApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding?.run {
            viewModel?.run {
                // 0: separate 2.4G / 5G settings, 1: one setting for both bands
                sameWifi.observe(this@QuickWifiSettingFragment) {
                    binding?.run {
                        // Any value other than 0 or 1 leaves the views as they were. A selected
                        // footer icon marks shared mode.
                        when (it) {
                            0 -> {
                                footerText.visibility = View.VISIBLE
                                contentLayout.visibility = View.VISIBLE
                                footerIcon.isSelected = false
                            }
                            1 -> {
                                footerText.visibility = View.GONE
                                contentLayout.visibility = View.GONE
                                footerIcon.isSelected = true
                            }
                        }
                    }
                }
                // A null emission is ignored. Every non-null emission overwrites all four inputs,
                // replacing anything the user typed.
                wifiInfo.observe(this@QuickWifiSettingFragment) {
                    it?.let { info ->
                        // update 2.4 G
                        val wifi = MeshWifiInfoHelper.get2g(info)
                        binding?.nameLayout?.editText?.setText(wifi.ssid)
                        binding?.passwordLayout?.editText?.setText(wifi.password)
                        // update 5 G
                        val wifi5g = MeshWifiInfoHelper.get5g(info)
                        binding?.ssidLayout?.editText?.setText(wifi5g.ssid)
                        binding?.ssidPasswordLayout?.editText?.setText(wifi5g.password)
                    }
                }
            }
            footerIcon.setOnClickListener {
                // A null result from ClickThrottle.check ends the handler without acting, so
                // repeated taps are dropped.
                if (ClickThrottle.check(it) == null)
                    return@setOnClickListener

                binding?.viewModel?.run {
                    // Toggles the mode: 0 becomes 1 and any other value becomes 0. A null value is
                    // left alone. Because postValue is used, the sameWifi observer updates the
                    // views later, not during this click.
                    sameWifi.value?.let {
                        sameWifi.postValue(if (it != 0) 0 else 1)
                    }
                }
            }
            nameLayout.setOnEnterListener { submitOrFocusEmpty() }
            // Both SSID fields are capped at 32 characters and both password fields at 63, and the
            // numeric filter is enabled on every field.
            nameLayout.setMaxInputLength(32)
            nameLayout.setNumericFilterEnabled(true)
            passwordLayout.setOnEnterListener { submitOrFocusEmpty() }
            passwordLayout.setMaxInputLength(63)
            passwordLayout.setNumericFilterEnabled(true)
            ssidLayout.setOnEnterListener { submitOrFocusEmpty() }
            ssidLayout.setMaxInputLength(32)
            ssidLayout.setNumericFilterEnabled(true)
            ssidPasswordLayout.setOnEnterListener { submitOrFocusEmpty() }
            ssidPasswordLayout.setMaxInputLength(63)
            ssidPasswordLayout.setNumericFilterEnabled(true)
            secondButton.setOnClickListener {
                if (ClickThrottle.check(it) == null)
                    return@setOnClickListener

                binding?.run {
                    // The keyboard is hidden through the name field's window token before the four
                    // trimmed values are read.
                    imm.hideSoftInputFromWindow(nameLayout.editText.windowToken, 0)
                    val ssid = nameLayout.editText.text.toString().trim()
                    val password = passwordLayout.editText.text.toString().trim()
                    var ssid5g = ssidLayout.editText.text.toString().trim()
                    var password5g = ssidPasswordLayout.editText.text.toString().trim()
                    viewModel?.run {
                        // Here a null mode is handled like separate mode. The mode check below
                        // returns early on null, so in that case only the renamed 5G field is
                        // changed.
                        when (sameWifi.value ?: 0) {
                            1 -> {
                                // SSID
                                ssid5g = ssid
                                // PASSWORD
                                password5g = password
                            }
                            else -> {
                                // 修正 SSID 防止重复
                                if (ssid5g == ssid) {
                                    // Appends "_5G" while keeping the result within 32 characters.
                                    // For example, "Home" becomes "Home_5G", and a 32-character
                                    // name keeps its first 29 characters plus "_5G". The new name
                                    // is written back to the field, so the user sees it even if a
                                    // later check fails.
                                    ssid5g = if (ssid5g.length <= 29) "${ssid5g}_5G"
                                    else "${ssid5g.substring(0, 29)}_5G"
                                    ssidLayout.editText.setText(ssid5g)
                                }
                            }
                        }

                        // Checks run from the top, and the first failure shows a toast, reopens
                        // the keyboard on the offending field and leaves the handler. A null or
                        // unknown mode returns without applying anything.
                        when (sameWifi.value) {
                            1 -> {
                                if (ssid.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                                    nameLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidSsid(ssid)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                                    nameLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (password.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                                    passwordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidPassword(password)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                                    passwordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                            }
                            // Separate mode runs the same empty and validity checks on the 2.4G
                            // pair first, then on the 5G pair.
                            0 -> {
                                if (ssid.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                                    nameLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidSsid(ssid)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                                    nameLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (password.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                                    passwordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidPassword(password)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                                    passwordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (ssid5g.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                                    ssidLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidSsid(ssid5g)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                                    ssidLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (password5g.isEmpty()) {
                                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                                    ssidPasswordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                                if (!InputValidator.isValidPassword(password5g)) {
                                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                                    ssidPasswordLayout.showKeyboard()
                                    return@setOnClickListener
                                }
                            }
                            else -> return@setOnClickListener
                        }

                        // In shared mode the 5G values equal the 2.4G ones, so both bands get the
                        // same name and password. Both bands are enabled. If wifiInfo has no
                        // value, this block is skipped and applyWifi still runs.
                        wifiInfo.value?.apply {
                            MeshWifiInfoHelper.get2g(this).apply {
                                enable = 1
                                this.ssid = ssid
                                this.password = password
                            }
                            MeshWifiInfoHelper.get5g(this).apply {
                                enable = 1
                                this.ssid = ssid5g
                                this.password = password5g
                            }
                        }
                        // Here it is the clicked button, since run introduces no it, so the dialog
                        // uses the button's context and is bound to the fragment's lifecycle.
                        applyWifi(LoadingDialog(it.context, lifecycle))
                    }
                }
            }
        }
    }

    /**
     * Handles the enter key on every input. The mode picks which fields are checked, and a null or
     * unknown mode does nothing.
     */
    fun submitOrFocusEmpty() {
        binding?.run {
            viewModel?.run {
                when (sameWifi.value) {
                    0 -> {
                        focusFirstEmptyInput()
                    }
                    1 -> {
                        focusFirstEmptyInputSingle()
                    }
                }
            }
        }
    }

    /**
     * Separate-mode version: checks the 2.4G name, the 2.4G password, the 5G name and the 5G
     * password in that order, using trimmed text. The first empty one gets focus and the method
     * stops there.
     */
    fun focusFirstEmptyInput() {
        binding?.run {
            nameLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    nameLayout.editText.requestFocus()
                    return
                }
            }
            passwordLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    passwordLayout.editText.requestFocus()
                    return
                }
            }
            ssidLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    ssidLayout.editText.requestFocus()
                    return
                }
            }
            ssidPasswordLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    ssidPasswordLayout.editText.requestFocus()
                    return
                }
            }
            // All four fields are non-empty, so the submit handler runs, including its throttle
            // check and full validation. A quick repeated enter can therefore be dropped.
            secondButton.performClick()
        }
    }

    /**
     * Shared-mode version: checks only the 2.4G name and password, because the 5G inputs are
     * hidden and get their values from these fields on submit.
     */
    fun focusFirstEmptyInputSingle() {
        binding?.run {
            nameLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    nameLayout.editText.requestFocus()
                    return
                }
            }
            passwordLayout.editText.text.toString().trim().length.let {
                if (it == 0) {
                    passwordLayout.editText.requestFocus()
                    return
                }
            }
            // Both visible fields are filled, so submission continues through the same button
            // handler and its validation.
            secondButton.performClick()
        }
    }

}
