/*
 * Lets the user edit one radio band's Wi-Fi settings (the on/off switch, SSID, password, security,
 * standard, channel width and channel) and submit them. The "is5GHz" extra fixes the band, and
 * each band-specific read or write picks the 5g or 2g entry of the view model's live data by that
 * flag. Observers on the radio config, Wi-Fi info and capacity data fill the form and wire up the
 * pickers. Each picker opens CommonTypeSelectActivity with a list of options, and its result
 * launcher writes the chosen string both into the form and into the live-data object. Saving
 * checks the form, copies the SSID and password into the Wi-Fi info, and then asks the view model
 * to apply the settings and reboot, opening CompleteSettingActivity from its callback.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.result.contract.ActivityResultContracts
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacity
import com.tellato.dalrivo.entity.mesh.MeshRadioCapacityConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.CompleteSettingActivity
import app.databinding.SwitchFormBinding
import helper.MeshWifiInfoHelper
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil
import app.viewmodel.setting.WirelessSettingViewModel

class WirelessSettingParamsActivity : DataBindingActivity<SwitchFormBinding>() {

    /**
     * Read once, on first access. When the extra is missing the value is false, so the 2g entries
     * are used; start() writes this same key.
     */
    val isFiveGhz: Boolean by lazy { intent.getBooleanExtra("is5GHz", false) }

    /**
     * Created on first access through the base class's createViewModel, so the launchers and
     * observers below share one instance.
     */
    val viewModel: WirelessSettingViewModel by lazy { createViewModel(WirelessSettingViewModel::class.java) }
    /**
     * The capacity mode whose name matches the shown standard. Only selectMode sets it, and it
     * stays null until a match is found. The width and channel pickers build their lists from it,
     * so while it is null they get empty lists.
     */
    var selectedMode: MeshRadioCapacity.Mode? = null

    override fun getContentViewID(): Int {
        return R.layout.activity_wireless_setting_params
    }

    // Maps the chosen security type to authentication mode and encryption; unknown types fall back to 0/0
    val authModeSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick, or one that returns no data, leaves both the model and the form
        // unchanged. The chosen label arrives under the "type" key.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            it.data?.getStringExtra("type")?.let { type ->
                when (type) {
                    "None" -> {
                        if (isFiveGhz) {
                            // Each assignment reads the live data and the band entry again; if
                            // wifiInfoData has no value or the helper gives null, nothing is
                            // written.
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 0 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 0 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 0 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 0 }
                        }
                    }
                    "WPA2-PSK(AES)" -> {
                        // Stores mode 4 and encryption 1. The Wi-Fi info observer maps these back
                        // to "WPA2-PSK" and "AES" and shows "WPA2-PSK(AES)", the same label the
                        // picker offered.
                        if (isFiveGhz) {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 4 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 1 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 4 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 1 }
                        }
                    }
                    "WPA/WPA2-PSK(TKIP/AES)" -> {
                        // Mode 5 with encryption 2 is shown again as "WPA/WPA2-PSK(TKIP/AES)".
                        if (isFiveGhz) {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 5 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 2 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 5 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 2 }
                        }
                    }
                    "WPA3-SAE(AES)" -> {
                        // Mode 6 with encryption 1 is shown again as "WPA3-SAE(AES)".
                        if (isFiveGhz) {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 6 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 1 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 6 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 1 }
                        }
                    }
                    "WPA2-PSK/WPA3-SAE(AES)" -> {
                        if (isFiveGhz) {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 7 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 1 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 7 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 1 }
                        }
                    }
                    else -> {
                        // Any label not matched above is stored the same way as "None": mode 0 and
                        // encryption 0.
                        if (isFiveGhz) {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.authenticationMode = 0 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }?.let { it.wpaEncryption = 0 }
                        } else {
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.authenticationMode = 0 }
                            viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }?.let { it.wpaEncryption = 0 }
                        }
                    }
                }
                // The picked label is shown as it was returned, not rebuilt from the stored codes.
                dataBinding.selectSecurity.setText(type)
            }
        }
    }
    /**
     * Stores the picked width string unchanged on the band's radio entry. The shown channel is not
     * touched, while the channel picker later filters its options by this width text.
     */
    val bandwidthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            it.data?.getStringExtra("type")?.let { type ->
                dataBinding.selectChannelWidth.setText(type)
                if (isFiveGhz) {
                    viewModel.radioConfigData.value?.get5gRadio()?.bandwidth = type
                } else {
                    viewModel.radioConfigData.value?.get2gRadio()?.bandwidth = type
                }
            }
        }
    }

    /**
     * Stores the picked channel string as-is; the channel list offered comes from the current
     * width.
     */
    val channelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            it.data?.getStringExtra("type")?.let { type ->
                dataBinding.selectChannel.setText(type)
                if (isFiveGhz) {
                    viewModel.radioConfigData.value?.get5gRadio()?.channel = type
                } else {
                    viewModel.radioConfigData.value?.get2gRadio()?.channel = type
                }
            }
        }
    }

    /**
     * After storing the new standard, calls selectMode so that selectedMode, and with it the width
     * and channel lists, follow the new standard. This step is skipped if the capacity data has
     * not loaded yet.
     */
    val channelModeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            it.data?.getStringExtra("type")?.let { type ->
                dataBinding.selectStandard.setText(type)
                if (isFiveGhz) {
                    viewModel.radioConfigData.value?.get5gRadio()?.standard = type
                } else {
                    viewModel.radioConfigData.value?.get2gRadio()?.standard = type
                }
                viewModel.radioCapacityConfigData.value?.let {
                    selectMode(it)
                }
            }
        }
    }

    override fun initFragment() {
        super.initFragment()

        // post queues the load until after the current setup pass, once the root view is attached.
        dataBinding.root.post {
            viewModel.loadData(LoadingDialog(this, lifecycle), dataBinding.dataInitView)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // A null emission is ignored. Otherwise the three picker fields and the switch show the
        // band's radio entry.
        viewModel.radioConfigData.observe(this) { data ->
            data ?: return@observe
            dataBinding.apply {
                if (isFiveGhz) {
                    data.get5gRadio()
                } else {
                    data.get2gRadio()
                }?.let {
                    selectChannelWidth.setText(it.bandwidth)
                    selectChannel.setText(it.channel)
                    selectStandard.setText(it.standard)
                    // The Wi-Fi info observer also sets this switch, so whichever observer fires
                    // last decides its state.
                    wifiSwitch.isChecked = it.enable == 1
                }
            }
        }

        // Unlike the other observers, this one still wires the security picker when data is null.
        // Each emission replaces the previous click listener.
        viewModel.wifiInfoData.observe(this) { data ->
            val binding = dataBinding

            if (data != null) {
                val wifiInfo = if (isFiveGhz) {
                    MeshWifiInfoHelper.get5g(data)
                } else {
                    MeshWifiInfoHelper.get2g(data)
                }
                wifiInfo?.let {
                    binding.wifiSwitch.isChecked = it.enable == 1
                    binding.wifiName.setText(it.ssid ?: "")
                    binding.wifiPassword.setText(it.password ?: "")
                    // Codes outside 0 to 7 show as "None". Modes 1 to 3 produce labels that are
                    // not in the security picker's list.
                    val authentication = when (it.authenticationMode) {
                        0 -> "None"
                        1 -> "WEP-OPEN"
                        2 -> "WEP-SHARED"
                        3 -> "WPA-PSK"
                        4 -> "WPA2-PSK"
                        5 -> "WPA/WPA2-PSK"
                        6 -> "WPA3-SAE"
                        7 -> "WPA2-PSK/WPA3-SAE"
                        else -> "None"
                    }
                    // Encryption codes outside 0 to 2 show as "TKIP".
                    val wpa = when (it.wpaEncryption) {
                        0 -> "TKIP"
                        1 -> "AES"
                        2 -> "TKIP/AES"
                        else -> "TKIP"
                    }
                    // An open network shows only "None", with no cipher. For example, mode 7 with
                    // encryption 1 shows as "WPA2-PSK/WPA3-SAE(AES)".
                    if (it.authenticationMode == 0) {
                        binding.selectSecurity.setText(authentication)
                    } else {
                        binding.selectSecurity.setText("$authentication($wpa)")
                    }
                }
            }

            binding.apply {
                securityLayout.setOnClickListener {
                    // A null result from ClickThrottle.check ends the handler without opening the
                    // picker.
                    ClickThrottle.check(it) ?: return@setOnClickListener
                    authModeSelectLauncher.launch(
                        Intent(
                            this@WirelessSettingParamsActivity,
                            CommonTypeSelectActivity::class.java,
                        ).apply {
                            putExtra(
                                "title",
                                getString(R.string.setting_wireless_setting_choose_title)
                            )
                            putExtra("default_value ", selectSecurity.text)
                            // These five labels are exactly the ones the security launcher's when
                            // matches; any other label falls to its else branch.
                            putStringArrayListExtra(
                                "typeList", arrayListOf(
                                    "None",
                                    "WPA2-PSK(AES)",
                                    "WPA/WPA2-PSK(TKIP/AES)",
                                    "WPA3-SAE(AES)",
                                    "WPA2-PSK/WPA3-SAE(AES)",
                                )
                            )
                        }
                    )
                }
            }
        }

        // Calls selectMode first, so selectedMode is set for the shown standard before any picker
        // is used. The listeners are replaced on each emission and capture that emission's data.
        viewModel.radioCapacityConfigData.observe(this) { data ->
            data ?: return@observe
            selectMode(data)
            dataBinding?.apply {
                standardLayout.setOnClickListener {
                    channelModeLauncher.launch(
                        Intent(
                            this@WirelessSettingParamsActivity,
                            CommonTypeSelectActivity::class.java
                        ).apply {
                            putExtra(
                                "title",
                                getString(R.string.setting_wireless_setting_choose_title)
                            )
                            putExtra("default_value ", selectStandard.text)
                            // The standard options are the names of the band's capacity modes, and
                            // a null mode name becomes an empty entry.
                            val modes = if (isFiveGhz) {
                                data.get5gRadioCapacity()
                            } else {
                                data.get2gRadioCapacity()
                            }
                            val standards = ArrayList<String>()
                            modes?.modes?.forEach { standards.add(it.mode ?: "") }
                            putStringArrayListExtra("typeList", standards)
                        })
                    // This runs right after launch, before any result comes back, so it matches
                    // the standard shown before the pick; the result launcher calls selectMode
                    // again afterwards.
                    selectMode(data)
                }

                channelWidthLayout.setOnClickListener {
                    bandwidthLauncher.launch(
                        Intent(
                            this@WirelessSettingParamsActivity,
                            CommonTypeSelectActivity::class.java
                        ).apply {
                            putExtra("default_value ", selectChannelWidth.text)
                            putExtra(
                                "title",
                                getString(R.string.setting_wireless_setting_choose_title)
                            )
                            // The options are the widths of selectedMode, and the list is empty
                            // when no mode has matched.
                            val bandwidths = ArrayList<String>()
                            selectedMode?.bandwidths?.forEach { bandwidths.add(it.bandwidth ?: "") }
                            putStringArrayListExtra("typeList", bandwidths)
                        })
                }

                channelLayout.setOnClickListener {
                    channelLauncher.launch(
                        Intent(
                            this@WirelessSettingParamsActivity,
                            CommonTypeSelectActivity::class.java
                        ).apply {
                            putExtra("default_value ", selectChannel.text)
                            putExtra(
                                "title",
                                getString(R.string.setting_wireless_setting_choose_title)
                            )
                            val bandwidthChannel = ArrayList<String>()
                            selectedMode?.bandwidths?.forEach {
                                // Any shown width that begins with "Auto" is matched against a
                                // capacity entry whose bandwidth is exactly "Auto"; other widths
                                // must match exactly.
                                val bandwidth = if (selectChannelWidth.text.startsWith("Auto")) {
                                    "Auto"
                                } else {
                                    selectChannelWidth.text
                                }
                                if (it.bandwidth == bandwidth) {
                                    // The channels of every matching width entry are appended, so
                                    // two entries with the same width would give one merged list.
                                    it.channellist?.forEach { channel -> bandwidthChannel.add(channel) }
                                }
                            }
                            putStringArrayListExtra("typeList", bandwidthChannel)
                        })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.settingsHomePage_wirelessSetting))

        // If loadArguments throws, the activity is closed. finish only schedules the close, so the
        // rest of onCreate still runs.
        try {
            intent.extras?.let {
                viewModel.loadArguments(it)
            }
        } catch (e: Exception) {
            finish()
        }

        dataBinding.apply {
            showPassword.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Shows the password as plain text; unchecking restores the masked display.
                    wifiPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    wifiPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                wifiPassword.setSelection(wifiPassword.text.length)
            }
            // Writes the enable flag straight into the band's Wi-Fi entry. It also fires when an
            // observer changes isChecked, which writes back the loaded value.
            wifiSwitch.setOnCheckedChangeListener { _, isChecked ->
                val wifiInfo = if (isFiveGhz) {
                    viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }
                } else {
                    viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }
                }
                wifiInfo?.let {
                    it.enable = if (!isChecked) {
                        0
                    } else {
                        1
                    }
                }
            }

            saveButton.setOnClickListener { view ->
                ClickThrottle.check(view) ?: return@setOnClickListener
                // The checks run in order and stop at the first failure, which shows a toast and
                // moves focus to the field at fault.
                if (wifiName.text.isEmpty()) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                    KeyboardUtil.focus(wifiName)
                    return@setOnClickListener
                }
                if (!InputValidator.isValidSsid(wifiName.text.toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                    KeyboardUtil.focus(wifiName)
                    return@setOnClickListener
                }
                // For a band with security, the password is checked the same way: first for
                // emptiness, then for a valid format. An open band needs no password.
                val isOpen = (if (isFiveGhz) {
                    viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get5g(it) }
                } else {
                    viewModel.wifiInfoData.value?.let { MeshWifiInfoHelper.get2g(it) }
                })?.authenticationMode == 0
                if (!isOpen && wifiPassword.text.isEmpty()) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                    KeyboardUtil.focus(wifiPassword)
                    return@setOnClickListener
                }
                if (!isOpen && !InputValidator.isValidPassword(wifiPassword.text.toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                    KeyboardUtil.focus(wifiPassword)
                    return@setOnClickListener
                }
                // The 2g string resources name the missing field for either band.
                if (selectStandard.text.isNullOrEmpty()) {
                    showSettingError(R.string.master_network_wifi_advance_setting_2g_mode)
                } else if (selectChannelWidth.text.isNullOrEmpty()) {
                    showSettingError(R.string.master_network_wifi_advance_setting_2g_bandwidth)
                } else if (selectChannel.text.isNullOrEmpty()) {
                    showSettingError(R.string.master_network_wifi_advance_setting_2g_channel)
                } else {
                    // The SSID and password reach the model only here, after the checks pass; the
                    // other fields were already written by their pickers and the switch.
                    viewModel.wifiInfoData.value?.let {
                        if (isFiveGhz) {
                            MeshWifiInfoHelper.get5g(it).let { w ->
                                w.ssid = wifiName.text.toString()
                                w.password = wifiPassword.text.toString()
                            }
                        } else {
                            MeshWifiInfoHelper.get2g(it).let { w ->
                                w.ssid = wifiName.text.toString()
                                w.password = wifiPassword.text.toString()
                            }
                        }
                    }

                    // The callback picks the band entry again and passes its SSID and password,
                    // with null values turned into empty strings, plus the router topology data to
                    // the completion screen.
                    viewModel.setWifiAndRadioAndReboot(
                        LoadingDialog(view.context, lifecycle),
                        isFiveGhz
                    ) {
                        viewModel.wifiInfoData.value?.let {
                            if (isFiveGhz) {
                                MeshWifiInfoHelper.get5g(it)
                            } else {
                                MeshWifiInfoHelper.get2g(it)
                            }
                        }?.let {
                            CompleteSettingActivity.launch(this@WirelessSettingParamsActivity, it.ssid ?: "", it.password ?: "",
                                viewModel.getRouterTopologyData().value)
                        }
                    }
                }
            }
        }

    }

    // Remembers the capacity mode matching the standard currently shown
    fun selectMode(data: MeshRadioCapacityConfig) {
        // Both branches stop at the first mode whose name equals the shown text. Only the 5g
        // branch also writes that name into the radio config's standard. If nothing matches,
        // selectedMode keeps its previous value.
        if (isFiveGhz) {
            data.get5gRadioCapacity()?.modes?.forEach { mode ->
                if (mode.mode == dataBinding.selectStandard.text) {
                    viewModel.radioConfigData.value?.get5gRadio()?.standard = mode.mode
                    selectedMode = mode
                    return
                }
            }
        } else {
            data.get2gRadioCapacity()?.modes?.forEach { mode ->
                if (mode.mode == dataBinding.selectStandard.text) {
                    selectedMode = mode
                    return
                }
            }
        }
    }

    /**
     * Fills the setting_internet_setting_no_select string with the given field name and shows the
     * result as a toast.
     */
    fun showSettingError(resId: Int) {
        ToastUtils.showToast(
            getString(
                R.string.setting_internet_setting_no_select,
                getString(resId)
            )
        )
    }

    companion object {
        fun start(
            context: Context,
            fiveGhzFlag: Boolean,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?
        ) {
            val intent = Intent(context, WirelessSettingParamsActivity::class.java)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Together with SINGLE_TOP, an instance already in the task is reused and the screens
            // above it are cleared, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The key must match the one isFiveGhz reads.
            intent.putExtra("is5GHz", fiveGhzFlag)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterTopologyInfo)
            context.startActivity(intent)
        }
    }

}
