/*
 * Runs a ping for an address the user types and shows the command output, using SettingViewModel's
 * pingAddress. The MasterRouterTopologyInfo passed as an intent extra is copied into the view
 * model's topologyInfo live data in onCreate, so it is set before any click can reach pingAddress.
 * The activity itself only checks the input, shows a waiting text and then writes back the
 * result's stdout. Other screens open it through start, which stores the topology under the same
 * key that the lazy property reads.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.InputBaseBinding
import toast.ToastUtils
import app.viewmodel.setting.SettingViewModel

class PingActivity : DataBindingActivity<InputBaseBinding>() {
    /**
     * Read on first use. It is null when the extra is missing or is not a
     * MasterRouterTopologyInfo, and onCreate then closes the screen.
     */
    private val topologyInfo by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }
    private val pingViewModel by lazy {
        createViewModel(SettingViewModel::class.java)
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_ping
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.setting_ping_title))
        if (topologyInfo == null) {
            finish()
        }
        pingViewModel.topologyInfo.value = topologyInfo

        dataBinding.inputLayout.setOnClickListener {
            ClickThrottle.clickThrottle(it) {
                // Only empty text is rejected. Whitespace-only input passes and is sent exactly as
                // typed.
                if (dataBinding.pingAddress.text.isEmpty()) {
                    ToastUtils.showToast(getString(R.string.ping_cannot_empty))
                    return@clickThrottle
                }

                dataBinding.des.visibility = View.VISIBLE
                dataBinding.des.text = getString(R.string.ping_waiting)
                pingViewModel.pingAddress(
                    dataBinding.pingAddress.text.toString(),
                    LoadingDialog(this@PingActivity, this@PingActivity.lifecycle)
                ) {
                    // A null result clears the waiting text to an empty string instead of leaving
                    // it shown.
                    dataBinding.des.text = it?.stdout.orEmpty()
                }
            }
        }
    }


    companion object {
        fun start(
            context: Context,
            topologyInfo: MasterRouterTopologyInfo?
        ) {
            val intent = Intent(context, PingActivity::class.java)
            // A context that is not an Activity, such as the application context, needs NEW_TASK
            // for Android to accept startActivity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With SINGLE_TOP, an existing PingActivity in the task has the screens above it
            // removed and receives this intent instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }
}
