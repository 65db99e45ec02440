/*
 * Lets the user set one Wi-Fi name and password for both bands, then saves the wireless settings
 * and the WAN mode passed in from the previous step. In onCreate, WAN settings and Wi-Fi info are
 * loaded through the shared view model. The wifiInfo observer then fills the name and password
 * fields from the first list entry. On save, the trimmed and validated input is written into the
 * loaded Wi-Fi object. The same click then starts saveWifiInfo, applyWanMode and saveWanSettings
 * in that order.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.ActivitySetWirelessBinding
import helper.MeshWifiInfoHelper
import toast.ToastUtils
import app.core.UserManager
import app.util.InputValidator
import app.util.KeyboardUtil
import app.mesh.wanconfig.MeshWanViewModel
import click.ClickThrottle

/**
 * 设置无线名称与密码：
 *  - 接收上一页传入的 internetMode
 *  - 编辑 SSID / Password
 *  - 保存：saveWifiInfo → applyWanMode(mode 作用到 WAN) → saveWanSettings
 *  - 无线保存完成后跳转 [CompleteSettingActivity]
 */
class SetWirelessActivity : DataBindingActivity<ActivitySetWirelessBinding>() {

    /**
     * Mode chosen on the previous screen, or 0 when the extra is absent; it is used only as the
     * argument to applyWanMode on save.
     */
    private val internetMode by lazy { intent.getIntExtra("internetMode", 0) }
    /**
     * Null when the extra is missing or is not this type; it is passed unchanged to the completion
     * screen and to relaunches.
     */
    private val topologyInfo by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    /**
     * One view model instance serves the observer, the loads and the save click, so the object
     * edited on save is the one that gets saved.
     */
    private val viewModel: MeshWanViewModel by lazy { createViewModel(MeshWanViewModel::class.java) }

    override fun getContentViewID() = R.layout.activity_set_wireless

    override fun initListeners() {
        super.initListeners()
        // Each emission replaces both text fields with the first entry of the list.
        viewModel.wifiInfo.observe(this) { showWifiInfo(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_wirelessSetting))

        viewModel.adminUser.value = UserManager.currentUserLiveData.value?.localUser

        // Checked shows the password as plain text; unchecked masks it again.
        dataBinding.passwordToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dataBinding.wifiPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.wifiPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back after the last character so typing continues at the end after
            // the toggle.
            dataBinding.wifiPassword.setSelection(dataBinding.wifiPassword.text.length)
        }

        dataBinding.saveButton.setOnClickListener {
            // Both values are trimmed, so " home " is validated, saved and passed on as "home".
            val wifiName = dataBinding.wifiName.text.toString().trim()
            val wifiPassword = dataBinding.wifiPassword.text.toString().trim()

            // A null result from ClickThrottle.check ends the click before any validation or
            // saving.
            if (ClickThrottle.check(it) == null) return@setOnClickListener

            // Checks run in order: empty name, invalid name, empty password, invalid password; the
            // first failure shows a toast, opens the keyboard on that field and stops.
            if (wifiName.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_wifi_ssid)
                KeyboardUtil.showKeyboard(dataBinding.wifiName)
                return@setOnClickListener
            }
            if (!InputValidator.isValidSsid(wifiName)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_ssid)
                KeyboardUtil.showKeyboard(dataBinding.wifiName)
                return@setOnClickListener
            }
            if (wifiPassword.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_password)
                KeyboardUtil.showKeyboard(dataBinding.wifiPassword)
                return@setOnClickListener
            }
            if (!InputValidator.isValidPassword(wifiPassword)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_wifi_password)
                KeyboardUtil.showKeyboard(dataBinding.wifiPassword)
                return@setOnClickListener
            }

            // Edits the loaded object in place; if nothing has loaded yet, no band is changed but
            // saveWifiInfo below still runs.
            viewModel.wifiInfo.value?.let { resultBean ->
                MeshWifiInfoHelper.get2g(resultBean).let {
                    it.enable = 1
                    it.ssid = wifiName
                    it.password = wifiPassword
                }
                MeshWifiInfoHelper.get5g(resultBean).let {
                    it.enable = 1
                    it.ssid = wifiName
                    it.password = wifiPassword
                }
            }
            // On success, the completion screen gets the entered name and password, and this
            // screen is then finished.
            viewModel.saveWifiInfo(LoadingDialog(it.context, lifecycle)) {
                // 无线保存成功后跳转完成页
                CompleteSettingActivity.launch(this, wifiName, wifiPassword, topologyInfo)
                finish()
            }

            // These start right after saveWifiInfo in the same click, not from its success
            // callback.
            viewModel.applyWanMode(internetMode)
            viewModel.saveWanSettings(LoadingDialog(this, lifecycle)) {
                // Unless this screen is already finishing, this relaunches it with mode 3; CLEAR_TOP
                // plus SINGLE_TOP reuse the existing instance instead of stacking a new one.
                if (!isFinishing) launch(this, topologyInfo, 3)
            }

        }

        viewModel.adminUser.value = UserManager.currentUserLiveData.value?.localUser
        // Each load has its own loading dialog tied to this lifecycle; results arrive through the
        // observers.
        viewModel.loadWanSettings(LoadingDialog(this, lifecycle))
        viewModel.loadWifiInfo(LoadingDialog(this, lifecycle))
    }

    private fun showWifiInfo(it: MeshWifiInfo?) {
        // A null or empty list leaves the fields as they are; only the entry at index 0 is shown.
        if (it?.list.isNullOrEmpty()) return
        dataBinding.wifiName.setText(it?.list?.get(0)?.ssid ?: "")
        dataBinding.wifiPassword.setText(it?.list?.get(0)?.password ?: "")
    }

    companion object {
        /**
         * NEW_TASK is added only when the context is not an Activity. With CLEAR_TOP and
         * SINGLE_TOP, an existing instance is brought to the front and receives onNewIntent, not
         * onCreate, and this class does not re-read the lazily read extras.
         */
        fun launch(context: Context, topologyInfo: MasterRouterTopologyInfo?, internetMode: Int) {
            context.startActivity(
                Intent(context, SetWirelessActivity::class.java)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("MasterRouterTopologyInfo", topologyInfo)
                    .putExtra("internetMode", internetMode)
            )
        }
    }
}
