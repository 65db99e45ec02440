/*
 * Lets the user change a mesh node's location label and save it through the router. `start` packs
 * the topology, serial number, MAC address and current label into intent extras, and the lazy
 * properties read them back under the same keys. `onCreate` puts the current label in the text
 * field and hands the topology to the view model before any save can happen. Tapping save sends
 * serial, MAC and the typed text through `addSlaveRouter` with a loading dialog; its trailing
 * callback broadcasts the change, shows a toast and closes the screen.
 */
package com.tellato.dalrivo.ui_v1.mesh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.LocationEditBinding
import app.viewmodel.setting.AddSlaveRouterViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.event.OnRouterLocationChange
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import event.EventBus
import toast.ToastUtils

class MeshDeviceRenameActivity : DataBindingActivity<LocationEditBinding>() {
    companion object {
        fun start(
            context: Context,
            routerTopologyInfo: MasterRouterTopologyInfo,
            serialNumber: String,
            macAddress: String,
            title: String?
        ) {
            val intent = Intent(context, MeshDeviceRenameActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task has the activities
            // above it cleared and receives the intent in onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // These keys must match the strings the lazy properties below read back.
            intent.putExtra("MasterRouterTopologyInfo", routerTopologyInfo)
            intent.putExtra("macAddress", macAddress)
            intent.putExtra("serialNumber", serialNumber)
            intent.putExtra("location", title)
            context.startActivity(intent)
        }
    }

    private val macAddress by lazy {
        // A missing extra becomes an empty string, so the save call never receives null for the
        // MAC or serial.
        intent.getStringExtra("macAddress") ?: ""
    }

    private val serialNumber by lazy {
        intent.getStringExtra("serialNumber") ?: ""
    }

    private val viewModel by lazy {
        createViewModel(AddSlaveRouterViewModel::class.java)
    }

    private val topologyInfo by lazy {
        // `as?` yields null when the extra is absent or of another type, and that null is passed
        // on to setRouterTopology.
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    private val location by lazy {
        intent.getStringExtra("location")
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_mesh_device_rename
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.node_deviceLocation))
        dataBinding.save.setOnClickListener { onSaveClicked(dataBinding) }
        dataBinding.location.setText(location)
        viewModel.setRouterTopology(topologyInfo)
    }

    private fun onSaveClicked(binding: LocationEditBinding) {
        // Read once per click and captured, so the event posted in the callback carries exactly
        // the text that was sent.
        val locationText = binding.location.text.toString()
        viewModel.addSlaveRouter(
            serialNumber,
            macAddress,
            locationText,
            LoadingDialog(this, lifecycle)
        ) {
            // Observers get both the new label and the MAC, which identifies the node being
            // renamed.
            EventBus.post(OnRouterLocationChange(locationText, macAddress))
            ToastUtils.showToast(R.string.app_setting_success)
            finish()
        }
    }
}
