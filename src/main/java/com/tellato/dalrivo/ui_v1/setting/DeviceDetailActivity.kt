/*
 * Shows the transmit and receive rates of one client device and refreshes them from the mesh. The
 * "deviceName" extra holds the device and is read in onCreate. The "masterRouter" extra holds the
 * master router topology and is read in initListeners. Either one missing or of the wrong type
 * finishes the screen. The topology is handed to DeviceDetailViewModel, and its normalStaList
 * updates replace the rates for the entry whose MAC address matches the device. Tapping the name
 * opens DeviceInfoActivity with both objects.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.DeviceBinding2
import app.manage.DeviceDetailViewModel
import app.util.NetworkFormatter

class DeviceDetailActivity : DataBindingActivity<DeviceBinding2>() {

    private val viewModel by lazy { createViewModel(DeviceDetailViewModel::class.java) }
    /**
     * Non-null once onCreate passes its check, which is why the force unwrap below holds.
     */
    private var deviceInfo: DeviceTopologyInfo? = null
    private var masterRouterInfo: MasterRouterTopologyInfo? = null

    override fun getContentViewID(): Int {
        return R.layout.activity_device_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as? cast turns a missing or wrong-typed extra into null, which finishes the activity
        // and returns before any view is filled.
        deviceInfo = intent.getSerializableExtra("deviceName") as? DeviceTopologyInfo ?: run {
            finish()
            return
        }

        deviceInfo!!.let { deviceInfo ->
            setTitleText(deviceInfo.hostName ?: "")
            dataBinding.let {
                // Transmit rate goes to leftText and rightText, receive rate to subtitleText and
                // descriptionText. The observer below writes the same pairs, so refreshed values
                // overwrite these.
                NetworkFormatter.showRate(deviceInfo.txRate, it.leftText, it.rightText)
                NetworkFormatter.showRate(deviceInfo.rxRate, it.subtitleText, it.descriptionText)
                it.titleText.text = deviceInfo.hostName
                it.nameText.setOnClickListener {
                    // Passes masterRouterInfo as it stands at the moment of the tap.
                    DeviceInfoActivity.start(this@DeviceDetailActivity, masterRouterInfo, deviceInfo)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        masterRouterInfo = intent.getSerializableExtra("masterRouter") as? MasterRouterTopologyInfo ?: run {
            finish()
            return
        }

        viewModel.bindLifecycle(lifecycle)
        // The topology is set before the load at the end of this method, so the view model works
        // on this router.
        viewModel.topologyInfo.value = masterRouterInfo

        viewModel.normalStaList.observe(this) { data ->
            if (data == null) { return@observe }
            data.forEach { staInfo ->
                if (staInfo.macAddress == deviceInfo?.macAddress) {
                    dataBinding.let {
                        NetworkFormatter.showRate(staInfo.txRate, it.leftText, it.rightText)
                        NetworkFormatter.showRate(staInfo.rxRate, it.subtitleText, it.descriptionText)
                    }
                }
            }
        }

        // Starts the load behind a loading dialog tied to this lifecycle, with no extra callback.
        viewModel.runWithLoading(LoadingDialog(this, lifecycle), null)
    }

    companion object{
        fun start(context: Context, masterRouterInfo: MasterRouterTopologyInfo?, deviceInfo: DeviceTopologyInfo?) {
            val intent = Intent(context, DeviceDetailActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // These keys must match the ones read in onCreate and initListeners.
            intent.putExtra("deviceName", deviceInfo)
            intent.putExtra("masterRouter", masterRouterInfo)
            context.startActivity(intent)
        }
    }

}
