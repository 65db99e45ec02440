/*
 * Edits the WAN IPv6 settings of a quick-setup flow: an enable toggle, a mode taken from ipv4Mode,
 * static address fields and PPPoE credentials. initView attaches QuickSetupViewModel to the
 * binding as profile. observeData then wires listeners and observes wanIpv6 and ipv4Mode; those
 * observers register only if profile was already set. Each wanIpv6 value fills the form through
 * showWanConfig, and each mode change updates the radio selection and panels. Enter in a field
 * moves to the first empty field, or clicks save once none is empty; save validates by mode and
 * hands an edited copy to applyWanIpv6.
 */
package app.network

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.RadioProfileBinding
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil

class Ipv6SettingFragment : BaseBindingFragment<RadioProfileBinding>() {
    public override fun getContentViewID(): Int {
        return R.layout.ui_master_quick_ipv6_setting
    }

    public override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // If the binding is absent, profile is never set, and every later profile access does
        // nothing.
        binding?.let { binding -> binding.profile= findViewModel(QuickSetupViewModel::class.java)
        }
    }

    fun toggleSelected(view: View) {
        // A null result from ClickThrottle.check drops the tap without toggling.
        if (ClickThrottle.check(view) == null) {
            return
        }

        // The selected state of icon is the only record of the enable toggle; onSaveClicked reads
        // it back as 1 or 0.
        view.setSelected(!view.isSelected())
    }

    public override fun observeData() {
        super.observeData()
        binding?.let { binding ->
            binding.icon.setOnClickListener(View.OnClickListener { view ->
                toggleSelected(view)
            })

            binding.inputIpAddress.setOnEnterListener {
                onIpFieldDone()
            }
            binding.inputGateway.setOnEnterListener {
                onIpFieldDone()
            }
            binding.inputDns1.setOnEnterListener {
                onIpFieldDone()
            }
            binding.inputDns2.setOnEnterListener {
                onIpFieldDone()
            }

            binding.countryInput.setOnEnterListener {
                onPppFieldDone()
            }
            // Both PPPoE fields are limited to 64 characters.
            binding.countryInput.setMaxInputLength(64)
            binding.countryInput.setNumericFilterEnabled(true)
            binding.passwordInput.setOnEnterListener {
                onPppFieldDone()
            }
            binding.passwordInput.setMaxInputLength(64)
            binding.passwordInput.setNumericFilterEnabled(true)

            binding.saveButton.setOnClickListener(View.OnClickListener { view ->
                onSaveClicked(binding, view)
            })
        }
        // Both observers use the fragment as lifecycle owner. Each wanIpv6 emission rewrites all
        // six text fields, replacing anything typed.
        binding?.profile?.wanIpv6?.observe(this,
            Observer { ipv -> showWanConfig(ipv) })
        binding?.profile?.ipv4Mode?.observe(this,
            Observer { integer -> updateModeSelection(integer) })
    }

    fun onPppFieldDone() {
        focusFirstEmptyPppField()
    }

    fun onIpFieldDone() {
        focusFirstEmptyIpField()
    }

    private fun onSaveClicked(binding: RadioProfileBinding, view: View) {
        if (ClickThrottle.check(view) == null) {
            return
        }

        // Returns silently if there is no profile, or, on the next step, if wanIpv6 holds no value
        // yet.
        val vm = binding.profile ?: return
        KeyboardUtil.hideKeyboard(binding.inputIpAddress.editText)
        // Edits go to a copy, so the object held by wanIpv6 is not modified when a validation
        // check returns early.
        var ipv6 = vm.wanIpv6.value?.copy() ?: return
        ipv6.enable = if (binding.icon.isSelected()) 1 else 0
        // An unset ipv4Mode is saved as mode 0.
        ipv6.mode = vm.ipv4Mode.value ?: 0
        // Inputs are trimmed, so a field holding only spaces counts as empty.
        val ip = binding.inputIpAddress.editText.getText().toString().trim()
        val gateway = binding.inputGateway.editText.getText().toString().trim()
        val dns1 = binding.inputDns1.editText.getText().toString().trim()
        val dns2 = binding.inputDns2.editText.getText().toString().trim()
        val pppoeUser = binding.countryInput.editText.getText().toString().trim()
        val pppoePassword = binding.passwordInput.editText.getText().toString().trim()

        // Only modes 1 and 3 validate and write form values. Any other mode, such as 0, 2 or null,
        // keeps the copied fields and goes straight to applying.
        when (ipv6.mode?.toInt()) {
            // PPPoE
            1 -> {
                // Each failed check shows a hint toast, opens the keyboard on the offending field
                // and returns without applying.
                if (pppoeUser.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_pppoe_account)
                    binding.countryInput.showKeyboard()
                    return
                }
                if (pppoePassword.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    binding.passwordInput.showKeyboard()
                    return
                }
                ipv6.pppUsername = pppoeUser
                ipv6.pppPassword = pppoePassword
            }

            // 静态地址
            3 -> {
                if (ip.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                    binding.inputIpAddress.showKeyboard()
                    return
                }
                if (!InputValidator.isValidIp(ip)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    binding.inputIpAddress.showKeyboard()
                    return
                }
                if (gateway.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_gateway)
                    binding.inputGateway.showKeyboard()
                    return
                }
                if (!InputValidator.isValidIp(gateway)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_gateway)
                    binding.inputGateway.showKeyboard()
                    return
                }
                // DNS entries are optional. An empty value passes and is stored as an empty
                // string, while a non-empty one must pass isValidIp.
                if (dns1.isNotEmpty() && !InputValidator.isValidIp(dns1)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    binding.inputDns1.showKeyboard()
                    return
                }
                if (dns2.isNotEmpty() && !InputValidator.isValidIp(dns2)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    binding.inputDns2.showKeyboard()
                    return
                }

                ipv6.ipAddress = ip
                ipv6.gateway = gateway
                ipv6.primaryDNS = dns1
                ipv6.secondaryDNS = dns2
            }

        }

        // The loading dialog is bound to this fragment's lifecycle before it is passed to
        // applyWanIpv6 with the edited copy.
        val loadingDialog = LoadingDialog(view.context)
        vm.applyWanIpv6(loadingDialog.bindLifecycle(getLifecycle()), ipv6)
    }

    /**
     * Mode 0 selects radioTwo. Mode 1 selects radioThree and shows contentLayout, mode 2 selects
     * radioOne, and mode 3 selects radioFour and shows footerLayout. Null selects nothing and
     * hides both panels.
     */
    fun updateModeSelection(integer: Int?) {
        binding?.let { binding ->
            binding.radioTwo.setSelected(integer != null && integer == 0)
            binding.radioFour.setSelected(integer != null && integer == 3)
            binding.footerLayout.setVisibility(if (integer != null && integer == 3) View.VISIBLE else View.GONE)
            binding.radioThree.setSelected(integer != null && integer == 1)
            binding.contentLayout.setVisibility(if (integer != null && integer == 1) View.VISIBLE else View.GONE)
            binding.radioOne.setSelected(integer != null && integer == 2)
        }
    }

    /**
     * A null value leaves the form untouched; the toggle is on only when enable equals 1.
     */
    fun showWanConfig(ipv: MeshWanIpv6?) {
        if (ipv == null) return
        binding?.let { binding ->
            binding.icon.setSelected(ipv.enable != null && ipv.enable == 1)
            binding.inputIpAddress.editText.setText(ipv.ipAddress)
            binding.inputGateway.editText.setText(ipv.gateway)
            binding.inputDns1.editText.setText(ipv.primaryDNS)
            binding.inputDns2.editText.setText(ipv.secondaryDNS)
            binding.countryInput.editText.setText(ipv.pppUsername)
            binding.passwordInput.editText.setText(ipv.pppPassword)
        }
    }

    /**
     * Runs on enter in either PPPoE field and focuses the first blank one, countryInput before
     * passwordInput. When both hold text it clicks saveButton, so the same throttle and validation
     * apply.
     */
    fun focusFirstEmptyPppField() {
        val binding = binding ?: return
        if (binding.countryInput.editText.getText().toString().trim().length == 0) {
            binding.countryInput.editText.requestFocus()
            return
        }

        if (binding.passwordInput.editText.getText().toString().trim().isEmpty()) {
            binding.passwordInput.editText.requestFocus()
            return
        }

        binding.saveButton.performClick()
    }

    /**
     * Walks the address fields in the order ip, gateway, DNS1, DNS2. The DNS fields are optional
     * on save but still count here, so with ip and gateway filled and DNS1 blank, enter focuses
     * DNS1 instead of saving.
     */
    fun focusFirstEmptyIpField() {
        val binding = binding ?: return
        if (binding.inputIpAddress.editText.getText().toString().trim().length == 0) {
            binding.inputIpAddress.editText.requestFocus()
            return
        }

        if (binding.inputGateway.editText.getText().toString().trim().isEmpty()) {
            binding.inputGateway.editText.requestFocus()
            return
        } else if (binding.inputDns1.editText.getText().toString().trim().isEmpty()) {
            binding.inputDns1.editText.requestFocus()
            return
        } else if (binding.inputDns2.editText.getText().toString().trim().isNotEmpty()
                .not()
        ) {
            binding.inputDns2.editText.requestFocus()
            return
        }

        binding.saveButton.performClick()
    }
}
