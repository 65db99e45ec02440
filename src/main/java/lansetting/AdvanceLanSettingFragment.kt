/*
 * Lets the user edit a router's LAN IP and subnet mask. initView attaches LanSettingViewModel and
 * restores it from the arguments, and observeData wires the views, loading once router info
 * arrives and filling the two fields from the result. nameLayout holds the IP and passwordLayout
 * the mask. On confirm, the fields are validated and the new first octet is compared with the DHCP
 * reservations. The view model then applies the change and finishes the activity once the router
 * accepts it.
 */
package lansetting

import dialog.AlertDialogBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseDataInitBinding
import toast.ToastUtils
import app.util.InputValidator

class AdvanceLanSettingFragment : FinishOnFailureFragment<BaseDataInitBinding>() {
    /**
     * Returns silently when the fragment is detached or no view model is set. The data init view
     * is passed as the load's callback, and its reload listener calls this method again.
     */
    private fun loadInitData() {
        val activity = activity ?: return
        val b = binding ?: return
        val vm = b.viewModel ?: return
        vm.loadLanSettings(
            LoadingDialog(
                activity,
                lifecycle
            ), binding?.dataInitView
        )
    }

    override fun observeData() {
        super.observeData()
        binding?.titleBar?.mIcon?.setOnClickListener { onCancelClicked(it) }
        binding?.nameLayout?.setOnEnterListener { onInputEdited() }
        binding?.passwordLayout?.setOnEnterListener { onInputEdited() }
        binding?.button?.setOnClickListener { onConfirmClicked(it) }
        binding?.dataInitView?.setOnReloadListener(::loadInitData)
        binding?.viewModel?.apply {
            // The fragment itself is the owner here, not viewLifecycleOwner, so this observer
            // outlives a destroyed view. Loading starts only once router info is non-null.
            routerInfo.observe(this@AdvanceLanSettingFragment) {
                if (it != null) loadInitData()
            }
            // Tied to viewLifecycleOwner, so these updates stop when the view is destroyed.
            lanIpData.observe(viewLifecycleOwner) {
                // A null LAN result clears both fields instead of leaving stale text.
                binding?.nameLayout?.editText?.setText(it?.ipAddress ?: "")
                binding?.passwordLayout?.editText?.setText(it?.subnetMask ?: "")
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // Set on the binding so later steps reach it through binding.viewModel; with no binding,
        // both lines do nothing.
        binding?.viewModel = findViewModel(LanSettingViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_lan_setting
    }

    private fun onConfirmClicked(view: View) {
        // Repeated taps are dropped, so one press cannot send the settings twice.
        if (ClickThrottle.check(view) == null) return
        val b = binding ?: return
        // Both values are trimmed, so spaces around the input are ignored.
        val ip = b.nameLayout.editText.text.toString().trim()
        val mask = b.passwordLayout.editText.text.toString().trim()
        // The checks run in field order and stop at the first failure, so only one hint is shown,
        // with the keyboard opened on the field at fault.
        if (ip.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_ip)
            b.nameLayout.showKeyboard()
            return
        }
        if (!InputValidator.isValidIp(ip)) {
            ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
            b.nameLayout.showKeyboard()
            return
        }
        if (mask.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_subnet_mask)
            b.passwordLayout.showKeyboard()
            return
        }
        if (!InputValidator.isValidSubnetMask(mask)) {
            ToastUtils.showToast(R.string.app_illegal_input_hint_subnet_mask)
            b.passwordLayout.showKeyboard()
            return
        }
        // A reservation whose address is null counts as a mismatch, so it also triggers the
        // confirmation dialog. With no reservations loaded, or an empty list, the settings are
        // applied without asking.
        val list = b.viewModel?.dhcpReservationsData?.value
        var exist = false
        if (list != null) {
            val i = ip.indexOf(".")
            if (i > 0) {
                // a DHCP reservation whose address does not share the new first octet needs confirmation
                exist = list.any {
                    !(it.ipAddress?.startsWith(ip.substring(0, i)) ?: false)
                }
            }
        }
        if (exist) {
            // The positive button runs the same apply call as the branch without a conflict.
            val dialog = AlertDialogBuilder(view.context)
            // Dismissing with the negative button applies nothing and keeps the screen open.
            dialog.setNegativeButton { }
            dialog.setPositiveButton { b.viewModel?.applyLanSettings(LoadingDialog(view.context, lifecycle), ip, mask) { activity?.finish() } }
            dialog.show()
        } else {
            // finish goes through activity?, so nothing happens if the fragment is detached by the
            // time the router answers.
            b.viewModel?.applyLanSettings(LoadingDialog(view.context, lifecycle), ip, mask) { activity?.finish() }
        }
    }

    private fun onCancelClicked(view: View) {
        // Leaves the screen without saving, throttled like confirm.
        if (ClickThrottle.check(view) == null) return
        activity?.finish()
    }

    /**
     * Enter on either field moves focus to the first empty field. Only when both are filled does
     * it submit, through the same throttled and validated path as the button.
     */
    private fun onInputEdited() {
        val b = binding ?: return
        when {
            // The fields are checked in order, so when both are empty, focus goes to the IP field.
            b.nameLayout.editText.text.toString().trim().isEmpty() -> {
                b.nameLayout.editText.requestFocus()
            }
            b.passwordLayout.editText.text.toString().trim().isEmpty() -> {
                b.passwordLayout.editText.requestFocus()
            }
            else -> b.button.performClick()
        }
    }

    companion object {
        /**
         * data is handed to CommonActivity together with the fragment class.
         */
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, AdvanceLanSettingFragment::class.java, data)
        }
    }

}
