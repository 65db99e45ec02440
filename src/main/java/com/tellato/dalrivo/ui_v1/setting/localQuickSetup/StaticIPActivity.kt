/*
 * Collects static IPv4 WAN settings, validates them, saves them through the view model, and then
 * opens the wireless setup step with mode 3. onCreate places the admin user and topology on the
 * view model and loads the current WAN settings. The wanIpv4 observer then fills the five address
 * fields. Tapping blurLayout runs validateAndApply, which copies the input into the loaded wanIpv4
 * and calls saveWanSettings. Its success callback launches SetWirelessActivity.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseStaticIpBinding
import toast.ToastUtils
import app.core.UserManager
import app.util.InputValidator
import app.util.KeyboardUtil
import app.mesh.wanconfig.MeshWanViewModel
import click.ClickThrottle

/**
 * 只负责「静态 IP」的输入+保存。
 * 完成后跳到 [SetWirelessActivity]，携带 internetMode=3
 */
class StaticIPActivity : DataBindingActivity<BaseStaticIpBinding>() {

    /**
     * Shared by the observer, the load and the save, so the copied wanIpv4 is the value that
     * saveWanSettings sees.
     */
    private val viewModel: MeshWanViewModel by lazy { createViewModel(MeshWanViewModel::class.java) }

    /**
     * Null if the extra is missing or of another type; it is stored on the view model and
     * forwarded to the next screen.
     */
    private val topologyInfo by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    override fun getContentViewID() = R.layout.activity_static_ipactivity
    override fun initListeners() {
        super.initListeners()
        // Every emission overwrites all five fields with the loaded values.
        viewModel.wanIpv4.observe(this) { showWanIpv4(it) }
        // Tapping this layout is the only path to validation and saving in this screen.
        dataBinding.blurLayout.setOnClickListener {
            validateAndApply()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.internetSet_static))
        ClickThrottle.hide(dataBinding.staticIpInclude.prefixTitle)
        ClickThrottle.hide(dataBinding.staticIpInclude.prefixLength)
        viewModel.adminUser.value = UserManager.currentUserLiveData.value?.localUser
        // Admin user and topology are placed on the view model before loadWanSettings is started.
        viewModel.routerTopology.value = topologyInfo
        viewModel.loadWanSettings(LoadingDialog(this, lifecycle))
    }

    /**
     * 校验输入并发起 saveWanSettings。
     * 成功回调里跳 SetWirelessActivity。
     */
    private fun validateAndApply() = with(dataBinding.staticIpInclude) {
        // These raw strings, not the trimmed copies used in some checks below, are what the copy
        // into wanIpv4 stores.
        val ipStr = ipAddress.text.toString()
        val subIpStr = subMask.text.toString()
        val gateStr = defaultGateway.text.toString()
        val dnsStr = primaryDns.text.toString()
        val dns1Str = secondaryDns.text.toString()
        // Order: IP, gateway, subnet mask, primary DNS, secondary DNS; the first failure shows a
        // toast, opens the keyboard on that field and returns from with, so nothing is saved.
        when {
            TextUtils.isEmpty(ipStr.trim()) -> {
                ToastUtils.showToast(R.string.app_empty_input_hint_ip); KeyboardUtil.showKeyboard(ipAddress); return@with
            }
            !InputValidator.isValidIp(ipStr.trim()) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_ip); KeyboardUtil.showKeyboard(ipAddress); return@with
            }
            TextUtils.isEmpty(gateStr.trim()) -> {
                ToastUtils.showToast(R.string.app_empty_input_hint_gateway); KeyboardUtil.showKeyboard(defaultGateway); return@with
            }
            !InputValidator.isValidIp(gateStr.trim()) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_gateway); KeyboardUtil.showKeyboard(defaultGateway); return@with
            }
            // The mask is not trimmed, so a field of only spaces counts as non-empty and goes
            // straight to isValidSubnetMask.
            TextUtils.isEmpty(subIpStr) -> {
                ToastUtils.showToast(R.string.app_empty_input_hint_subnet_mask); KeyboardUtil.showKeyboard(subMask); return@with
            }
            !InputValidator.isValidSubnetMask(subIpStr) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_subnet_mask); KeyboardUtil.showKeyboard(subMask); return@with
            }
            // Primary DNS is required, and an empty value and an invalid one share the same
            // message.
            TextUtils.isEmpty(dnsStr) || !InputValidator.isValidIp(dnsStr.trim()) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_primary_dns); KeyboardUtil.showKeyboard(primaryDns); return@with
            }
            // Secondary DNS is optional: blank after trimming skips the check, otherwise it must
            // be a valid IP.
            dns1Str.trim().isNotEmpty() && !InputValidator.isValidIp(dns1Str.trim()) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_secondary_dns); KeyboardUtil.showKeyboard(secondaryDns); return@with
            }
        }
        // If nothing has loaded, wanIpv4 stays null and saveWanSettings still runs.
        viewModel.wanIpv4.value = viewModel.wanIpv4.value?.copy(ipAddress = ipStr, subnetMask = subIpStr, gateway = gateStr, primaryDNS = dnsStr, secondaryDNS = dns1Str)
        // On success, the wireless step opens with mode 3; this screen is not finished and stays
        // below it.
        viewModel.saveWanSettings(LoadingDialog(this@StaticIPActivity, lifecycle)) {
            SetWirelessActivity.launch(this@StaticIPActivity, topologyInfo, 3)
        }
    }

    private fun showWanIpv4(it: MeshWanIpv4?) {
        // Null emissions are ignored, and null fields are shown as empty text.
        if (it == null) return
        dataBinding.staticIpInclude.ipAddress.setText(it.ipAddress ?: "")
        dataBinding.staticIpInclude.subMask.setText(it.subnetMask ?: "")
        dataBinding.staticIpInclude.defaultGateway.setText(it.gateway ?: "")
        dataBinding.staticIpInclude.primaryDns.setText(it.primaryDNS ?: "")
        dataBinding.staticIpInclude.secondaryDns.setText(it.secondaryDNS ?: "")
    }

    companion object {
        /**
         * Same flags as the wireless screen: NEW_TASK only for a non-Activity context, and
         * CLEAR_TOP plus SINGLE_TOP reuse an existing instance.
         */
        fun launch(context: Context, topologyInfo: MasterRouterTopologyInfo?) {
            context.startActivity(
                Intent(context, StaticIPActivity::class.java)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("MasterRouterTopologyInfo", topologyInfo)
            )
        }
    }
}
