/*
 * Shows and toggles the router's UPnP setting for a topology passed in the launching intent. The
 * topology is read lazily from the intent extra and pushed into MeshViewModel in initListeners.
 * Each onStart fetches the current state through the view model, sets the switch, and then
 * installs a listener. That listener sends every user toggle through setUpnpEnabled, each time
 * with its own loading dialog.
 */
package com.tellato.dalrivo.ui_v1.setting.upnp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.databinding.SwitchBinding
import app.router2.MeshViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class UpnpActivity : DataBindingActivity<SwitchBinding>() {

    companion object {
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            Intent(context, UpnpActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("MasterRouterTopologyInfo", info)
                context.startActivity(this)
            }
        }
    }

    private val viewModel: MeshViewModel by lazy {
        createViewModel(MeshViewModel::class.java)
    }

    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo")
            .let { it as? MasterRouterTopologyInfo }
    }

    private val dialogBuilder by lazy {
        AlertDialog.Builder(this)
    }

    override fun getContentViewID(): Int = R.layout.activity_upnp

    override fun initListeners() {
        super.initListeners()
        // finish() only schedules closing the activity. Execution continues, so the null value is
        // still assigned below.
        if (topologyInfo == null) {
            finish()
        }
        viewModel.topologyInfo.value = topologyInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题
        setTitleText(getString(R.string.settingsHomePage_upnp))
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so returning to the screen reloads the state. The result may
        // be null, and only enable == 1 counts as on; null or any other value shows the switch
        // off.
        viewModel.fetchUpnp(LoadingDialog(this, lifecycle)) {
            dataBinding.run {
                switchView.isChecked = (it?.enable == 1)
                // On the first load, isChecked is set before any listener exists, so displaying
                // the fetched value sends no update.
                switchView.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setUpnpEnabled(LoadingDialog(this@UpnpActivity, lifecycle), isChecked)
                }
            }
        }
    }
}
