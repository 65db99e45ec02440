/*
 * Shows and edits a router's WAN settings: the IPv4 connection type with its PPPoE or
 * static-address fields, and an optional IPv6 block with its own mode and static fields. The view
 * model holds wanIpv4 and wanIpv6 objects. The two observers fill the form from them.
 * applyConnectType and applyWan6Type then turn a display label into a numeric mode written back
 * onto those objects, and decide which field groups are visible. Type changes come back as label
 * strings from CommonTypeSelectActivity through two result launchers. Saving validates IPv6 first,
 * then IPv4 by mode, copies the fields into the view-model objects and ends in saveAndRestart.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RestartRouterDialog
import app.databinding.SwitchSettingsBinding
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil
import app.viewmodel.setting.WanSettingsViewModel
import click.ClickThrottle

/**
 * The two address families number their modes differently. IPv4 uses 0 DHCP, 1 PPPoE, 2 bridge and
 * 3 static. IPv6 numbering depends on whether the router reports API version V1, as applyWan6Type
 * shows, so a mode value must always be read together with its family.
 */
class InternetSettingActivity : DataBindingActivity<SwitchSettingsBinding>() {

    companion object {
        /**
         * Entry point for other screens. The topology object travels in the extras, and onCreate
         * passes the whole extras bundle to restoreFromBundle.
         */
        fun start(context: Context, masterRouterTopologyInfo: MasterRouterTopologyInfo?) {
            val starter = Intent(context, InternetSettingActivity::class.java)
            // A context that is not an Activity has no task to start into, so NEW_TASK is required
            // there.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Together with SINGLE_TOP below, an instance already on the back stack has the
            // activities above it cleared and receives this intent, instead of a second copy being
            // created.
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.putExtra("MasterRouterTopologyInfo", masterRouterTopologyInfo)
            context.startActivity(starter)
        }
    }


    /**
     * Registered as property initializers so that registration happens before the activity is
     * started, as the Activity Result API requires. Each launcher routes its result to its own
     * handler.
     */
    private val connectTypeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onConnectTypeResult(it)
    }

    private val wan6TypeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onWan6TypeResult(it)
    }

    /**
     * Labels offered by the IPv4 type picker. The picker returns one of these strings, and
     * applyConnectType matches on the text itself, so these labels also serve as keys.
     */
    private val connectTypes by lazy {
        arrayListOf<String>().apply {
            add(getString(R.string.setting_internet_setting_connection_type_pppoe))
            add(getString(R.string.setting_internet_setting_connection_type_dhcp))
            add(getString(R.string.setting_internet_setting_connection_type_state_ip))
            add(getString(R.string.setting_internet_setting_connection_type_bridge))
        }
    }

    /**
     * Built on the first IPv6 type click, not at creation. SLAAC is offered only for V1 routers.
     * Once built, the list is not rebuilt, so it reflects routerInfo as it stood at that first
     * access.
     */
    private val wan6Types by lazy {
        arrayListOf<String>().apply {
            add(getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_dhcp))
            add(getString(R.string.setting_internet_setting_wan6_mode_state_ip))
            if (viewModel.routerInfo.value?.isApiVersionV1() == true) {
                add(getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_slaac))
            }
        }
    }

    /**
     * Created on first use, which is in onCreate when extras are present, and before initListeners
     * registers its observers.
     */
    private val viewModel: WanSettingsViewModel by lazy {
        createViewModel(WanSettingsViewModel::class.java)
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_internet_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.settingsHomePage_networkSetting))

        // Driven by both user taps and the programmatic isChecked set in onMeshWanIpv6Changed, so
        // it keeps the IPv6 block's visibility in step with the loaded enable flag.
        dataBinding.switchControl.setOnCheckedChangeListener { buttonView, isChecked ->
            onWan6SwitchChanged(dataBinding, buttonView, isChecked)
        }

        dataBinding.titleText.setOnClickListener {
            onConnectTypeClick(it)
        }

        dataBinding.wan6ModelParent.wan6ModeText.setOnClickListener {
            onWan6TypeClick(it)
        }

        // Tapping this view runs the validate-and-save path.
        dataBinding.blurLayout.setOnClickListener {
            onSaveClick( dataBinding, it)
        }

        // Any exception while restoring from the extras closes the screen rather than showing a
        // form with no router context.
        try {
            val params = intent.extras
            if (params != null) {
                viewModel.restoreFromBundle(params)
            }
        } catch ( e: Exception ) {
            finish()
        }

        // Deferred with post so the loading step runs after onCreate returns, once the view is
        // attached.
        dataBinding.blurLayout.post {
            showLoading()
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // active and stop when it is destroyed.
        viewModel.wanIpv4.observe(this) {
            onMeshWanIpv4Changed(it)
        }

        viewModel.wanIpv6.observe(this) {
            onMeshWanIpv6Changed(it)
        }
    }

    /**
     * A cancelled picker, or a result without a "type" extra, leaves the form and the mode
     * untouched.
     */
    private fun onConnectTypeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val type = result.data?.getStringExtra("type") ?: return
            applyConnectType(type)
        }
    }

    private fun onWan6TypeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val type = result.data?.getStringExtra("type") ?: return
            applyWan6Type(type)
        }
    }


    /**
     * The first when picks the label and the second fills the fields for that mode.
     * applyConnectType then sets visibility and rewrites the mode from the label. For example,
     * mode 4 shows the PPPoE label and fields, and leaves wanIpv4's mode at 1. A null object or an
     * unknown mode yields "", which applyConnectType treats as DHCP and sets mode 0.
     */
    private fun onMeshWanIpv4Changed(mesh: MeshWanIpv4?) {
        val type = when(mesh?.mode) {
            0 -> getString( R.string.setting_internet_setting_connection_type_dhcp )
            1, 4 -> getString( R.string.setting_internet_setting_connection_type_pppoe )
            2 -> getString( R.string.setting_internet_setting_connection_type_bridge )
            3 -> getString( R.string.setting_internet_setting_connection_type_state_ip )
            else -> ""
        }
        // Only PPPoE and static have fields to fill. DHCP and bridge leave whatever text those
        // fields already held.
        when(mesh?.mode) {
            0 -> { }
            1, 4 -> {
                dataBinding.pppoeParent.pppoeUsername.setText(mesh?.pppUsername ?: "")
                dataBinding.pppoeParent.pppoePassword.setText(mesh?.pppPassword ?: "")
            }
            2 -> { }
            3 -> {
                dataBinding.staticIpParent.ipAddress.setText(mesh?.ipAddress ?: "")
                dataBinding.staticIpParent.subMask.setText(mesh?.subnetMask ?: "")
                dataBinding.staticIpParent.defaultGateway.setText(mesh?.gateway ?: "")
                dataBinding.staticIpParent.primaryDns.setText(mesh?.primaryDNS ?: "")
                dataBinding.staticIpParent.secondaryDns.setText(mesh?.secondaryDNS ?: "")

            }
        }
        applyConnectType(type)
    }

    /**
     * Sets the switch, picks the IPv6 label under the V1 or non-V1 numbering, applies it, then
     * fills the static fields. A null object unchecks the switch and yields an empty label.
     */
    private fun onMeshWanIpv6Changed(mesh: MeshWanIpv6?) {
        dataBinding.switchControl.isChecked = mesh?.enable == 1
        // On V1 routers the prefix-length row is hidden. onSaveClick checks that row's visibility,
        // so prefix validation is skipped for V1.
        if (viewModel.routerInfo.value?.isApiVersionV1() == true) {
            ClickThrottle.hide(dataBinding.wan6ModelParent.staticIpInclude.prefixLength)
            ClickThrottle.hide(dataBinding.wan6ModelParent.staticIpInclude.prefixTitle)
        }
        // V1 example: mode 4 maps to the DHCP label, and applyWan6Type then writes mode 1. Non-V1
        // only knows 0 (DHCP) and 3 (static), and any other value gives "".
        val type = if (viewModel.routerInfo.value?.isApiVersionV1() == true) {
            when(mesh?.mode) {
                1, 4 -> getString( R.string.setting_internet_setting_wan6_mode_dynamic_ip_dhcp )
                2 -> getString( R.string.setting_internet_setting_wan6_mode_state_ip )
                3 -> getString( R.string.setting_internet_setting_wan6_mode_dynamic_ip_slaac )
                else -> ""
            }
        } else {
            when (mesh?.mode) {
                0 -> getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_dhcp)
                3 -> getString(R.string.setting_internet_setting_wan6_mode_state_ip)
                else -> ""
            }
        }
        applyWan6Type(type)
        // Filled whatever the mode, so choosing static later shows the router's stored addresses.
        dataBinding.wan6ModelParent.staticIpInclude.apply {
            ipAddress.setText(mesh?.ipAddress ?: "")
            defaultGateway.setText(mesh?.gateway ?: "")
            primaryDns.setText(mesh?.primaryDNS ?: "")
            secondaryDns.setText(mesh?.secondaryDNS ?: "")
            prefixLength.setText(mesh?.prefixLen ?: "")
        }
    }

    /**
     * Sends the picker its title, the label shown now, and the IPv4 label list. The chosen label
     * returns through connectTypeLauncher.
     */
    private fun onConnectTypeClick(view: View) {
        val intent = Intent(this, CommonTypeSelectActivity::class.java)
        intent.putExtra( "title", getString(R.string.setting_internet_setting_connection_type_title) )
        intent.putExtra( "default_value ", dataBinding.titleText.text )
        intent.putStringArrayListExtra( "typeList", connectTypes )
        connectTypeLauncher.launch(intent)
    }

    /**
     * Same picker with the IPv6 label list. The result returns through wan6TypeLauncher to
     * applyWan6Type.
     */
    private fun onWan6TypeClick(view: View) {
        val intent = Intent(this, CommonTypeSelectActivity::class.java)
        intent.putExtra( "title", getString(R.string.setting_internet_setting_connection_type_title) )
        intent.putExtra( "default_value ", dataBinding.wan6ModelParent.wan6ModeText.text )
        intent.putStringArrayListExtra( "typeList", wan6Types )
        wan6TypeLauncher.launch(intent)
    }

    /**
     * Each failed check shows a toast, focuses the offending field and returns without saving.
     * IPv6 is checked and copied before any IPv4 check runs.
     */
    private fun onSaveClick(dataBinding: SwitchSettingsBinding, it: View) {
        val ipv4Ip = dataBinding.staticIpParent.ipAddress
        val ipv4GateWay = dataBinding.staticIpParent.defaultGateway
        val ipv4Mask = dataBinding.staticIpParent.subMask
        val ipv4Dns = dataBinding.staticIpParent.primaryDns
        val ipv4BackupDns = dataBinding.staticIpParent.secondaryDns
        val pppoeUsername = dataBinding.pppoeParent.pppoeUsername
        val pppoePassword = dataBinding.pppoeParent.pppoePassword
        val wan6IpAddress = dataBinding.wan6ModelParent.staticIpInclude.ipAddress
        val wan6DefaultGateway = dataBinding.wan6ModelParent.staticIpInclude.defaultGateway
        val wan6PrefixLength = dataBinding.wan6ModelParent.staticIpInclude.prefixLength
        val wan6PrimaryDns = dataBinding.wan6ModelParent.staticIpInclude.primaryDns
        val wan6SecondaryDns = dataBinding.wan6ModelParent.staticIpInclude.secondaryDns
        val ipv6Enable = dataBinding.switchControl.isChecked

        // The enable flag is written to the IPv6 object before validation, so it stays 1 even when
        // a later check returns early.
        if (ipv6Enable) {
            viewModel.wanIpv6.value?.apply {
                enable = 1
            }
            // Addresses are required and copied only in static mode, which is the only mode where
            // applyWan6Type makes this group visible.
            if (dataBinding.wan6ModelParent.staticIpInclude.root.isVisible) {
                if (wan6IpAddress.text.trim().isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                    KeyboardUtil.focus(wan6IpAddress)
                    return
                }
                if (!InputValidator.isValidIpv6(wan6IpAddress.text.trim().toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    KeyboardUtil.focus(wan6IpAddress)
                    return
                }
                if (wan6DefaultGateway.text.trim().isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_gateway)
                    KeyboardUtil.focus(wan6DefaultGateway)
                    return;
                }
                // Validated only while the row is visible. When it is hidden, its current text,
                // usually the loaded value, is still copied into prefixLen below.
                if (wan6PrefixLength.isVisible) {
                    if (wan6PrefixLength.text.trim().isEmpty()) {
                        ToastUtils.showToast(R.string.app_illegal_input_hint_prefix_length)
                        KeyboardUtil.focus(wan6PrefixLength)
                        return;
                    }
                    if (!InputValidator.isValidPrefixLength(wan6PrefixLength.text.trim().toString())) {
                        ToastUtils.showToast(R.string.app_illegal_input_hint_prefix_length)
                        KeyboardUtil.focus(wan6PrefixLength)
                        return;
                    }
                }
                // Gateway format is checked after the prefix length, so an empty prefix is
                // reported before a malformed gateway.
                if (!InputValidator.isValidIpv6(wan6DefaultGateway.text.trim().toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_gateway)
                    KeyboardUtil.focus(wan6DefaultGateway)
                    return;
                }
                if (wan6PrimaryDns.text.trim().isEmpty()) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_primary_dns)
                    KeyboardUtil.focus(wan6PrimaryDns)
                    return;
                }
                if (!InputValidator.isValidIpv6(wan6PrimaryDns.text.trim().toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_primary_dns)
                    KeyboardUtil.focus(wan6PrimaryDns)
                    return;
                }
                // The secondary DNS is optional: an empty value passes, and only a non-empty value
                // must be a valid IPv6 address.
                if (wan6SecondaryDns.text.trim().isNotEmpty() && !InputValidator.isValidIpv6(wan6SecondaryDns.text.trim().toString())) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_secondary_dns)
                    KeyboardUtil.focus(wan6SecondaryDns)
                    return;
                }
                // Reached only after every visible check passed. All values are stored trimmed.
                viewModel.wanIpv6.value?.apply {
                    ipAddress = wan6IpAddress.text.trim().toString()
                    gateway = wan6DefaultGateway.text.trim().toString()
                    prefixLen = wan6PrefixLength.text.trim().toString()
                    primaryDNS = wan6PrimaryDns.text.trim().toString()
                    secondaryDNS = wan6SecondaryDns.text.trim().toString()
                }
            }
        } else {
            viewModel.wanIpv6.value?.apply {
                enable = 0
            }
        }
        // ipv4
        when(viewModel.wanIpv4.value?.mode) {
            // DHCP (0) and bridge (2) have no fields, so they save at once. A null object or a
            // mode outside 0–3 matches no branch, and nothing is saved.
            0 -> {
                saveAndRestart()
            }
            1 -> {
                // These PPPoE checks and the copy below do not trim, so a username of spaces
                // passes and is stored as typed.
                if (pppoeUsername.text.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_pppoe_account)
                    KeyboardUtil.focus(pppoeUsername)
                    return
                }
                if (pppoePassword.text.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_password)
                    KeyboardUtil.focus(pppoePassword)
                    return
                }
                // saveAndRestart runs inside apply, so it is skipped when wanIpv4 holds no object.
                viewModel.wanIpv4.value?.apply {
                    pppUsername = pppoeUsername.text.toString()
                    pppPassword = pppoePassword.text.toString()
                    saveAndRestart()
                }
            }
            2 -> {
                saveAndRestart()
            }
            3 -> {
                // Trimmed once here, and the trimmed values are both validated and stored.
                val ip = ipv4Ip.text.toString().trim()
                val mask = ipv4Mask.text.toString().trim()
                val gateWay = ipv4GateWay.text.toString().trim()
                val dns = ipv4Dns.text.toString().trim()
                val backupDns = ipv4BackupDns.text.toString().trim()

                if (ip.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                    KeyboardUtil.focus(ipv4Ip)
                    return
                }
                if (!InputValidator.isValidIp(ip)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    KeyboardUtil.focus(ipv4Ip)
                    return
                }
                if (mask.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_subnet_mask)
                    KeyboardUtil.focus(ipv4Mask)
                    return
                }
                if (!InputValidator.isValidSubnetMask(mask)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_subnet_mask)
                    KeyboardUtil.focus(ipv4Mask)
                    return
                }
                if (gateWay.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_gateway)
                    KeyboardUtil.focus(ipv4GateWay)
                    return
                }
                if (!InputValidator.isValidIp(gateWay)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_gateway)
                    KeyboardUtil.focus(ipv4GateWay)
                    return
                }
                // The primary DNS is mandatory, and an empty value gets the same illegal-input
                // hint as a malformed one.
                if (dns.isEmpty() || !InputValidator.isValidIp(dns) ) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_primary_dns)
                    KeyboardUtil.focus(ipv4Dns)
                    return
                }
                if (backupDns.isNotEmpty() && !InputValidator.isValidIp(backupDns)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_secondary_dns)
                    KeyboardUtil.focus(ipv4BackupDns)
                    return;
                }

                // The IPv4 object is written only after all checks pass, then the save starts.
                viewModel.wanIpv4.value?.apply {
                    ipAddress = ip
                    subnetMask = mask
                    gateway = gateWay
                    primaryDNS = dns
                    secondaryDNS = backupDns
                    saveAndRestart()
                }
            }
        }
    }

    /**
     * Shows or hides the whole IPv6 mode block. The mode values on the object are left as they
     * are.
     */
    private fun onWan6SwitchChanged(dataBinding: SwitchSettingsBinding, buttonView: CompoundButton, isChecked: Boolean) {
        dataBinding.wan6ModelParent.root.isVisible = isChecked
    }

    /**
     * Hands the view model a LoadingDialog tied to this lifecycle. It runs once per onCreate,
     * through the post there.
     */
    private fun showLoading() {
        viewModel.saveWanWithCallback( LoadingDialog(this, lifecycle) )
    }

    /**
     * Shows the label, picks the IPv4 field group and writes the matching mode. Matching is by
     * exact localized text, so a label not in connectTypes, including "", falls to the last branch
     * and sets mode 0.
     */
    private fun applyConnectType(type: String) {
        dataBinding.titleText.text = type
        // The shared static-address layout also carries prefix-length views, which IPv4 does not
        // use because it has a subnet mask, so they are hidden for every type.
        ClickThrottle.hide(dataBinding.staticIpParent.prefixTitle)
        ClickThrottle.hide(dataBinding.staticIpParent.prefixLength)
        if (type == getString(R.string.setting_internet_setting_connection_type_pppoe)) {
            dataBinding.pppoeParent.root.isVisible = true
            dataBinding.staticIpParent.root.isVisible = false
            dataBinding.connectTypeTips.isVisible = false
            viewModel.wanIpv4.value?.mode = 1
        } else if (type == getString(R.string.setting_internet_setting_connection_type_state_ip)) {
            dataBinding.staticIpParent.root.isVisible = true
            dataBinding.pppoeParent.root.isVisible = false
            dataBinding.connectTypeTips.isVisible = false
            viewModel.wanIpv4.value?.mode = 3
        } else {
            dataBinding.staticIpParent.root.isVisible = false
            dataBinding.pppoeParent.root.isVisible = false
            dataBinding.connectTypeTips.isVisible = true
            if (type == getString(R.string.setting_internet_setting_connection_type_bridge)) {
                viewModel.wanIpv4.value?.mode = 2
            } else {
                viewModel.wanIpv4.value?.mode = 0
            }
        }
    }

    /**
     * Two stages: saveWanSettings stores the settings, then a restart dialog lets the user choose.
     * Cancel closes the screen with the settings stored but not applied. Confirm runs
     * applyWanSettings with a loading dialog on the dialog's context.
     */
    private fun saveAndRestart() {
        viewModel.saveWanSettings(LoadingDialog(this, lifecycle)) {
            val dialog = RestartRouterDialog(this)
            dialog.setCancelButton {
                finish()
            }
            dialog.setPositiveButton {
                // 重启路由器
                viewModel.applyWanSettings(LoadingDialog(dialog.context, lifecycle)) {
                    // Shown after applyWanSettings completes. Confirming it closes the screen.
                    AlertDialog.Builder(this)
                        .setMessage( R.string.internetSet_successtip )
                        .setPositiveButton(R.string.app_button_confirm) { dialog, which ->
                            finish()
                        }
                        .show()
                }
            }
            dialog.show()
        }
    }

    /**
     * Shows the IPv6 label, toggles the static group and tips, and writes the mode using the V1 or
     * non-V1 numbering. The shared static layout's subnet-mask views are hidden because IPv6 uses
     * a prefix length.
     */
    @SuppressLint("WrongConstant")
    private fun applyWan6Type(type: String) {
        dataBinding.wan6ModelParent.wan6ModeText.text = type
        ClickThrottle.hide(dataBinding.wan6ModelParent.staticIpInclude.subMask)
        ClickThrottle.hide(dataBinding.wan6ModelParent.staticIpInclude.subMaskTitle)
        // V1 numbering: static 2, DHCP 1, SLAAC 3.
        if (viewModel.routerInfo.value?.isApiVersionV1() == true) {
            if (type == getString(R.string.setting_internet_setting_wan6_mode_state_ip)) {
                dataBinding.wan6ModelParent.staticIpInclude.root.isVisible = true
                dataBinding.wan6ModelParent.wan6ConnectionTips.isVisible = false
                viewModel.wanIpv6.value?.apply {
                    mode = 2
                }
            } else {
                dataBinding.wan6ModelParent.staticIpInclude.root.isVisible = false
                dataBinding.wan6ModelParent.wan6ConnectionTips.isVisible = true
                // An empty or unmatched label on V1 hides the static group but leaves the existing
                // mode unchanged. For example, mode 0 loaded from the router stays 0.
                if (type == getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_dhcp)) {
                    viewModel.wanIpv6.value?.apply {
                        mode = 1
                    }
                } else if (type == getString(R.string.setting_internet_setting_wan6_mode_dynamic_ip_slaac)) {
                    viewModel.wanIpv6.value?.apply {
                        mode = 3
                    }
                }
            }
        } else {
            // Non-V1 numbering: static 3, and any other label, including "", sets 0.
            if (type == getString(R.string.setting_internet_setting_wan6_mode_state_ip)) {
                dataBinding.wan6ModelParent.staticIpInclude.root.isVisible = true
                dataBinding.wan6ModelParent.wan6ConnectionTips.isVisible = false
                viewModel.wanIpv6.value?.apply {
                    mode = 3
                }
            } else {
                dataBinding.wan6ModelParent.staticIpInclude.root.isVisible = false
                dataBinding.wan6ModelParent.wan6ConnectionTips.isVisible = true
                viewModel.wanIpv6.value?.apply {
                    mode = 0
                }
            }
        }
    }
}
