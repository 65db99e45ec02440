/*
 * Edits advanced Wi-Fi radio settings (mode, bandwidth and channel for the 2g and 5g radios), an
 * SSID broadcast switch and a MU-MIMO switch, all against state held in MeshWanViewModel. Loading
 * starts when routerInfo arrives or the user asks to reload; once both radioConfig and
 * radioCapacityConfig are present, the spinners are filled in a cascade: mode list, then bandwidth
 * list for the chosen standard, then channel list for that standard and bandwidth. Spinner picks
 * and the broadcast toggle write straight into the objects already held by the view model's
 * LiveData. Save checks that every spinner has a pick, applies the config and offers a router
 * restart; Apply skips the checks and runs the apply and the follow-up action back to back.
 */
package app.mesh.wan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.databinding.AbstractWifiSettingBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RestartRouterDialog
import com.tellato.dalrivo.ui.dialog.WaitForRestartDialog
import click.ClickThrottle
import helper.MeshWifiInfoHelper
import toast.ToastUtils
import com.tellato.dalrivo.view.CustomSpinner

class WifiAdvanceSettingFragment : FinishOnFailureFragment<AbstractWifiSettingBinding>() {
    /**
     * Registers every click, selection and LiveData listener; each goes through the nullable
     * binding, so nothing is registered while binding or its view model is null.
     */
    override fun observeData() {
        super.observeData()
        binding?.titleBarBinding?.mIcon?.setOnClickListener(::onCancelClicked)
        binding?.hiddenSsidSwitch?.setOnClickListener(::onBroadcastToggled)
        binding?.muMimoSwitch?.setOnClickListener {
            // A null from ClickThrottle.check ends the handler, so a throttled tap does not flip
            // the switch.
            ClickThrottle.check(it) ?: return@setOnClickListener
            it.isSelected = !it.isSelected
        }
        binding?.setting2gChannelSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // Mutates the radio object inside the current radioConfig value in place; no new
                // value is posted, so the radioConfig observer and updateModes do not run again
                // because of this pick.
                radioConfig?.get2gRadio()?.apply {
                    channel = spinner.data[position].toString()
                }
            }
        }

        binding?.setting2gModeSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // A new standard changes which bandwidths are allowed, so the bandwidth list is
                // rebuilt, and that rebuild goes on to rebuild the channel list.
                radioConfig?.get2gRadio()?.apply {
                    standard = spinner.data[position].toString()
                }
                refresh2gBandwidths()
            }
        }

        binding?.setting2gBandwidthSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // The channel list depends on the bandwidth, so only channels are rebuilt after a
                // bandwidth pick.
                radioConfig?.get2gRadio()?.apply {
                    bandwidth = spinner.data[position].toString()
                }
                refresh2gChannels()
            }
        }

        binding?.setting5gChannelSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // Same in-place write as the 2g channel listener, for the 5g radio.
                radioConfig?.get5gRadio()?.apply {
                    channel = spinner.data[position].toString()
                }
            }
        }

        binding?.setting5gModeSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // Same cascade as the 2g mode listener: bandwidths, then channels, for 5g.
                radioConfig?.get5gRadio()?.apply {
                    standard = spinner.data[position].toString()
                }
                refresh5gBandwidths()
            }
        }

        binding?.setting5gBandwidthSpanner?.let { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val radioConfig = binding?.viewModel?.radioConfig?.value
                // Only the 5g channel list is rebuilt after a bandwidth pick.
                radioConfig?.get5gRadio()?.apply {
                    bandwidth = spinner.data[position].toString()
                }
                refresh5gChannels()
            }
        }

        binding?.save?.setOnClickListener(::onSaveClicked)
        binding?.application?.setOnClickListener(::onApplyClicked)
        binding?.dataInitView?.setOnReloadListener(this::loadInitData)
        // Every non-null routerInfo value triggers a fresh load, so a repeated emission reloads
        // Wi-Fi and radio data again.
        binding?.viewModel?.routerInfo?.observe(this) { info ->
            if (info != null) {
                loadInitData()
            }
        }
        binding?.viewModel?.wifiInfo?.observe(this) { info ->
            if (info != null) {
                // A band counts as broadcasting only when its flag is exactly 1; for example, 2g =
                // 1 and 5g = 0 leaves the hidden switch selected.
                val firstSsidBroadcast =
                    MeshWifiInfoHelper.get2g(info).ssidAdvertisementEnabled == 1
                val secondSsidBroadcast =
                    MeshWifiInfoHelper.get5g(info).ssidAdvertisementEnabled == 1
                binding?.hiddenSsidSwitch?.isSelected = !firstSsidBroadcast || !secondSsidBroadcast
            }
        }
        // Both observers call updateModes, which returns early until both values exist, so the
        // order in which they arrive does not matter.
        binding?.viewModel?.radioConfig?.observe(this) {
            updateModes()
        }
        binding?.viewModel?.radioCapacityConfig?.observe(this) {
            updateModes()
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // observeData reaches the view model only through binding?.viewModel, so the listeners it
        // registers depend on this assignment.
        binding?.viewModel = getViewModel(MeshWanViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
    }

    override fun getContentViewID(): Int = R.layout.ui_master_network_wifi_advance_setting

    private fun loadInitData() {
        // Without an attached activity no LoadingDialog can be built and nothing is loaded.
        activity?.let {
            binding?.viewModel?.loadWifiAndRadios(LoadingDialog(it, lifecycle), binding?.dataInitView)
        }
    }

    /**
     * Replaces the spinner's data, then selects the first item whose toString equals targetValue;
     * for example, data [1, 6, 11] with target "6" selects index 1. A null spinner or data changes
     * nothing; a null target, or no match, leaves the selection as setNewData left it, and with
     * duplicates the first match wins because of the break.
     */
    fun selectSpinnerItem(
        spinner: CustomSpinner?,
        data: ArrayList<*>?,
        targetValue: String?,
    ) {
        spinner ?: return
        data ?: return
        spinner.setNewData(data)
        targetValue ?: return
        for (item in spinner.data.withIndex()) {
            if (item.value.toString() == targetValue) {
                spinner.setCurrItem(item.index)
                break
            }
        }
    }

    /**
     * Rebuilds the 2g bandwidth list from the capacity for the radio's current standard and
     * selects bandwidthAuto. Any missing config or capacity returns before the spinner is touched,
     * and the channel refresh is then skipped as well.
     */
    private fun refresh2gBandwidths() {
        val capacityConfig = binding?.viewModel?.radioCapacityConfig?.value
        capacityConfig ?: return
        val radioConfig = binding?.viewModel?.radioConfig?.value
        radioConfig ?: return
        val capacity = capacityConfig.get2gRadioCapacity()
        capacity ?: return
        val radio = radioConfig.get2gRadio()
        selectSpinnerItem(binding?.setting2gBandwidthSpanner,
            capacity.getBandwidthList(radio?.standard),
            radio?.bandwidthAuto
        )
        // Channels depend on bandwidth, so a new bandwidth list always means a new channel list.
        refresh2gChannels()
    }

    /**
     * Channel choices are keyed on both standard and bandwidthAuto; the radio's stored channel is
     * reselected if it is still in the new list.
     */
    private fun refresh2gChannels() {
        val capacityConfig = binding?.viewModel?.radioCapacityConfig?.value
        capacityConfig ?: return
        val radioConfig = binding?.viewModel?.radioConfig?.value
        radioConfig ?: return
        val capacity = capacityConfig.get2gRadioCapacity()
        capacity ?: return
        val radio = radioConfig.get2gRadio()
        selectSpinnerItem(binding?.setting2gChannelSpanner,
            capacity.getChannelList(radio?.standard, radio?.bandwidthAuto),
            radioConfig.get2gRadio()?.channel
        )
    }

    /**
     * 5g counterpart of refresh2gBandwidths, with the same early returns and the same follow-up
     * channel refresh.
     */
    private fun refresh5gBandwidths() {
        val capacityConfig = binding?.viewModel?.radioCapacityConfig?.value
        capacityConfig ?: return
        val radioConfig = binding?.viewModel?.radioConfig?.value
        radioConfig ?: return
        val capacity = capacityConfig.get5gRadioCapacity()
        capacity ?: return
        val radio = radioConfig.get5gRadio()
        selectSpinnerItem(binding?.setting5gBandwidthSpanner,
            capacity.getBandwidthList(radio?.standard),
            radio?.bandwidthAuto
        )
        refresh5gChannels()
    }

    /**
     * 5g counterpart of refresh2gChannels, keyed on standard and bandwidthAuto.
     */
    private fun refresh5gChannels() {
        val capacityConfig = binding?.viewModel?.radioCapacityConfig?.value
        capacityConfig ?: return
        val radioConfig = binding?.viewModel?.radioConfig?.value
        radioConfig ?: return
        val capacity = capacityConfig.get5gRadioCapacity()
        capacity ?: return
        val radio = radioConfig.get5gRadio()
        selectSpinnerItem(binding?.setting5gChannelSpanner,
            capacity.getChannelList(radio?.standard, radio?.bandwidthAuto),
            radioConfig.get5gRadio()?.channel
        )
    }

    /**
     * Starts the full cascade for each band: mode list with the current standard selected, then
     * bandwidths, then channels.
     */
    private fun updateModes() {
        val capacityConfig = binding?.viewModel?.radioCapacityConfig?.value
        capacityConfig ?: return
        val radioConfig = binding?.viewModel?.radioConfig?.value
        radioConfig ?: return
        // The bands are handled separately, so a missing 2g capacity does not stop the 5g spinners
        // from being filled.
        capacityConfig.get2gRadioCapacity()?.let { capacity ->
            selectSpinnerItem(binding?.setting2gModeSpanner, capacity.modes, radioConfig.get2gRadio()?.standard)
            refresh2gBandwidths()
        }
        capacityConfig.get5gRadioCapacity()?.let { capacity ->
            selectSpinnerItem(binding?.setting5gModeSpanner, capacity.modes, radioConfig.get5gRadio()?.standard)
            refresh5gBandwidths()
        }
    }

    /**
     * Builds one toast from a format string, with the band title and the empty setting's name as
     * arguments.
     */
    private fun showSelectError(@StringRes settingRes: Int, @StringRes itemRes: Int) {
        activity?.let {
            ToastUtils.showToast(
                it.getString(
                    R.string.master_network_wifi_advance_setting_spinner_no_select,
                    it.getString(settingRes),
                    it.getString(itemRes)
                )
            )
        }
    }

    private fun onCancelClicked(view: View) {
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    /**
     * The checks run in a fixed order (2g mode, bandwidth, channel, then the same for 5g), so only
     * the first spinner without a pick is reported and nothing is sent.
     */
    private fun onSaveClicked(view: View) {
        ClickThrottle.check(view) ?: return
        binding?.let { binding ->
            when {
                binding.setting2gModeSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_2g_title,
                        R.string.master_network_wifi_advance_setting_2g_mode
                    )
                }
                binding.setting2gBandwidthSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_2g_title,
                        R.string.master_network_wifi_advance_setting_2g_bandwidth
                    )
                }
                binding.setting2gChannelSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_2g_title,
                        R.string.master_network_wifi_advance_setting_2g_channel
                    )
                }
                binding.setting5gModeSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_5g_title,
                        R.string.master_network_wifi_advance_setting_5g_mode
                    )
                }
                binding.setting5gBandwidthSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_5g_title,
                        R.string.master_network_wifi_advance_setting_5g_bandwidth
                    )
                }
                binding.setting5gChannelSpanner.getCurrItem() == null -> {
                    showSelectError(
                        R.string.master_network_wifi_advance_setting_5g_title,
                        R.string.master_network_wifi_advance_setting_5g_channel
                    )
                }
                else -> {
                    // The result is set as soon as the apply succeeds, before the restart prompt,
                    // so the caller gets RESULT_OK even if the user declines the restart.
                    binding.viewModel?.applyRadioConfig(LoadingDialog(view.context, lifecycle)) {
                        activity?.let {
                            val intent = Intent()
                            // A selected icon means the SSID broadcast is turned off
                            intent.putExtra(
                                "wifi broadcast",
                                !(this@WifiAdvanceSettingFragment.binding?.hiddenSsidSwitch?.isSelected ?: false)
                            )
                            it.setResult(Activity.RESULT_OK, intent)
                        }
                        RestartRouterDialog(view.context).apply {
                            // Declining the restart just closes the screen; the applied config is
                            // kept.
                            setCancelButton {
                                activity?.finish()
                            }
                            // Accepting runs performAction, and when it completes shows a waiting
                            // dialog; dismissing that dialog closes the screen.
                            setPositiveButton { context ->
                                this@WifiAdvanceSettingFragment.binding?.viewModel?.performAction(
                                    LoadingDialog(context, this@WifiAdvanceSettingFragment.lifecycle)
                                ) {
                                    WaitForRestartDialog(context).apply {
                                        setOnDismissListener {
                                            activity?.finish()
                                        }
                                    }.show()
                                }
                            }
                        }.show()
                    }
                }
            }
        }
    }

    private fun onApplyClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // Unlike Save, there is no spinner check here; the result and finish happen only after
        // both the apply and performAction callbacks run.
        binding?.viewModel?.applyRadioConfig(LoadingDialog(view.context, lifecycle)) {
            binding?.viewModel?.performAction(LoadingDialog(view.context, lifecycle)) {
                activity?.let {
                    val intent = Intent()
                    intent.putExtra("wifi broadcast", !(binding?.hiddenSsidSwitch?.isSelected ?: false))
                    it.setResult(Activity.RESULT_OK, intent)
                }
                activity?.finish()
            }
        }
    }

    private fun onBroadcastToggled(view: View) {
        ClickThrottle.check(view) ?: return
        // The switch state is flipped first and then decides the flags, so it changes even when
        // wifiInfo is null and nothing is written.
        view.isSelected = !view.isSelected
        binding?.let { binding ->
            val wifiInfo = binding.viewModel?.wifiInfo?.value
            wifiInfo?.let {
                // Both bands get the same value (0 when hidden, 1 when broadcast), so a mixed
                // state shown by the observer becomes uniform after one tap.
                if (view.isSelected) {
                    MeshWifiInfoHelper.get2g(it).ssidAdvertisementEnabled = 0
                    MeshWifiInfoHelper.get5g(it).ssidAdvertisementEnabled = 0
                } else {
                    MeshWifiInfoHelper.get2g(it).ssidAdvertisementEnabled = 1
                    MeshWifiInfoHelper.get5g(it).ssidAdvertisementEnabled = 1
                }
            }
        }
    }

    companion object
}
