/*
 * Edits the guest Wi-Fi network of the master router: the SSID and password for 2.4G and 5G, a
 * mode in which 5G reuses the 2.4G values, and shared transmit and receive rate limits. initView
 * sets MeshWifiViewModel as the binding's settings, and observeData wires the click handlers and
 * the LiveData observers that copy Wi-Fi and limit data into the inputs. A non-null topology value
 * starts loadInitData. Saving validates the form and writes the values into the LiveData objects
 * in place. It then compares their JSON with the view model's stored texts and calls saveSettings,
 * then saveWifiInfo, before finishing the activity.
 */
package app.mesh.wifi

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.mesh.MeshWifiLimitConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import click.ClickThrottle
import app.util.GsonHolder
import app.databinding.WifiSettingsBinding4
import helper.MeshWifiInfoHelper
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil

/**
 * Guest Wi-Fi Fragment（Master）：访客网络配置
 *
 * - 2.4G/5G 访客 Wi-Fi 名称、密码设置，支持 2.4G/5G 一致模式
 * - 访客网络开关选中时展示速率限制区域
 * - 保存仅在 Wi-Fi 信息或速率限制存在变更时提交
 */
class GuestNetworkFragment : FinishOnFailureFragment<WifiSettingsBinding4>() {

    override fun observeData() {
        super.observeData()
        binding?.apply {
            // The limit area starts hidden and is shown only when onLimitConfigChanged sees the
            // 2.4G guest limit enabled.
            extraLayout.visibility = View.GONE

            // 顶部返回按钮
            titleBar.mIcon.setOnClickListener { v ->
                onCloseClick(v)
            }

            // 访客网络开关
            icon.setOnClickListener { v ->
                onSpeedLimitSwitchClick(v)
            }

            // 模式切换（非一样 ↔ 一样）
            closeIcon.setOnClickListener { v ->
                onModeToggle(v)
            }

            // 2.4G 名称、密码
            hostInput.apply {
                // Enter in any field moves focus to the first empty field, or hides the keyboard
                // when every required field is filled.
                setOnEnterListener { focusFirstEmptyField() }
                // SSIDs are capped at 32 characters and passwords at 63, and the same caps are
                // applied to the 5G inputs below.
                setMaxInputLength(32)
                setNumericFilterEnabled(true)
            }
            passwordInput24g.apply {
                setOnEnterListener { focusFirstEmptyField() }
                setMaxInputLength(63)
                setNumericFilterEnabled(true)
            }

            // 5G 名称、密码
            nameInput.apply {
                setOnEnterListener { focusFirstEmptyField() }
                setMaxInputLength(32)
                setNumericFilterEnabled(true)
            }
            passwordInput.apply {
                setOnEnterListener { focusFirstEmptyField() }
                setMaxInputLength(63)
                setNumericFilterEnabled(true)
            }

            // 速率限制开关与输入
            extraIcon.setOnClickListener { v ->
                onGuestLimitToggle(v)
            }
            // portInput holds the transmit rate and ssidInput the receive rate, as onSaveClick
            // writes them to txRateLimit and rxRateLimit.
            portInput.apply {
                // 发送速率限制，仅数字
                editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                setOnEnterListener { focusFirstEmptyField() }
            }
            ssidInput.apply {
                editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                setOnEnterListener { focusFirstEmptyField() }
            }

            // 保存按钮
            saveButton.setOnClickListener { v ->
                onSaveClick(v)
            }

            // 失败重试
            dataInitView.setOnReloadListener {
                // Retry runs the same loading path as the first load.
                loadInitData()
            }
        }

        // Observers are attached only if initView has already set settings; with settings null
        // this block does nothing.
        binding?.settings?.apply {

            // ipv4Mode is used as the loading flag that hides the bottom area.
            ipv4Mode.observe(viewLifecycleOwner) { loading -> onLoadingChanged(loading) }

            // Each non-null topology value reloads the page data, so a second topology update
            // triggers a second load.
            routerInfo.observe(viewLifecycleOwner) { topology -> onTopologyChanged(topology) }

            credentialsMatch.observe(viewLifecycleOwner) { credentialsMatch -> onModeChanged(credentialsMatch) }

            wifiInfoLiveData.observe(viewLifecycleOwner) { wifiInfo -> onWifiInfoChanged(wifiInfo) }

            limitConfigLiveData.observe(viewLifecycleOwner) { limitConfig -> onLimitConfigChanged(limitConfig) }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        // settings must be set here, because observeData and every handler reach the view model
        // through binding.settings.
        binding?.settings = getViewModel(MeshWifiViewModel::class.java)
        binding?.settings?.apply {
            // 传入页面参数
            restoreFromBundle(argsBundle)
            // 绑定页面生命周期
            bindLifecycle(lifecycle)
        }
    }

    /**
     * 展示 Loading 浮层并加载页面数据
     */
    fun loadInitData() {
        val hostActivity = activity
        // Without a host activity no LoadingDialog can be built, so nothing is loaded.
        if (hostActivity != null) {
            binding?.apply {
                this.settings?.runWithLoading(LoadingDialog(hostActivity, lifecycle), dataInitView)
            }
        }
    }

    /**
     * 标题栏返回按钮：关闭页面
     */
    private fun onCloseClick(v: View) {
        // A null result from ClickThrottle.check drops the click; every click handler here starts
        // with this guard.
        if (ClickThrottle.check(v) == null) return
        activity?.finish()
    }

    /**
     * 速率限制开关：同时开启/关闭 2.4G 与 5G 访客速率限制
     */
    private fun onGuestLimitToggle(v: View) {
        if (ClickThrottle.check(v) == null) return
        // The view itself is not toggled here. The new state goes into both bands' enable flags,
        // and posting the same object makes onLimitConfigChanged update the switch and the area.
        // For example, a click on an unselected switch sets both flags to 1.
        val selected = !v.isSelected
        binding?.settings?.limitConfigLiveData?.value?.let {
            it.guest2GLimit.enable = if (selected) 1 else 0
            it.guest5GLimit.enable = if (selected) 1 else 0
            binding?.settings?.limitConfigLiveData?.postValue(it)
        }
    }

    /**
     * 速率限制配置变更时刷新开关、区域显隐与输入框
     */
    private fun onLimitConfigChanged(limitConfig: MeshWifiLimitConfig?) {
        // Only the 2.4G limit drives the switch and the inputs; onSaveClick later writes the same
        // tx and rx numbers into both bands.
        limitConfig?.also {
            binding?.extraIcon?.isSelected = it.guest2GLimit.enable == 1
            binding?.extraLayout?.visibility = if (it.guest2GLimit.enable == 1) View.VISIBLE else View.GONE
            // A null rate shows as an empty field, which saves as 0.
            binding?.portInput?.editText?.setText(it.guest2GLimit.txRateLimit?.toString() ?: "")
            binding?.ssidInput?.editText?.setText(it.guest2GLimit.rxRateLimit?.toString() ?: "")
        }
    }

    /**
     * 访客网络开关：切换选中状态并刷新速率限制区域显隐
     */
    private fun onSpeedLimitSwitchClick(v: View) {
        if (ClickThrottle.check(v) == null) return
        // Only the view state flips here; the guest enable flag reaches the Wi-Fi model only when
        // onSaveClick runs.
        v.isSelected = !v.isSelected
        updateSpeedLimitVisibility()
    }

    /**
     * 一样/非一样 模式切换：
     * 当前为 1（一样）时切换为 0，否则切换为 1
     */
    private fun onModeToggle(v: View) {
        if (ClickThrottle.check(v) == null) return
        // A null mode becomes 1. Otherwise 1 becomes 0 and any other value becomes 1, so 0→1 and
        // 2→1. The observer then calls onModeChanged.
        binding?.apply {
            (settings?.credentialsMatch?.value?.let { if (it == 1) 0 else 1 }
                ?: 1).also { settings?.credentialsMatch?.postValue(it) }
        }
    }

    /**
     * 加载中隐藏底部区域
     */
    private fun onLoadingChanged(loading: Boolean?) {
        // Null or false shows the bottom area; only true hides it.
        binding?.bottomLayout?.visibility = if (loading == true) View.GONE else View.VISIBLE
    }

    /**
     * 拓扑信息到达后加载页面数据
     */
    private fun onTopologyChanged(topology: MasterRouterTopologyInfo?) {
        if (topology != null) {
            loadInitData()
        }
    }

    /**
     * 模式变更：
     * 一样模式（1）隐藏 footerText、contentLayout 并选中切换按钮；
     * 非一样模式（0）则显示并取消选中
     */
    private fun onModeChanged(mode: Int?) {
        // Values other than 0 and 1 leave the views unchanged.
        if (mode == null) return
        binding?.apply {
            when (mode) {
                // 非一样
                0 -> {
                    footerText.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                    closeIcon.isSelected = false
                }
                // 一样
                1 -> {
                    footerText.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    closeIcon.isSelected = true
                }
            }
        }
    }

    /**
     * Wi-Fi 信息变更时刷新访客网络开关与名称、密码输入框
     * @param wifiInfo Wi-Fi 信息
     */
    private fun onWifiInfoChanged(wifiInfo: MeshWifiInfo?) {
        wifiInfo?.also {
            // 2.4G 访客网络信息
            val g24 = MeshWifiInfoHelper.getIpv4Info(it, 1)

            binding?.apply {
                // 访客网络开关状态
                icon.isSelected = g24.enable == 1
                // 速率限制显隐
                updateSpeedLimitVisibility()

                // 基础信息设置
                hostInput.editText.setText(g24.ssid)
                passwordInput24g.editText.setText(g24.password)
            }
            val g5 = MeshWifiInfoHelper.getIpv4Info(it, 3)
            binding?.apply {
                nameInput.editText.setText(g5.ssid)
                passwordInput.editText.setText(g5.password)
            }
        }
    }

    /**
     * 速率限制显隐更新
     */
    private fun updateSpeedLimitVisibility() {
        binding?.apply {
            ClickThrottle.setVisible(speedLimitGroup, icon.isSelected)
        }
    }

    /**
     * 保存
     */
    private fun onSaveClick(v: View) {
        if (ClickThrottle.check(v) == null) return
        binding?.apply {
            // 收起键盘
            KeyboardUtil.hideKeyboard(hostInput.editText)
            // The guest switch state is read once here and applied to both bands below.
            val guestEnabled = icon.isSelected

            // 当前表单值（基础信息）
            val hostSsid = hostInput.editText.text.toString().trim()
            val hostPassword = passwordInput24g.editText.text.toString().trim()
            var sameName5g = nameInput.editText.text.toString().trim()
            var samePassword5g = passwordInput.editText.text.toString().trim()
            // Checks run in order: 2.4G SSID, then 2.4G password, then 5G SSID and 5G password.
            // The first failure shows a toast, opens the keyboard on that field and stops the
            // save.
            if (hostSsid.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                hostInput.showKeyboard()
                return
            } else if (!InputValidator.isValidSsid(hostSsid)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                hostInput.showKeyboard()
                return
            }
            if (hostPassword.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_password)
                passwordInput24g.showKeyboard()
                return
            } else if (!InputValidator.isValidPassword(hostPassword)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                passwordInput24g.showKeyboard()
                return
            }
            // 一样模式：5G 使用 2.4G 的名称与密码
            if ((settings?.credentialsMatch?.value ?: 0 == 1)) {
                sameName5g = hostSsid
                samePassword5g = hostPassword
            } else {
                // Two bands with the same name get a _5G suffix. "HomeGuest" becomes
                // "HomeGuest_5G", and a 32-character name is cut to 29 characters plus "_5G",
                // which is still 32. The result is written back so the field shows it.
                if (sameName5g == hostSsid) {
                    // 如果5G和2.4G名称一样， 5G变为 2.4G名称（最多保留 29 个字符） + _5G
                    sameName5g = if (sameName5g.length <= 29) {
                        "${sameName5g}_5G"
                    } else {
                        val truncated = sameName5g.substring(0, 29)
                        "${truncated}_5G"
                    }
                    nameInput.editText.setText(sameName5g)
                }
            }
            // In matching mode these checks run again on the copied 2.4G values, which have
            // already passed.
            if (sameName5g.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                nameInput.showKeyboard()
                return
            } else if (!InputValidator.isValidSsid(sameName5g)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                nameInput.showKeyboard()
                return
            }
            if (samePassword5g.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_password)
                passwordInput.showKeyboard()
                return
            } else if (!InputValidator.isValidPassword(samePassword5g)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                passwordInput.showKeyboard()
                return
            }

            // Update Wifi
            binding?.settings?.wifiInfoLiveData?.value?.apply {
                MeshWifiInfoHelper.getIpv4Info(this, 1)?.apply {
                    enable = if (guestEnabled) 1 else 0
                    ssid = hostSsid
                    password = hostPassword
                    if (guestEnabled) ssidAdvertisementEnabled = 1
                }
            }

            binding?.settings?.wifiInfoLiveData?.value?.apply {
                MeshWifiInfoHelper.getIpv4Info(this, 3)?.apply {
                    enable = if (guestEnabled) 1 else 0
                    ssid = sameName5g
                    password = samePassword5g
                    if (guestEnabled) ssidAdvertisementEnabled = 1
                }
            }

            // Update Wifi Speed Limit
            val portText = portInput.editText.text.toString().trim()
            val ssidText = ssidInput.editText.text.toString().trim()
            var port = 0
            var ssid = 0
            try {
                // Each value parses on its own, so a tx text that fails to parse leaves only tx at
                // 0 and rx keeps its own valid number. An empty field also leaves 0.
                port = portText.toIntOrNull() ?: 0
                ssid = ssidText.toIntOrNull() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both bands get the same tx and rx numbers. An empty field stores 0.
            binding?.settings?.limitConfigLiveData?.value?.also {
                it.guest2GLimit.txRateLimit = port
                it.guest2GLimit.rxRateLimit = ssid
                it.guest5GLimit.txRateLimit = port
                it.guest5GLimit.rxRateLimit = ssid
            }

            // Wi-Fi 变更：比较序列化结果
            val newWifiJson = binding?.settings?.wifiInfoLiveData?.value?.let { GsonHolder.toJson(it) }
            val wifiChanged = (newWifiJson != binding?.settings?.wifiInfoText)

            // 限制变更
            val newLimitJson = binding?.settings?.limitConfigLiveData?.value?.let { GsonHolder.toJson(it) }
            val limitChanged = (newLimitJson != binding?.settings?.limitConfigText)

            // When nothing has changed, the save returns and the page stays open.
            if (!wifiChanged && !limitChanged) return@apply
            binding?.settings?.apply {
                // saveSettings gets both change flags and its own loading dialog. Its callback
                // either saves the Wi-Fi info and then finishes, or finishes straight away when
                // only the limits changed.
                saveSettings(
                    wifiChanged, limitChanged,
                    LoadingDialog(v.context, lifecycle),
                ) {
                    // Wi-Fi 信息有变更时继续保存 Wi-Fi 信息，否则直接关闭页面
                    if (wifiChanged) {
                        binding?.settings?.saveWifiInfo(LoadingDialog(v.context, lifecycle)) {
                            activity?.finish()
                        }
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * 将焦点置到第一个未填项；全部已填则收起键盘
     */
    fun focusFirstEmptyField() {
        binding?.apply {
            // Fields are visited top to bottom. The 5G fields are skipped while closeIcon is
            // selected, which is the matching mode, and the rate fields count only while extraIcon
            // is selected. For example, with 2.4G filled, matching mode on and the limit switch
            // off, the keyboard is hidden.
            when {
                hostInput.editText.text.trim().isEmpty() -> hostInput.editText.requestFocus()
                passwordInput24g.editText.text.trim().isEmpty() -> passwordInput24g.editText.requestFocus()
                (!closeIcon.isSelected && nameInput.editText.text.trim().isEmpty()) -> nameInput.editText.requestFocus()
                (!closeIcon.isSelected && passwordInput.editText.text.trim().isEmpty()) -> passwordInput.editText.requestFocus()
                (extraIcon.isSelected && portInput.editText.text.trim().isEmpty()) -> portInput.editText.requestFocus()
                (extraIcon.isSelected && ssidInput.editText.text.trim().isEmpty()) -> ssidInput.editText.requestFocus()
                else -> KeyboardUtil.hideKeyboard(hostInput.editText)
            }
        }
    }

    companion object {

        /**
         * 跳转页面
         */
        fun launch(context: Context, data: Bundle) {
            // The bundle is passed to the hosting activity, which shows this fragment.
            CommonActivity.start(context, GuestNetworkFragment::class.java, data)
        }
    }

    /**
     * 获取 Fragment 布局 ID
     */
    override fun getContentViewID(): Int = R.layout.ui_master_guest_network
}
