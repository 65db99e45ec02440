/*
 * Shows details of one client device: connection type, host name, IP, MAC, RSSI and online time,
 * plus the MAC of its mesh node. initFragment reads the router topology and the device from the
 * "masterRouter" and "deviceName" extras, finishing if either is missing. It stores both on
 * MeshTopologyViewModel and posts a load behind a loading dialog. initListeners observes staInfo
 * and meshNodeInfo from the view model and writes their fields into the seven labels.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.AbstractSevenLabelBinding
import app.viewmodel.setting.MeshTopologyViewModel
import app.util.NetworkFormatter

class DeviceInfoActivity : DataBindingActivity<AbstractSevenLabelBinding>() {

    private val viewModel by lazy { createViewModel(MeshTopologyViewModel::class.java) }

    override fun getContentViewID(): Int {
        return R.layout.activity_device_info
    }

    override fun onContentViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(rootView, savedInstanceState)
        setTitleText(getString(R.string.homePage_detail))

    }

    override fun initFragment() {
        super.initFragment()
        // A missing or wrong-typed extra becomes null through as? and is caught by the check
        // below.
        val masterRouterInfo = intent.getSerializableExtra("masterRouter") as? MasterRouterTopologyInfo
        val deviceInfo = intent.getSerializableExtra("deviceName") as? DeviceTopologyInfo

        if (deviceInfo == null || masterRouterInfo == null) {
            finish()
            return
        }

        viewModel.apply {
            masterTopology = masterRouterInfo
            deviceTopology = deviceInfo
            bindLifecycle(lifecycle)
            // Posting defers the load to a later pass of the main thread's message queue instead
            // of running it inside initFragment.
            dataBinding.root.post {
                showLoadingDialog()
            }
        }

    }

    private fun showLoadingDialog() {
        // This dialog is built without a lifecycle, unlike the ones in DeviceDetailActivity.
        viewModel.runWithLoading(LoadingDialog(this), null)
    }

    override fun initListeners() {
        super.initListeners()

        viewModel.apply {
            staInfo.observe(this@DeviceInfoActivity) {
                // A null value leaves the labels as they were.
                if (it == null) { return@observe }
                dataBinding.apply {
                    // Codes 0, 1 and 2 mean wired, 2.4G wireless and 5G wireless. Any other code,
                    // such as 3, shows empty text.
                    val typeText = when (it.connectType) {
                        0 -> getString(R.string.app_connect_by_wired)
                        1 -> getString(R.string.app_connect_by_wireless_host_2g)
                        2 -> getString(R.string.app_connect_by_wireless_host_5g)
                        else -> ""
                    }

                    label1.text = typeText
                    label2.text = it.hostName
                    label3.text = it.ipAddress
                    label4.text = it.macAddress
                    // The RSSI is shown as its raw number, so -55 appears as "-55".
                    label6.text = it.rssi.toString()
                    label5.text = NetworkFormatter.formatOnlineTime(it.onlineTime)
                }
            }
            meshNodeInfo.observe(this@DeviceInfoActivity) {
                // A null mesh node clears label7.
                dataBinding.label7.text = it?.macAddress
            }
        }

    }

    companion object{
        fun start(context: Context, masterRouterInfo: MasterRouterTopologyInfo?, deviceInfo: DeviceTopologyInfo?) {
            val intent = Intent(context, DeviceInfoActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Uses the same extra keys as DeviceDetailActivity.start, which passes its objects
            // straight through.
            intent.putExtra("deviceName", deviceInfo)
            intent.putExtra("masterRouter", masterRouterInfo)
            context.startActivity(intent)
        }
    }
}
