/*
 * Lets the user pick a WAN connection mode, fill in its settings and submit them through
 * QuickSetupViewModel. initView assigns the view model to the binding, and observeData then
 * observes its wanIpv4 LiveData; each emitted value goes to showWanIpv4, which selects the mode
 * card and fills all seven fields. Pressing Enter in a field moves focus to the first empty field
 * of that form, or clicks save once every field has text. onSubmitClick validates the form for the
 * current mode, writes the values into the same wanIpv4 object and calls applyWanIpv4 with a
 * lifecycle-bound LoadingDialog.
 */
package app.network

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.WifiSetupBinding
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil

/**
 * WAN连接设置页面
 * 配置DHCP/PPPoE/Static三种模式
 */
class WanSettingFragment : BaseBindingFragment<WifiSetupBinding>() {

    /**
     * 观察数据变化
     * 设置输入框回车监听和保存按钮点击
     */
    override fun observeData() {
        // Every listener below hangs off safe calls on binding, so none is attached if the binding
        // is null. The observer also needs binding.viewModel, which initView assigns.
        super.observeData()
        // 观察WAN配置数据变化
        binding?.viewModel?.wanIpv4?.observe(this) { wanIpv4 ->
            // 更新UI显示
            showWanIpv4(wanIpv4)
        }

        // 设置Static模式输入框回车监听
        binding?.ipInput?.setOnEnterListener {
            onStaticFieldDone()
        }
        binding?.confirmInput?.setOnEnterListener {
            onStaticFieldDone()
        }
        binding?.macInput?.setOnEnterListener {
            onStaticFieldDone()
        }
        binding?.ssidInput?.setOnEnterListener {
            onStaticFieldDone()
        }
        binding?.nameInput?.setOnEnterListener {
            onStaticFieldDone()
        }

        // 设置PPPoE模式输入框回车监听
        binding?.gatewayInput?.apply {
            setOnEnterListener {
                onPppoeFieldDone()
            }
            // Both PPPoE inputs are capped at 64 characters and get the numeric filter enabled.
            setMaxInputLength(64)
            setNumericFilterEnabled(true)
        }
        binding?.passwordInput?.apply {
            setOnEnterListener {
                onPppoeFieldDone()
            }
            setMaxInputLength(64)
            setNumericFilterEnabled(true)
        }

        // 设置保存按钮
        binding?.saveButton?.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * 静态模式字段回车处理
     * 跳转到第一个未填写项
     */
    private fun onStaticFieldDone() {
        focusFirstEmptyStaticField()
    }

    /**
     * PPPoE模式字段回车处理
     * 跳转到第一个未填写项
     */
    private fun onPppoeFieldDone() {
        focusPppoeField()
    }

    /**
     * 初始化视图
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        super.initView(contentView, savedInstanceState)
        // The view model comes from findViewModel rather than being created here, so this page
        // works on the wanIpv4 instance that call returns.
        binding?.viewModel = findViewModel(QuickSetupViewModel::class.java)
    }

    /**
     * 获取布局ID
     */
    override fun getContentViewID(): Int {
        return R.layout.ui_master_quick_internet_setting
    }

    /**
     * 更新WAN配置UI
     * 根据模式切换卡片选中状态和显示对应配置表单
     * @param wanIpv4 WAN配置数据
     */
    private fun showWanIpv4(wanIpv4: MeshWanIpv4?) {
        // A null value is ignored and leaves the screen unchanged.
        wanIpv4?.let {
            // Modes 0, 1 and 3 each select exactly one card. Any other mode selects no card and
            // hides both footerLayout and formLayout. Mode 3 shows the address form and mode 1
            // shows the username/password form.
            binding?.radioHead?.isSelected= it.mode == 0
            binding?.thirdRadioHead?.isSelected = it.mode == 3
            binding?.footerLayout?.isVisible = it.mode== 3
            binding?.secondRadioHead?.isSelected = it.mode == 1
            binding?.formLayout?.isVisible= it.mode== 1


            // All seven fields are filled whatever the mode, so a hidden form still holds its
            // values. The mapping is not by name: confirmInput holds the subnet mask, macInput the
            // gateway, ssidInput and nameInput the two DNS servers, and gatewayInput the PPPoE
            // username.
            binding?.ipInput?.editText?.setText(it.ipAddress)
            binding?.confirmInput?.editText?.setText(it.subnetMask)
            binding?.macInput?.editText?.setText(it.gateway)
            binding?.ssidInput?.editText?.setText(it.primaryDNS)
            binding?.nameInput?.editText?.setText(it.secondaryDNS)
            binding?.gatewayInput?.editText?.setText(it.pppUsername)
            binding?.passwordInput?.editText?.setText(it.pppPassword)
        }

    }

    /**
     * 应用WAN配置点击事件
     * 校验并保存配置
     * @param view 点击视图
     */
    private fun onSubmitClick(view: View) {
        // When ClickThrottle.check returns null the click is dropped. This covers clicks from
        // performClick in the focus helpers too.
        if (ClickThrottle.check(view) == null) return
        val binding = this.binding ?: return
        val viewModel = binding.viewModel ?: return

        // Text is trimmed before any check, so input made only of spaces counts as empty.
        KeyboardUtil.hideKeyboard(binding.ipInput.editText)
        val ip = binding.ipInput.editText.text.trim().toString()
        val subnetMask = binding.confirmInput.editText.text.trim().toString()
        val gateway = binding.macInput.editText.text.trim().toString()
        val primaryDNS = binding.ssidInput.editText.text.trim().toString()
        val secondaryDNS = binding.nameInput.editText.text.trim().toString()
        val pppUsername = binding.gatewayInput.editText.text.trim().toString()
        val pppPassword = binding.passwordInput.editText.text.trim().toString()

        // Values are written straight into the object already held as wanIpv4.value, with no new
        // instance and no setValue call.
        val wanIpv4 = viewModel.wanIpv4.value
        if (wanIpv4 != null) {
            when(wanIpv4.mode){
                // Mode 0 submits at once, with no field checks.
                0->{
                    viewModel.applyWanIpv4(LoadingDialog(view.context).bindLifecycle(lifecycle))
                    return
                }
                3->{
                    when {
                        ip.isEmpty() -> {
                            ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                            binding.ipInput.showKeyboard()
                        }

                        !InputValidator.isValidIp(ip) -> {
                            ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                            binding.ipInput.showKeyboard()
                        }

                        subnetMask.isEmpty() -> {
                            ToastUtils.showToast(R.string.app_empty_input_hint_subnet_mask)
                            binding.confirmInput.showKeyboard()
                        }

                        !InputValidator.isValidSubnetMask(subnetMask) -> {
                            ToastUtils.showToast(R.string.app_illegal_input_hint_subnet_mask)
                            binding.confirmInput.showKeyboard()
                        }

                        gateway.isEmpty() -> {
                            ToastUtils.showToast(R.string.app_empty_input_hint_gateway)
                            binding.macInput.showKeyboard()
                        }

                        !InputValidator.isValidIp(gateway) -> {
                            ToastUtils.showToast(R.string.app_illegal_input_hint_gateway)
                            binding.macInput.showKeyboard()
                        }

                        primaryDNS.isNotEmpty() && !InputValidator.isValidIp(primaryDNS) -> {
                            ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                            binding.ssidInput.showKeyboard()
                        }

                        secondaryDNS.isNotEmpty() && !InputValidator.isValidIp(secondaryDNS) -> {
                            ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                            binding.nameInput.showKeyboard()
                        }

                        else -> {
                            wanIpv4.ipAddress = ip
                            wanIpv4.subnetMask = subnetMask
                            wanIpv4.gateway = gateway
                            wanIpv4.primaryDNS = primaryDNS
                            wanIpv4.secondaryDNS = secondaryDNS
                            viewModel.applyWanIpv4(LoadingDialog(view.context).bindLifecycle(lifecycle))
                            return
                        }
                    }
                }
                1->{
                    when {
                        // The username is checked before the password, and only emptiness is
                        // checked.
                        pppUsername.isEmpty() -> {
                            ToastUtils.showToast(R.string.app_empty_input_hint_pppoe_account)
                            binding.gatewayInput.showKeyboard()
                        }

                        pppPassword.isEmpty() -> {
                            ToastUtils.showToast(R.string.app_empty_input_hint_password)
                            binding.passwordInput.showKeyboard()
                        }

                        else -> {
                            wanIpv4.pppUsername = pppUsername
                            wanIpv4.pppPassword = pppPassword
                            viewModel.applyWanIpv4(LoadingDialog(view.context).bindLifecycle(lifecycle))
                            return
                        }
                    }
                }
            }
        }
        // 未提交时延迟重新弹出键盘
        binding.ipInput.editText.postDelayed({
            KeyboardUtil.showKeyboard(binding.ipInput.editText)
        }, 500)

    }

    /**
     * 聚焦到PPPoE模式的第一个未填写项
     */
    fun focusPppoeField() {
        val binding = this.binding ?: return
        when {
            // The fields are tried in form order. A username of "user" with an empty password
            // focuses passwordInput, and with both filled it clicks save, which runs
            // onSubmitClick.
            binding.gatewayInput.editText.text.trim().toString().isEmpty() -> binding.gatewayInput.editText.requestFocus()
            binding.passwordInput.editText.text.trim().toString().isEmpty() -> binding.passwordInput.editText.requestFocus()
            else -> binding.saveButton.performClick()
        }
    }

    /**
     * 聚焦到Static模式的第一个未填写项
     */
    fun focusFirstEmptyStaticField() {
        val binding = this.binding ?: return
        when {
            // The order follows the address form from top to bottom. The optional DNS fields are
            // included too, so Enter stops at an empty DNS field before it submits, even though
            // onSubmitClick would accept it empty.
            binding.ipInput.editText.text.trim().toString().isEmpty() -> binding.ipInput.editText.requestFocus()
            binding.confirmInput.editText.text.trim().toString().isEmpty() -> binding.confirmInput.editText.requestFocus()
            binding.macInput.editText.text.trim().toString().isEmpty() -> binding.macInput.editText.requestFocus()
            binding.ssidInput.editText.text.trim().toString().isEmpty() -> binding.ssidInput.editText.requestFocus()
            binding.nameInput.editText.text.trim().toString().isEmpty() -> binding.nameInput.editText.requestFocus()
            else -> binding.saveButton.performClick()
        }
    }
}
