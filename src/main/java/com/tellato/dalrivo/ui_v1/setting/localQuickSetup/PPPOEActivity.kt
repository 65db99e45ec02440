/*
 * Lets the user enter PPPoE credentials for the router WAN connection. onCreate gives
 * MeshWanViewModel the current admin user and the topology, then starts loading WAN settings. The
 * observer from initListeners fills the two fields whenever wanIpv4 changes. On submit, the fields
 * are checked, copied into the current wanIpv4 value and saved, and the save callback opens
 * SetWirelessActivity.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.BlurWrapperBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.mesh.wanconfig.MeshWanViewModel
import app.util.KeyboardUtil
import toast.ToastUtils
import app.core.UserManager

class PPPOEActivity : DataBindingActivity<BlurWrapperBinding>() {

    private val topologyInfo by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }
    /**
     * Created on first access, so onCreate and initListeners share one view model instance.
     */
    private val wanConfigViewModel by lazy {
        createViewModel(MeshWanViewModel::class.java)
    }

    companion object {
        fun launch(context: Context, topologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, PPPOEActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int = R.layout.activity_pppoe_activity

    override fun initListeners() {
        super.initListeners()

        // Tied to this activity's lifecycle, so updates reach the fields only while the screen is
        // active.
        wanConfigViewModel.wanIpv4.observe(this) { ipv4 ->
            bindIpv4Info(ipv4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.internetSet_pppoe))

        // Null when the current user LiveData has no value yet.
        wanConfigViewModel.adminUser.value = UserManager.currentUserLiveData.value?.localUser

        dataBinding.blurPanel.setOnClickListener {
            onSubmitClick(it)
        }

        // Both the admin user and the topology are set before loadWanSettings is called.
        wanConfigViewModel.routerTopology.value = topologyInfo

        wanConfigViewModel.loadWanSettings(LoadingDialog(this, lifecycle))
    }

    private fun bindIpv4Info(ipv4: MeshWanIpv4?) {
        dataBinding.innerBinding.apply {
            // A null value leaves the fields as they are; null credentials are shown as empty
            // text.
            if (ipv4 != null) {
                pppoeUsername.setText(ipv4.pppUsername ?: "")
                pppoePassword.setText(ipv4.pppPassword ?: "")
            }
        }
    }

    private fun onSubmitClick(view: View) {
        val account = dataBinding.innerBinding.pppoeUsername.text.toString()
        val pwd = dataBinding.innerBinding.pppoePassword.text.toString()
        val confirmPwd = dataBinding.innerBinding.pppoePassword.text.toString()
        // The account is checked before the password; each failure shows a toast, opens the
        // keyboard on that field and returns without saving. Whitespace-only input passes, since
        // only isEmpty is tested.
        if (account.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_pppoe_account)
            KeyboardUtil.showKeyboard(dataBinding.innerBinding.pppoeUsername)
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showToast(R.string.app_empty_input_hint_password)
            KeyboardUtil.showKeyboard(dataBinding.innerBinding.pppoePassword)
            return
        }

        // If no settings have loaded, value stays null; otherwise a copy with only the PPPoE
        // fields replaced is set, which also re-runs the observer with the same text.
        wanConfigViewModel.wanIpv4.apply {
            value = value?.copy(
                pppUsername = account,
                pppPassword = pwd
            )
        }

        // 保存Wan口配置
        wanConfigViewModel.saveWanSettings(LoadingDialog(this, lifecycle)) {
            // Runs from the save callback, passing the topology on with the value 1.
            SetWirelessActivity.launch(this, topologyInfo, 1)
        }
    }
}
