/*
 * Lets the user edit a router's LAN IP address. start passes the topology info, from which the
 * current user's router model is looked up on first use; onCreate finishes at once when there is
 * none. Otherwise it loads the current LAN IP into the field and wires the save button. The loaded
 * value is kept in lanIP, so a save sends the old subnet mask with the new address, and lanIP
 * becomes the saved value once the router accepts it.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.UserManager
import app.databinding.IpAddressBinding
import app.util.InputValidator
import callback.LambdaCallback
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import toast.ToastUtils

/**
 * Reads the router's LAN IP into the field and saves the edited address with the same subnet mask.
 */
class LanSetActivity : DataBindingActivity<IpAddressBinding>() {

    companion object {
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            val intent = Intent(context, LanSetActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("MasterRouterTopologyInfo", info)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first load succeeds; a save made before then sends a null subnet mask.
     */
    private var lanIP: MeshLanIP? = null

    /**
     * Resolved once, on first use, from the intent extra; it is null when no current user is set.
     */
    private val routerModel by lazy {
        val info = intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
        UserManager.currentUserLiveData.value?.getRouterModel(info?.terminalTopic)
    }

    override fun getContentViewID() = R.layout.activity_lan_set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.master_advance_setting_fun_lan_setting))
        val model = routerModel ?: return finish()
        LoadingDialog(this, lifecycle).runTasks(model.getLanIP(LambdaCallback({ ip ->
            lanIP = ip
            dataBinding.inputField.setText(ip.ipAddress)
        }, { error -> ToastUtils.showToast(error.message) })))
        dataBinding.blurLayout.setOnClickListener { v ->
            ClickThrottle.check(v) ?: return@setOnClickListener
            val address = dataBinding.inputField.text.toString().trim()
            // The empty check comes before the format check, so each case gets its own hint.
            if (address.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                return@setOnClickListener
            }
            if (!InputValidator.isValidIp(address)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                return@setOnClickListener
            }
            val value = MeshLanIP().also {
                it.ipAddress = address
                it.subnetMask = lanIP?.subnetMask
            }
            // The router model is the one captured when onCreate ran, so every save goes to the
            // same router.
            LoadingDialog(this, lifecycle).runTasks(model.setLanIP(value, LambdaCallback({
                lanIP = value
                ToastUtils.showToast(R.string.app_setting_success)
            }, { error -> ToastUtils.showToast(error.message) })))
        }
    }
}
